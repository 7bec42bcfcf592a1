/*
 * Binds the item_home_single layout, whose root is a RelativeLayout, to a text view, an image view
 * and a shadow container. inflate creates the tree and hands it to bind. bind requires all three
 * children and, unlike the layouts with a ConstraintLayout root, casts the root only when it
 * builds the result. The object holds nothing but these references.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeSingleBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a different root type fails with ClassCastException at
   * construction.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view found under R.id.cardShadow.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  public ItemHomeSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView textView, @NonNull ImageView imageView,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters. When attachToParent is true the root is
   * added to parent afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ItemHomeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSingleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Searches textView, imageView, then cardShadow. If only cardShadow is absent, id is
    // R.id.cardShadow when the block is left and the message names it.
    missingId: {
      id = R.id.textView;
      MaterialTextView textView = (MaterialTextView) ViewFinder.findView(R.id.textView, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewFinder.findView(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cardShadow;
      ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findView(R.id.cardShadow, rootView);
      if (shadowLayout == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a missing child is reported
      // even when the root type is also wrong.
      return new ItemHomeSingleBinding((RelativeLayout) rootView, textView, imageView, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
