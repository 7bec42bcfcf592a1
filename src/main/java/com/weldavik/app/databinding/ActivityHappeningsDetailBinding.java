/*
 * Binds the activity_happenings_detail layout, keeping just its root, which must be a
 * ConstraintLayout. The parentless inflate forwards to the full overload, and both end in bind.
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

public final class ActivityHappeningsDetailBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  public ActivityHappeningsDetailBinding(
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
  public static ActivityHappeningsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHappeningsDetailBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a parent contributes only layout params, and nothing is attached yet. When
    // attachToParent is true, the addView below attaches the view, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_happenings_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHappeningsDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException when the layout's root is some other view type.
    ConstraintLayout root_ = (ConstraintLayout) rootView;
    return new ActivityHappeningsDetailBinding(
            root_
    );
  }
}
