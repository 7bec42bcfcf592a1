/*
 * Binds the view_in_app_notification layout, keeping only its RelativeLayout root. inflate goes
 * through bind, which fails unless the notification text child is found.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewInAppNotificationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ViewInAppNotificationBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewInAppNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewInAppNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_in_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewInAppNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      // The child is looked up by a literal integer id. On failure the same integer is turned back
      // into a resource name for the exception message.
      id = 2131428847;
      MaterialTextView notificationText =
          (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (notificationText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new ViewInAppNotificationBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
