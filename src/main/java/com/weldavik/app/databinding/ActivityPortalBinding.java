/*
 * Binds the activity_portal layout and exposes just its root, which bind casts to
 * ConstraintLayout. Both inflate overloads create the view tree and pass it to bind.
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

public final class ActivityPortalBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;



  public ActivityPortalBinding(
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
  public static ActivityPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortalBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a non-null parent contributes layout params without attaching the view. The
    // addView below runs only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws a ClassCastException during this cast.
    return new ActivityPortalBinding(
            (ConstraintLayout) rootView

    );
  }
}
