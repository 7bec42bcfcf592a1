/*
 * Binds the item_shop_header layout: inflate builds the tree and bind finds one title view by id,
 * returning it with the ConstraintLayout root or throwing a NullPointerException that names the id
 * if it is absent.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemShopHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  public ItemShopHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the header's own root.
    View root = inflater.inflate(R.layout.item_shop_header, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // titleText is read from id shopTitle, the same R.id constant ItemShopBinding uses for its
      // label; ids are app-wide, and each lookup runs only within its own root.
      id = R.id.shopTitle;
      TextView titleText = ViewFinder.findChildView(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The cast is reached only once the title exists.
      return new ItemShopHeaderBinding((ConstraintLayout) rootView, titleText);
    }
    // getResourceName gives the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
