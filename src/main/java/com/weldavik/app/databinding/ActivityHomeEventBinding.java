/*
 * Binds the activity_home_event layout and keeps its root as a plain View. Because bind does no
 * cast, any root type is accepted. inflate creates the tree and hands it to bind.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityHomeEventBinding implements ViewBinding {

  @NonNull public final View rootView;

  public ActivityHomeEventBinding(
          @NonNull View rootView
  ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeEventBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here. The view is attached below only on
    // request, and that request with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is stored as it is, with no cast and no child lookups.
    return new ActivityHomeEventBinding(
            rootView
    );
  }
}
