/*
 * Binds item_car_pending, a ConstraintLayout with two included action rows, a text input field and
 * several DSTextViews. bind wraps each row's root in its own ItemMemberParkingActionBinding as
 * soon as it finds it, then checks the input field and three text ids. The holder keeps the two
 * rows, inputField and messageText. inflate creates the tree first and passes it to bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.EditText;

import androidx.viewbinding.ViewBinding;

public final class ItemCarPendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemMemberParkingActionBinding actionOne;

  @NonNull
  public final ItemMemberParkingActionBinding actionTwo;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final DSTextView messageText;

  public ItemCarPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMemberParkingActionBinding actionOne,
      @NonNull ItemMemberParkingActionBinding actionTwo, @NonNull EditText inputField,
      @NonNull DSTextView messageText) {
    this.rootView = rootView;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.inputField = inputField;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is always the layout's root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_car_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarPendingBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    // If a row resolves but a later id does not, any nested holder already built is dropped when
    // the exception is thrown.
    missingId: {
      id = R.id.action_two;
      View actionOne = ViewFinder.findChildViewById(id, rootView);
      if (actionOne == null) {
        break missingId;
      }
      // The nested holder is built right away from the row's root view, before any further ids are
      // checked.
      ItemMemberParkingActionBinding binding_actionOne = ItemMemberParkingActionBinding.bind(actionOne);

      id = R.id.action_three;
      View actionTwo = ViewFinder.findChildViewById(id, rootView);
      if (actionTwo == null) {
        break missingId;
      }
      ItemMemberParkingActionBinding binding_actionTwo = ItemMemberParkingActionBinding.bind(actionTwo);

      id = R.id.input_field;
      // The cast is to com.weldavik.app.widget.base.EditText, not android.widget.EditText. A
      // plain platform EditText at this id throws ClassCastException.
      EditText inputField = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (inputField == null) {
        break missingId;
      }

      // info_text, message_text and radial_text must each resolve to a DSTextView, or bind stops
      // at the first one that fails.
      id = R.id.info_text;
      DSTextView infoText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.message_text;
      DSTextView messageText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.radial_text;
      DSTextView radialText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (radialText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if
      // bind got a view that is not a ConstraintLayout.
      return new ItemCarPendingBinding((ConstraintLayout) rootView, binding_actionOne,
          binding_actionTwo, inputField, messageText);
    }
    // The message uses the id of the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
