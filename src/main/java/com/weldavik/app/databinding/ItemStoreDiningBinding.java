/*
 * Checks the item_store_dining layout for five ids and wraps only its ConstraintLayout root.
 * inflate builds the tree and passes the root to bind. bind requires each of type, primaryText,
 * iconImage, title and titleImg to exist in that order, throwing a NullPointerException that names
 * the first one missing. None of the found children are stored, so callers reach them through
 * getRoot.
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

public final class ItemStoreDiningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStoreDiningBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDiningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDiningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_store_dining, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDiningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup only confirms the view exists; its result is compared with null and then
      // discarded.
      id = R.id.type;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      id = R.id.primaryText;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      id = R.id.iconImage;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-ConstraintLayout root throws ClassCastException
      // before title and titleImg are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      id = R.id.titleImg;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // Reached only when all five ids were found.
      return new ItemStoreDiningBinding(root);
    }
    // Resolves the failing id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
