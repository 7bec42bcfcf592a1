/*
 * Binds the staff passcode layout: a description text, a pin entry field and a submit button
 * inside a root TitleLayout. inflate leads to bind, which checks the required ids in order and
 * throws naming the first one missing. The returned binding exposes the root twice, as rootView
 * and as titleLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.TitleLayout;
import com.poovam.pinedittextfield.LinePinField;

import androidx.viewbinding.ViewBinding;

public final class FragmentStaffPasscodeBinding implements ViewBinding {
  @NonNull
  public final TitleLayout rootView;

  @NonNull
  public final DSTextView descriptionText;

  @NonNull
  public final LinePinField passcodeField;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final DSMaterialButton submitButton;

  public FragmentStaffPasscodeBinding(@NonNull TitleLayout rootView,
      @NonNull DSTextView descriptionText, @NonNull LinePinField passcodeField,
      @NonNull TitleLayout titleLayout, @NonNull DSMaterialButton submitButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.passcodeField = passcodeField;
    this.titleLayout = titleLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so passing true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_staff_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffPasscodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerText is only a presence check: it is not kept, but its absence still makes bind
      // throw.
      id = R.id.headerText;
      DSTextView headerText = ViewFinder.findViewById(R.id.headerText, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.description_text;
      DSTextView descriptionText = ViewFinder.findViewById(R.id.description_text, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.passcode_field;
      LinePinField passcodeField = ViewFinder.findViewById(R.id.passcode_field, rootView);
      if (passcodeField == null) {
        break missingId;
      }

      // The root doubles as titleLayout; no lookup is made, so this step cannot break out, but the
      // cast fails if the root is another type.
      TitleLayout titleLayout = (TitleLayout) rootView;

      // id is set just before the lookup so a missing submit_button is the name reported below.
      id = R.id.submit_button;
      DSMaterialButton submitButton = ViewFinder.findViewById(R.id.submit_button, rootView);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentStaffPasscodeBinding((TitleLayout) rootView, descriptionText,
          passcodeField, titleLayout, submitButton);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
