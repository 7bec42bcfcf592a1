/*
 * Checks the item_store_suggestion layout for five ids and wraps its ConstraintLayout root.
 * inflate builds the tree and calls bind. bind requires type, primaryText, iconImage, title and
 * titleImg in that order, the same set as the dining item. It throws a NullPointerException naming
 * the first absent id and stores none of the children.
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

public final class ItemStoreSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStoreSuggestionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the suggestion layout's own root.
    View root = inflater.inflate(R.layout.item_store_suggestion, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent is required then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup is a presence check only; the found view is not kept.
      id = R.id.type;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      id = R.id.primaryText;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // iconImage is required here, as in the dining item, while the shopping item does not check
      // it.
      id = R.id.iconImage;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // The cast comes before the title checks, so a wrong root type is reported before a missing
      // title or titleImg.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      id = R.id.titleImg;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // Reached only when every required id was found.
      return new ItemStoreSuggestionBinding(root);
    }
    // Converts the failing id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
