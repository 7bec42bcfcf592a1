/*
 * Binds the view_reward_detail layout: a ScrollView root holding a header, reward image, points,
 * description and terms texts, a progress bar, a tag Flow and a RedemptionOptionSelector, plus
 * action and footer texts. Inflation creates the root, and bind checks sixteen children in a fixed
 * order and throws on the first one missing, so a binding only exists for a complete layout. The
 * root ends up in two fields, rootView and rewardRootScrollView, both holding the same object.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.RedemptionOptionSelector;

import androidx.viewbinding.ViewBinding;

public final class ViewRewardDetailBinding implements ViewBinding {
  public final ScrollView rootView;

  public final DSTextView actionText;

  public final DSTextView footerText;

  public final ScrollView rewardRootScrollView;

  public final ConstraintLayout headerLayout;

  public final DSTextView titleText;

  public final View headerDivider;

  public final DSTextView subtitleText;

  public final ImageView rewardImage;

  public final DSTextView pointsText;

  public final DSTextView descriptionText;

  public final DSTextView termsText;

  public final ProgressBar rewardProgressBar;

  public final Flow tagFlow;

  public final RedemptionOptionSelector optionSelector;

  /**
   * The root is passed twice, as rootView and rewardRootScrollView. The parameter order also
   * differs from the field declarations, so the call in bind must follow this list.
   */
  public ViewRewardDetailBinding(ScrollView rootView, ConstraintLayout headerLayout,
      DSTextView titleText, View headerDivider, DSTextView subtitleText, ImageView rewardImage,
      DSTextView pointsText, DSTextView descriptionText, DSTextView termsText,
      ProgressBar rewardProgressBar, Flow tagFlow, RedemptionOptionSelector optionSelector,
      ScrollView rewardRootScrollView, DSTextView actionText, DSTextView footerText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.footerText = footerText;
    this.rewardRootScrollView = rewardRootScrollView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.headerDivider = headerDivider;
    this.subtitleText = subtitleText;
    this.rewardImage = rewardImage;
    this.pointsText = pointsText;
    this.descriptionText = descriptionText;
    this.termsText = termsText;
    this.rewardProgressBar = rewardProgressBar;
    this.tagFlow = tagFlow;
    this.optionSelector = optionSelector;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewRewardDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRewardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout parameters. Attaching is done by addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRewardDetailBinding bind(View rootView) {
    int id;
    // Every null lookup breaks out of this block past the return, with id still holding the id
    // just tried. If the tag Flow is absent, for example, id is R.id.view_reward_detail_tag_flow
    // at the break and the exception carries its resource name.
    missingId: {
      // The header layout is looked up under dialog_unique_code_content_container.
      id = R.id.dialog_unique_code_content_container;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_title_text;
      DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The top divider, like the reward content and reward image layouts further down, must exist
      // for bind to succeed but is not stored.
      id = R.id.view_reward_detail_top_divider;
      View topDivider = ViewFinder.findChildViewById(id, rootView);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_header_divider;
      View headerDivider = ViewFinder.findChildViewById(id, rootView);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_reward_content_layout;
      ConstraintLayout rewardContentLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (rewardContentLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      DSTextView subtitleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_reward_image_layout;
      ConstraintLayout rewardImageLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (rewardImageLayout == null) {
        break missingId;
      }

      // rewardImage comes from item_payment_item_payment_icon and termsText from points. These ids
      // differ from the view_reward_detail_ prefix used by twelve of the sixteen lookups.
      id = R.id.item_payment_item_payment_icon;
      ImageView rewardImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_points_text;
      DSTextView pointsText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_description_text;
      DSTextView descriptionText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.points;
      DSTextView termsText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_reward_progress_bar;
      // A view under view_reward_detail_reward_progress_bar that is not a ProgressBar throws
      // ClassCastException instead of the missing-view exception.
      // ViewProfileQuestionProgressBinding binds the same id as a plain View.
      ProgressBar rewardProgressBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (rewardProgressBar == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_tag_flow;
      Flow tagFlow = (Flow) ViewFinder.findChildViewById(id, rootView);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_option_selector;
      RedemptionOptionSelector optionSelector =
          (RedemptionOptionSelector) ViewFinder.findChildViewById(id, rootView);
      if (optionSelector == null) {
        break missingId;
      }

      // The root is cast only after the option selector check, so any view missing before this
      // point is reported ahead of a root type mismatch. A root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView rewardRootScrollView = (ScrollView) rootView;

      id = R.id.view_reward_detail_action_text;
      DSTextView actionText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_footer_text;
      DSTextView footerText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      return new ViewRewardDetailBinding(rewardRootScrollView, headerLayout, titleText,
          headerDivider, subtitleText, rewardImage, pointsText, descriptionText, termsText,
          rewardProgressBar, tagFlow, optionSelector, rewardRootScrollView, actionText,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
