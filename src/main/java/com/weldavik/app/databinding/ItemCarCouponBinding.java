/*
 * Binds the item_car_coupon layout, a ConstraintLayout root, to a holder with three ImageView
 * icons, two DSTextViews and one MaterialTextView. The inflate overloads create the tree and
 * delegate to bind, which looks up eight ids in order. bind returns the holder once all eight
 * resolve, or throws NullPointerException naming the first id that is missing.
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
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCarCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Filled from the coupon_title id, not from title_text.
   */
  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView descriptionText;

  /**
   * Typed as MaterialTextView, not DSTextView, so the view at code_text must be a MaterialTextView
   * or one of its subclasses, or the cast in bind fails.
   */
  @NonNull
  public final MaterialTextView codeText;

  public ItemCarCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
      @NonNull DSTextView titleText, @NonNull DSTextView descriptionText,
      @NonNull MaterialTextView codeText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation; with false the caller
    // must add it, as a RecyclerView adapter does with item views.
    View root = inflater.inflate(R.layout.item_car_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarCouponBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    // Lookup order is left_icon, center_icon, right_icon, right_icon_background, coupon_title,
    // coupon_subtitle, description_text, code_text; when several are missing, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.center_icon;
      ImageView centerIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_background;
      ImageView rightIconBackground = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (rightIconBackground == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coupon_subtitle;
      DSTextView subtitleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      DSTextView descriptionText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.code_text;
      // A view at code_text that is not a MaterialTextView throws ClassCastException here rather
      // than the missing-view NullPointerException.
      MaterialTextView codeText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (codeText == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null; the root cast throws
      // ClassCastException if bind got something other than a ConstraintLayout.
      return new ItemCarCouponBinding((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon,
          titleText, descriptionText, codeText);
    }
    // id names the lookup that ended the block, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
