/*
 * Validates a promotion card layout and wraps only its ConstraintLayout root. bind requires four
 * children (two DSTextViews, a ShadowLayout and an ImageView), checking each in order and throwing
 * a NullPointerException that names the first absent id; the found views are discarded. inflate
 * builds R.layout.item_member_parking_info and binds it.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemParkingPromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemParkingPromotionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      DSTextView ItemParkingPromotionHeadlineText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingPromotionHeadlineText == null) {
        break missingId;
      }

      id = R.id.message_text;
      DSTextView ItemParkingPromotionDetailsText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingPromotionDetailsText == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_reward_image_layout;
      // Cast to ShadowLayout, so this id must be on a ShadowLayout or bind throws
      // ClassCastException before the null check.
      ShadowLayout ItemParkingPromotionOverlayLayout = (ShadowLayout) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingPromotionOverlayLayout == null) {
        break missingId;
      }

      id = R.id.item_payment_item_payment_icon;
      ImageView ItemParkingPromotionImageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingPromotionImageView == null) {
        break missingId;
      }

      // The root cast comes last, after all four checks, so a type error for the root appears only
      // when every child is present.
      ConstraintLayout ItemParkingPromotionLayout = (ConstraintLayout) rootView;

      // Only the root is kept, so code that needs the text or image views must find them again
      // from getRoot.
      return new ItemParkingPromotionBinding(ItemParkingPromotionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemParkingPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_member_parking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
