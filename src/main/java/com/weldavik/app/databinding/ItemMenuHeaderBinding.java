/*
 * Validates a menu header layout and exposes five of its views plus the root. The inflate
 * overloads build R.layout.item_menu_header and hand the result to bind. bind looks up each
 * required id in turn with ViewFinder.findChildViewById, casting to the expected type, and the
 * first missing id breaks out of the labeled block and is reported through a NullPointerException
 * naming that resource. Some lookups are only presence checks whose results are dropped, and the
 * root ConstraintLayout fills both rootView and contentLayout.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.widget.base.UnscrollableScrollView;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class ItemMenuHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageButton button;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DSMaterialButton signInButton;

  public ItemMenuHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageButton button, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView image, @NonNull DSMaterialButton signInButton) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.image = image;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_header_blur;
      BlurView ItemMenuHeaderBlurView = (BlurView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderBlurView == null) {
        break missingId;
      }

      // Checked and cast to UnscrollableScrollView but not stored, so it only guards that the
      // layout contains this view.
      id = R.id.menu_header_scroll;
      UnscrollableScrollView ItemMenuHeaderScrollView = (UnscrollableScrollView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderScrollView == null) {
        break missingId;
      }

      id = R.id.menu_header_close;
      ImageButton ItemMenuHeaderUnscrollableButton = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderUnscrollableButton == null) {
        break missingId;
      }

      // The cast happens mid-sequence, after three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when those first three ids are present.
      ConstraintLayout ItemMenuHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.menu_header_image;
      ImageView ItemMenuHeaderImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderImage == null) {
        break missingId;
      }

      // These five ids are fetched as plain View with no cast, so any widget type passes and only
      // their presence is required.
      id = R.id.menu_item_title;
      View ItemMenuHeaderTierLabel = ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderTierLabel == null) {
        break missingId;
      }

      id = R.id.menu_item_title_barrier;
      View ItemMenuHeaderTierLabelQuality = ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderTierLabelQuality == null) {
        break missingId;
      }

      id = R.id.menu_item_unread;
      View ItemMenuHeaderTierLabelQualityHotels = ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderTierLabelQualityHotels == null) {
        break missingId;
      }

      id = R.id.menu_item_icon;
      View ItemMenuHeaderTierLayoutLabelValue = ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderTierLayoutLabelValue == null) {
        break missingId;
      }

      id = R.id.menu_item_subtitle;
      View ItemMenuHeaderTierQualityText = ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderTierQualityText == null) {
        break missingId;
      }

      id = R.id.register_button;
      DSMaterialButton ItemMenuHeaderSignInButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuHeaderSignInButton == null) {
        break missingId;
      }

      return new ItemMenuHeaderBinding(ItemMenuHeaderLayout, ItemMenuHeaderBlurView,
          ItemMenuHeaderUnscrollableButton, ItemMenuHeaderLayout, ItemMenuHeaderImage,
          ItemMenuHeaderSignInButton);
    }
    // id still holds the value set just before the failing lookup, for example
    // R.id.menu_header_scroll if that view was absent, and getResourceName turns it into the
    // readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so a given parent only supplies layout params;
    // attaching is then done by addView, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_menu_header, parent, false);
    // Passing true with a null parent makes parent.addView throw NullPointerException, so a parent
    // is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
