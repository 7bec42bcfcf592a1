/*
 * Binds the item_settings_language layout, which holds three radio buttons, their group and a
 * label. inflate builds the tree and passes its root to bind. bind looks up five ids in a fixed
 * order, each one only if all earlier ones were found. It returns a binding with the root cast to
 * ConstraintLayout, or throws for the first id that is missing. The fields are final, so one
 * binding refers to exactly one inflated tree.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final DSTextView labelText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final RadioButton thirdOption;

  public ItemSettingsLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton firstOption, @NonNull DSTextView labelText,
      @NonNull RadioGroup optionGroup, @NonNull RadioButton secondOption,
      @NonNull RadioButton thirdOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.labelText = labelText;
    this.optionGroup = optionGroup;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the inflated root rather than the parent,
    // and bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.item_settings_language, parent, false);
    // parent is nullable in the signature but must be non-null when attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go first option, label, group, then the remaining two options; this order decides
      // which id the error names when several are absent.
      id = R.id.firstOption;
      RadioButton firstOption = ViewFinder.findChildView(id, rootView);
      if (firstOption == null) {
        break missingId;
      }

      // labelText is read from the view with id primaryText.
      id = R.id.primaryText;
      DSTextView labelText = ViewFinder.findChildView(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      // The group is looked up from the root like the buttons, so the buttons are not required to
      // sit inside it for bind to succeed.
      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewFinder.findChildView(id, rootView);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.secondOption;
      RadioButton secondOption = ViewFinder.findChildView(id, rootView);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.thirdOption;
      RadioButton thirdOption = ViewFinder.findChildView(id, rootView);
      if (thirdOption == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type surfaces only once all five views were found.
      return new ItemSettingsLanguageBinding((ConstraintLayout) rootView, firstOption, labelText,
          optionGroup, secondOption, thirdOption);
    }
    // Message example: "Missing required view with ID: com.weldavik.app:id/secondOption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
