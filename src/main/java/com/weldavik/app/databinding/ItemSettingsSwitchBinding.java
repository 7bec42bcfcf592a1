/*
 * Binds the item_settings_switch layout: a RelativeLayout root with a title, a subtitle and a
 * Material switch. inflate builds the tree and passes its root to bind. bind checks four ids in
 * order and throws a NullPointerException naming the first one missing. Three of the found views
 * go into final fields and the fourth is only required to exist. Callers use the returned fields
 * to set text and read or change the switch state.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsSwitchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  public ItemSettingsSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull DSTextView titleText, @NonNull DSTextView subtitleText,
      @NonNull SwitchMaterial toggleSwitch) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_settings_switch, parent, false);
    // Requires a non-null parent when true, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // titleText is read from the view with id primaryText.
      id = R.id.primaryText;
      DSTextView titleText = ViewFinder.findChildView(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      DSTextView subtitleText = ViewFinder.findChildView(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subtitleRow;
      // subtitleRow must be present for bind to succeed, but it is not stored in any field.
      View subtitleRow = ViewFinder.findChildView(id, rootView);
      if (subtitleRow == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      // Fetched last, so a missing switch is reported only when all three earlier ids were found.
      SwitchMaterial toggleSwitch = ViewFinder.findChildView(id, rootView);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all lookups; another root type throws
      // ClassCastException here.
      return new ItemSettingsSwitchBinding((RelativeLayout) rootView, titleText, subtitleText,
          toggleSwitch);
    }
    // Names the id that ended the block, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
