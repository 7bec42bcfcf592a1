/*
 * Binds the activity_happenings layout and exposes only its ConstraintLayout root. Both inflate
 * overloads produce the view tree, and bind turns it into a binding after a null check.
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

public final class ActivityHappeningsBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  public ActivityHappeningsBinding(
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
  public static ActivityHappeningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHappeningsBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent just sets its layout params.
    // Attachment happens below if requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_happenings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHappeningsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
    ConstraintLayout root_ = (ConstraintLayout) rootView;
    return new ActivityHappeningsBinding(
            root_
    );
  }
}
