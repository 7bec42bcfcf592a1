/*
 * Binds item_car_details, a ConstraintLayout holding three included action rows and a DSTextView.
 * For each row, bind finds the row's root by id and hands it to
 * ItemMemberParkingActionBinding.bind, so the nested holders are built in the same pass over one
 * view tree. inflate creates the tree and calls bind. A missing id here throws
 * NullPointerException naming it.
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

import androidx.viewbinding.ViewBinding;

public final class ItemCarDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested holder for the row found at action_one; that row's views are reached through this
   * field, and actionOne.getRoot() gives the row itself.
   */
  @NonNull
  public final ItemMemberParkingActionBinding actionOne;

  @NonNull
  public final ItemMemberParkingActionBinding actionTwo;

  @NonNull
  public final ItemMemberParkingActionBinding actionThree;

  @NonNull
  public final DSTextView infoText;

  public ItemCarDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMemberParkingActionBinding actionOne,
      @NonNull ItemMemberParkingActionBinding actionTwo,
      @NonNull ItemMemberParkingActionBinding actionThree, @NonNull DSTextView infoText) {
    this.rootView = rootView;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarDetailsBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    missingId: {
      id = R.id.action_one;
      // Taken as a plain View, since the row's own types are handled by the nested bind, not here.
      View actionOne = ViewFinder.findChildViewById(id, rootView);
      if (actionOne == null) {
        break missingId;
      }
      // The nested bind runs as soon as the row is found, so anything it rejects inside action_one
      // surfaces before action_two is even looked up.
      ItemMemberParkingActionBinding binding_actionOne = ItemMemberParkingActionBinding.bind(actionOne);

      id = R.id.action_two;
      View actionTwo = ViewFinder.findChildViewById(id, rootView);
      if (actionTwo == null) {
        break missingId;
      }
      ItemMemberParkingActionBinding binding_actionTwo = ItemMemberParkingActionBinding.bind(actionTwo);

      id = R.id.action_three;
      View actionThree = ViewFinder.findChildViewById(id, rootView);
      if (actionThree == null) {
        break missingId;
      }
      ItemMemberParkingActionBinding binding_actionThree = ItemMemberParkingActionBinding.bind(actionThree);

      id = R.id.divider;
      // divider is checked as a plain View, so any view class at that id is accepted.
      View divider = ViewFinder.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_text;
      DSTextView infoText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (infoText == null) {
        break missingId;
      }

      // The three nested holders are passed in the same order as the action_one, action_two and
      // action_three lookups above.
      return new ItemCarDetailsBinding((ConstraintLayout) rootView, binding_actionOne,
          binding_actionTwo, binding_actionThree, infoText);
    }
    // Only lookups made by this method reach here; an exception thrown from inside a nested bind
    // propagates unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
