/*
 * Validates a badge card whose root is a ShadowLayout and exposes three of its children. bind
 * looks up title_text, message_text and item_payment_item_payment_icon in that order, casting
 * each, and throws a NullPointerException naming the first that is absent. inflate builds
 * R.layout.item_my_badge and binds it.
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

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemMyBadgeBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final DSTextView footerText;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ShadowLayout root;

  @NonNull
  public final DSTextView subtitleText;

  /**
   * Typed as ImageView and filled from R.id.item_payment_item_payment_icon, so it takes an image
   * rather than text.
   */
  @NonNull
  public final ImageView titleText;

  public ItemMyBadgeBinding(@NonNull ShadowLayout rootView, @NonNull DSTextView footerText,
      @NonNull ShadowLayout root, @NonNull DSTextView subtitleText, @NonNull ImageView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.root = root;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // footerText comes from R.id.title_text and subtitleText from R.id.message_text; each field
      // is matched to its id only by the argument order of the constructor call at the end.
      id = R.id.title_text;
      DSTextView ItemMyBadgeFooterText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMyBadgeFooterText == null) {
        break missingId;
      }

      // The root cast sits after the first lookup, so a root that is not a ShadowLayout throws
      // ClassCastException only if title_text was found.
      ShadowLayout ItemGetMedalLayout = (ShadowLayout) rootView;

      id = R.id.message_text;
      DSTextView ItemMyBadgeSubtitleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMyBadgeSubtitleText == null) {
        break missingId;
      }

      id = R.id.item_payment_item_payment_icon;
      ImageView ItemMyBadgeTitleImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMyBadgeTitleImage == null) {
        break missingId;
      }

      return new ItemMyBadgeBinding(ItemGetMedalLayout, ItemMyBadgeFooterText,
          ItemGetMedalLayout, ItemMyBadgeSubtitleText, ItemMyBadgeTitleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_my_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
