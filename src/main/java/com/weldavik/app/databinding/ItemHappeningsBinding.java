/*
 * Binds item_happenings, a ConstraintLayout root holding a DSTextView, a ShadowLayout card and an
 * ImageView. The inflate overloads build the tree and pass it to bind, which resolves three ids in
 * order. bind returns the holder when all three are found, or throws NullPointerException naming
 * the first missing one.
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

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHappeningsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DSTextView titleText;

  /**
   * A child ShadowLayout found by the card_layout id, separate from the root.
   */
  @NonNull
  public final ShadowLayout cardLayout;

  @NonNull
  public final ImageView imageView;

  public ItemHappeningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView titleText, @NonNull ShadowLayout cardLayout,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHappeningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHappeningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and attachToParent false, so the root gets no
    // layout parameters from a container here.
    View root = inflater.inflate(R.layout.item_happenings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHappeningsBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    missingId: {
      id = R.id.name_text;
      // titleText is read from the name_text id.
      DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_layout;
      // The cast assumes a ShadowLayout at card_layout; any other class there throws
      // ClassCastException before the null check.
      ShadowLayout cardLayout = (ShadowLayout) ViewFinder.findChildViewById(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // Only reached once name_text, card_layout and image_view have all resolved.
      return new ItemHappeningsBinding((ConstraintLayout) rootView, titleText, cardLayout,
          imageView);
    }
    // id is the lookup that ended the block, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
