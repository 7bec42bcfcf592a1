/*
 * Binds the password registration layout but exposes only its TitleLayout root. bind looks up
 * seven children by ID in a fixed order and throws a NullPointerException naming the first missing
 * one, so a binding is returned only for a layout that contains all seven. Both inflate methods
 * end in bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ErrorBox;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRegisterPasswordBinding implements ViewBinding {
  @NonNull
  public final TitleLayout rootLayout;

  /**
   * Takes just the root; no child view is stored.
   */
  public FragmentRegisterPasswordBinding(@NonNull TitleLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView. Otherwise the parent is used only
   * for layout params during inflation.
   */
  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its ID kept for the error message
    missingId: {
      // captchaError is checked first. A view at this ID that is not an ErrorBox throws
      // ClassCastException at the cast, before the null check.
      id = R.id.captchaError;
      ErrorBox captchaError = (ErrorBox) ViewFinder.findChildViewById(id, rootView);
      if (captchaError == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.loginBox;
      RelativeLayout loginBox = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (loginBox == null) {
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

      id = R.id.passwordInput;
      EditText passwordInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (passwordInput == null) {
        break missingId;
      }

      // The last child checked; a missing textView3 is reported only when the six lookups before
      // it succeed.
      id = R.id.textView3;
      MaterialTextView textView3 = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups pass, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      TitleLayout rootLayout = (TitleLayout) rootView;

      return new FragmentRegisterPasswordBinding(rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
