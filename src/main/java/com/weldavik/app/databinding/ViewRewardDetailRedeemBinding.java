/*
 * Holds typed references to the child views of the view_reward_detail_redeem layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by ID and stops at the first one it cannot find. It then
 * either constructs the binding or throws an exception naming that ID. Every field is final and
 * set once in the constructor, so a binding always refers to the single view tree it was built
 * from.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewRewardDetailRedeemBinding implements ViewBinding {
  public final MaterialButton actionButton;

  /**
   * The inflated layout's top view itself, not a child found by ID; getRoot returns this object.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final MaterialTextView footerText;

  public final ImageView imagePrimary;

  public final ImageView imageSecondary;

  public final MaterialTextView textPrimary;

  public final MaterialTextView textQuaternary;

  public final MaterialTextView textSecondary;

  public final MaterialTextView textTertiary;

  /**
   * Parameters arrive in lookup order rather than field order, and are stored without checks, so a
   * caller other than bind must supply non-null views itself.
   */
  public ViewRewardDetailRedeemBinding(ConstraintLayout rootView,
      MaterialTextView textPrimary, MaterialTextView textSecondary,
      ConstraintLayout contentLayout, MaterialTextView textTertiary,
      MaterialTextView textQuaternary, ImageView imagePrimary,
      ImageView imageSecondary, MaterialButton actionButton,
      ConstraintLayout footerLayout, MaterialTextView footerText) {
    this.root = rootView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.contentLayout = contentLayout;
    this.textTertiary = textTertiary;
    this.textQuaternary = textQuaternary;
    this.imagePrimary = imagePrimary;
    this.imageSecondary = imageSecondary;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, and the view is left
   * detached until the caller adds it to a container.
   */
  public static ViewRewardDetailRedeemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRewardDetailRedeemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params suited to
    // that parent; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.view_reward_detail_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID of the lookup in progress, so breaking out of the labelled block
   * reports exactly the view that was not found. For example, if text_primary is found but
   * text_secondary is not, the second check breaks with id equal to R.id.text_secondary, and that
   * name appears in the exception. A view that is present but has another type fails its cast with
   * ClassCastException instead.
   */
  public static ViewRewardDetailRedeemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_primary;
      MaterialTextView textPrimary = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      MaterialTextView textSecondary = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_tertiary;
      MaterialTextView textTertiary = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textTertiary == null) {
        break missingId;
      }

      id = R.id.text_quaternary;
      MaterialTextView textQuaternary = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textQuaternary == null) {
        break missingId;
      }

      id = R.id.image_primary;
      ImageView imagePrimary = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imagePrimary == null) {
        break missingId;
      }

      id = R.id.image_secondary;
      ImageView imageSecondary = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageSecondary == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.square;
      MaterialButton square = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.text_foot;
      MaterialTextView textFoot = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textFoot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a view tree whose top view has
      // that type.
      return new ViewRewardDetailRedeemBinding((ConstraintLayout) rootView, textPrimary,
          textSecondary, contentLayout, textTertiary, textQuaternary, imagePrimary, imageSecondary,
          actionButton, footerLayout, footerText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
