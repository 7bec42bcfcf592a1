/*
 * Checks the item_store_shopping layout for four ids and keeps only its ConstraintLayout root.
 * inflate builds the tree and passes the root to bind. bind requires type, primaryText, title and
 * titleImg in that order and throws a NullPointerException naming the first one missing. None of
 * the children are stored, so they are reached through getRoot. Unlike the dining and suggestion
 * items, no iconImage id is required here.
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

public final class ItemStoreShoppingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStoreShoppingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it is not asked to attach.
    View root = inflater.inflate(R.layout.item_store_shopping, parent, false);
    // When attaching, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreShoppingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups only confirm each view exists; none of the results are kept.
      id = R.id.type;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      id = R.id.primaryText;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // This cast precedes the title checks, so a root of another type throws ClassCastException
      // before they run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // The last check; passing it means all four ids are present.
      id = R.id.titleImg;
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      // The binding holds only the cast root.
      return new ItemStoreShoppingBinding(root);
    }
    // The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
