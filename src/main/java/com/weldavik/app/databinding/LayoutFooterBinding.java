/*
 * Validates and wraps the layout_footer layout. inflate creates the tree and passes the root to
 * bind, which requires orDivideView and then socialCard. It returns a binding holding only the
 * ConstraintLayout root, or throws a NullPointerException naming the first missing id.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the footer root is returned for bind.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a footer missing both views reports orDivideView.
      id = R.id.orDivideView;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // Presence check only; like orDivideView, the view is not stored and is reached through
      // getRoot.
      id = R.id.socialCard;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // The cast runs after both checks; a root of another type throws ClassCastException here.
      return new LayoutFooterBinding((ConstraintLayout) rootView);
    }
    // getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
