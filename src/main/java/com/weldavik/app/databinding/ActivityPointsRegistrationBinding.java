/*
 * Binds the activity_points_registration layout and keeps only its root, which must be a
 * ConstraintLayout. The short inflate uses no parent, and both overloads finish in bind.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityPointsRegistrationBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;


  public ActivityPointsRegistrationBinding(
          @NonNull ConstraintLayout rootView

  ) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsRegistrationBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a given parent only determines layout params. The
    // addView below attaches the view when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_points_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsRegistrationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityPointsRegistrationBinding(
            (ConstraintLayout) rootView

    );
  }
}
