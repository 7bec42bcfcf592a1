/*
 * Wraps the root FrameLayout of the activity_privilege layout and checks, when binding, that the
 * layout holds a fragmentContainerView child. Both inflate overloads create the view tree without
 * attaching it and then call bind; callers that already have an inflated view can call bind
 * directly. bind either returns the binding or throws a NullPointerException that names the
 * missing id.
 */
package com.weldavik.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.weldavik.app.R;

public final class ActivityPrivilegeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityPrivilegeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand afterwards makes the returned
    // root the inflated layout itself, not the parent. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeBinding bind(@NonNull View rootView) {
    // A missing required child jumps to the exception below.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(id, rootView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      return new ActivityPrivilegeBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
