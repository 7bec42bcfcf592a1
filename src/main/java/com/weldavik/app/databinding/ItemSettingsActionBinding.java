/*
 * Binds the item_settings_action layout, a RelativeLayout root with an icon and three text views.
 * inflate creates the tree and calls bind, which checks four ids in order and stops at the first
 * one not found, throwing a NullPointerException that names it. When all are present the views are
 * stored in final fields with the root. Some field names differ from the ids they are read from,
 * so mapping a field back to the layout goes through bind.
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

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsActionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final DSTextView valueText;

  public ItemSettingsActionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull DSTextView titleText, @NonNull DSTextView subtitleText,
      @NonNull DSTextView valueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with a non-null parent the
    // root still gets that parent's layout params.
    View root = inflater.inflate(R.layout.item_settings_action, parent, false);
    // A true flag with a null parent fails at addView, so parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iconImage is read from the view with id actionIcon.
      id = R.id.actionIcon;
      ImageView iconImage = ViewFinder.findChildView(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      DSTextView titleText = ViewFinder.findChildView(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The subtitleText field comes from id primaryText, and valueText below comes from id
      // subtitleText; changing either id in the layout moves which field it fills.
      id = R.id.primaryText;
      DSTextView subtitleText = ViewFinder.findChildView(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      DSTextView valueText = ViewFinder.findChildView(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds; a different root type
      // throws ClassCastException here.
      return new ItemSettingsActionBinding((RelativeLayout) rootView, iconImage, titleText,
          subtitleText, valueText);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
