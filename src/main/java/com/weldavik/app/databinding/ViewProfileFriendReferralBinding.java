/*
 * Exposes the share and close buttons, avatar image, and referral code and reward texts of the
 * view_profile_friend_referral layout. Inflation and binding share one path: the layout is
 * inflated, then bind checks seven children in a fixed order and throws on the first one missing.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewProfileFriendReferralBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView avatarImage;

  public final ImageButton closeButton;

  public final DSTextView referralCodeText;

  public final DSTextView referralRewardText;

  public final DSMaterialButton shareButton;

  /**
   * Parameters arrive as share button, close button, code text, avatar image, reward text, which
   * is not the field declaration order, so the call in bind must follow this list.
   */
  public ViewProfileFriendReferralBinding(ConstraintLayout rootView, DSMaterialButton shareButton,
      ImageButton closeButton, DSTextView referralCodeText, ImageView avatarImage,
      DSTextView referralRewardText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.referralCodeText = referralCodeText;
    this.referralRewardText = referralRewardText;
    this.shareButton = shareButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewProfileFriendReferralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewProfileFriendReferralBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_friend_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewProfileFriendReferralBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup, so the
    // exception names that view. For instance, a missing referral_info_button reports its resource
    // name.
    missingId: {
      id = R.id.referral_share_button;
      DSMaterialButton shareButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      // The root cast runs after the share button check, so a missing share button is reported
      // before a wrong root type could throw ClassCastException.
      ConstraintLayout referralRoot = (ConstraintLayout) rootView;

      // The title text, and the photo background card below, must be present for bind to succeed
      // but are not stored in the binding.
      id = R.id.referral_title_text;
      DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The view under referral_info_button is what ends up in closeButton.
      id = R.id.referral_info_button;
      ImageButton closeButton = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.referral_photo_background;
      CardView photoBackground = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (photoBackground == null) {
        break missingId;
      }

      id = R.id.referral_code_text;
      DSTextView referralCodeText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (referralCodeText == null) {
        break missingId;
      }

      id = R.id.referral_avatar_image;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.referral_reward_text;
      DSTextView referralRewardText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (referralRewardText == null) {
        break missingId;
      }

      return new ViewProfileFriendReferralBinding(referralRoot, shareButton, closeButton,
          referralCodeText, avatarImage, referralRewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
