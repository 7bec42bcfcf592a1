/*
 * Holds typed references to the view_reward_option_selector layout: its root, a linear container
 * and a label. The inflate overloads create the tree and delegate to bind. bind checks the two
 * children in a fixed order and throws on the first one that is missing.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewRewardOptionSelectorBinding implements ViewBinding {
  public final LinearLayout linearContainer;

  /**
   * The top view of the inflated layout, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final MaterialTextView textLabel;

  public ViewRewardOptionSelectorBinding(ConstraintLayout rootView,
      LinearLayout linearContainer, MaterialTextView textLabel) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.textLabel = textLabel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewRewardOptionSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params even though attaching is deferred. Passing true with
   * a null parent fails at addView.
   */
  public static ViewRewardOptionSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reward_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so a break reports the child that was missing. If
   * linear_container is absent, text_label is never looked up.
   */
  public static ViewRewardOptionSelectorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.linear_container;
      LinearLayout linearContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.text_label;
      MaterialTextView textLabel = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top view type throws ClassCastException
      // here.
      return new ViewRewardOptionSelectorBinding((ConstraintLayout) rootView, linearContainer,
          textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
