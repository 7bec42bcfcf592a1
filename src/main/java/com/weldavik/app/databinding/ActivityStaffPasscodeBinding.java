/*
 * Inflates the staff passcode layout and wraps its root view in a binding.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

/**
 * Binding for R.layout.activity_staff_passcode: StaffPasscodeActivity looks up no view, so only the
 * root (its navigation host) is kept.
 */
public final class ActivityStaffPasscodeBinding implements ViewBinding {
  public final View rootView;

  public ActivityStaffPasscodeBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityStaffPasscodeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityStaffPasscodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached and is added by hand only when attachToParent is set;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_staff_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStaffPasscodeBinding bind(View rootView) {
    // A null view is rejected with the message "rootView" instead of producing a binding with no
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityStaffPasscodeBinding(rootView);
  }
}
