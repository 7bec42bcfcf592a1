/*
 * Binds the reset-password layout: an email input, a password input and a submit button under a
 * TitleLayout root, which is also exposed as toolbar. Both inflate methods end in bind. bind looks
 * the three children up by ID in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final TitleLayout rootLayout;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final DSMaterialButton submitButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TitleLayout toolbar;

  /**
   * submitButton is the first parameter and rootView the fourth, unlike the field order, so a
   * direct caller must follow this list.
   */
  public FragmentResetPasswordBinding(@NonNull DSMaterialButton submitButton,
      @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull TitleLayout rootView, @NonNull TitleLayout toolbar) {
    this.rootLayout = rootView;
    this.emailInput = emailInput;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its ID kept for the error message
    missingId: {
      id = R.id.emailInput;
      EditText emailInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      DSMaterialButton submitButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (passwordInput == null) {
        break missingId;
      }

      // The root cast runs after the three lookups. Casting the root again in the constructor call
      // then cannot fail.
      TitleLayout toolbar = (TitleLayout) rootView;

      return new FragmentResetPasswordBinding(submitButton, emailInput, passwordInput,
          (TitleLayout) rootView, toolbar);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
