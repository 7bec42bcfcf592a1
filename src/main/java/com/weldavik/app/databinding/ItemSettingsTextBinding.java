/*
 * Binds the item_settings_text layout, three text views under a ConstraintLayout root. inflate
 * creates the tree and calls bind. bind fetches the views by id in the order title, value, detail
 * and stops at the first one missing with a NullPointerException naming it. Otherwise it returns a
 * binding whose final fields hold those three views and the root.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView valueText;

  @NonNull
  public final DSTextView detailText;

  public ItemSettingsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView titleText, @NonNull DSTextView valueText, @NonNull DSTextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_settings_text, parent, false);
    // When true, parent must be non-null because it receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.titleText;
      DSTextView titleText = ViewFinder.findChildView(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // valueText is read from the view with id primaryText.
      id = R.id.primaryText;
      DSTextView valueText = ViewFinder.findChildView(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detailText;
      DSTextView detailText = ViewFinder.findChildView(id, rootView);
      if (detailText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three views are found.
      return new ItemSettingsTextBinding((ConstraintLayout) rootView, titleText, valueText,
          detailText);
    }
    // Turns the failing id into its resource name for the message; an id with no resource throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
