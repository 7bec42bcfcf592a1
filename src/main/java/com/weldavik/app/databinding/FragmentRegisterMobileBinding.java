/*
 * Binds the views of the mobile registration layout: a TitleLayout root holding two inputs, a
 * content ConstraintLayout, three DSMaterialButtons and a message text. Both inflate methods
 * delegate to bind. bind finds seven children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. The root is kept twice, as rootLayout and as
 * toolbar.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRegisterMobileBinding implements ViewBinding {
  @NonNull
  public final TitleLayout rootLayout;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final DSMaterialButton primaryButton;

  @NonNull
  public final DSMaterialButton secondaryButton;

  @NonNull
  public final DSTextView messageText;

  @NonNull
  public final DSMaterialButton submitButton;

  /**
   * The same object as rootLayout when the binding comes from bind, which passes the root view for
   * both.
   */
  @NonNull
  public final TitleLayout toolbar;

  /**
   * Parameters follow the order bind uses, not the field order: phoneInput comes after
   * messageText, and toolbar comes last.
   */
  public FragmentRegisterMobileBinding(@NonNull TitleLayout rootView, @NonNull EditText codeInput,
      @NonNull ConstraintLayout contentLayout, @NonNull DSMaterialButton primaryButton,
      @NonNull DSMaterialButton secondaryButton, @NonNull DSTextView messageText,
      @NonNull EditText phoneInput, @NonNull DSMaterialButton submitButton,
      @NonNull TitleLayout toolbar) {
    this.rootLayout = rootView;
    this.codeInput = codeInput;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRegisterMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params. With it true, a null parent
   * makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentRegisterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterMobileBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its ID kept for the error message
    missingId: {
      // codeInput is checked first, so a layout lacking both codeInput and phoneInput reports
      // codeInput.
      id = R.id.codeInput;
      EditText codeInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      DSMaterialButton primaryButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      DSMaterialButton secondaryButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      DSTextView messageText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      DSMaterialButton submitButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast comes after all seven child lookups, so a root that is not a TitleLayout
      // fails with ClassCastException only once every child is found.
      TitleLayout toolbar = (TitleLayout) rootView;

      return new FragmentRegisterMobileBinding((TitleLayout) rootView, codeInput, contentLayout,
          primaryButton, secondaryButton, messageText, phoneInput, submitButton, toolbar);
    }
    // id still holds the ID whose lookup returned null; getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
