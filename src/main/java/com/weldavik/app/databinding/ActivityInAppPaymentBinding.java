/*
 * Binds the activity_in_app_payment layout, whose root must be a RelativeLayout. bind casts the
 * root once and passes it to both fields, so rootView and rootView_ always refer to the same view.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityInAppPaymentBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  /**
   * Set by bind to the same object as rootView.
   */
  @NonNull public final RelativeLayout rootView_;

  public ActivityInAppPaymentBinding(
          @NonNull RelativeLayout rootView,
          @NonNull RelativeLayout rootView_
  ) {
    this.rootView = rootView;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppPaymentBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view, while a non-null parent still shapes
    // layout params. The addView below attaches the view when requested, and only works with a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_in_app_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppPaymentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws a ClassCastException here, before either field is set.
    RelativeLayout root_ = (RelativeLayout) rootView;
    return new ActivityInAppPaymentBinding(
            root_,
            root_);
  }
}
