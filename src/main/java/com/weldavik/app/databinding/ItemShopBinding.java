/*
 * Binds the item_shop layout to an icon and a Material text label. inflate creates the view tree
 * and passes the root to bind. bind finds the icon first, casts the root to ConstraintLayout and
 * then finds the label. It returns the three together or throws a NullPointerException naming the
 * first missing id.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView labelText;

  public ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching in the inflater keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so an item missing both views reports iconImage.
      id = R.id.iconImage;
      ImageView iconImage = ViewFinder.findChildView(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      // This cast runs before the label lookup, so a root of another type fails with
      // ClassCastException even if shopTitle is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // labelText is read from the view with id shopTitle.
      id = R.id.shopTitle;
      MaterialTextView labelText = ViewFinder.findChildView(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      return new ItemShopBinding(root, iconImage, labelText);
    }
    // Builds the exception message from the name of the id that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
