/*
 * Binds the view_unique_promote_code layout and exposes its root and a promote code text view. The
 * inflate overloads build the tree and pass it to bind. bind requires both a promoteImage and a
 * promoteCodeText child, but the binding keeps only the text view and the root.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewUniquePromoteCodeBinding implements ViewBinding {
  public final MaterialTextView promoteCodeText;

  public final ConstraintLayout rootView;

  public ViewUniquePromoteCodeBinding(ConstraintLayout rootView,
      MaterialTextView promoteCodeText) {
    this.rootView = rootView;
    this.promoteCodeText = promoteCodeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewUniquePromoteCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent; set attachToParent only when parent is non-null.
   */
  public static ViewUniquePromoteCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_unique_promote_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run image first, then text. If promoteImage is absent, promoteCodeText is never
   * searched for, and the exception names promoteImage.
   */
  public static ViewUniquePromoteCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.promoteImage;
      ImageView promoteImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (promoteImage == null) {
        break missingId;
      }

      id = R.id.promoteCodeText;
      MaterialTextView promoteCodeText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (promoteCodeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ViewUniquePromoteCodeBinding((ConstraintLayout) rootView, promoteCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
