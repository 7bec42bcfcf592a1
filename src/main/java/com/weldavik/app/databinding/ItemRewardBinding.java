/*
 * Binds the item_reward layout to typed fields. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up six ids in a fixed order and either returns a binding
 * holding five of those views plus the root, or throws naming the first id it could not find. All
 * fields are final and set only in the constructor, so a binding keeps the views of the tree it
 * was built from.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DSTextView primaryText;

  @NonNull
  public final ShadowLayout shadowContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DSTextView secondaryText;

  @NonNull
  public final DSTextView tertiaryText;

  public ItemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView primaryText, @NonNull ShadowLayout shadowContainer,
      @NonNull ImageView iconImage, @NonNull DSTextView secondaryText,
      @NonNull DSTextView tertiaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.shadowContainer = shadowContainer;
    this.iconImage = iconImage;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the new root itself rather than parent; a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in this order, so the message names the first absent id, for example "Missing
    // required view with ID: com.weldavik.app:id/primaryText".
    missingId: {
      id = R.id.main_layout;
      // main_layout must be present but is not kept; the binding stores only the views it exposes
      // as fields.
      if (ViewFinder.findChildView(id, rootView) == null) {
        break missingId;
      }

      id = R.id.primaryText;
      DSTextView primaryText = ViewFinder.findChildView(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.shadowContainer;
      ShadowLayout shadowContainer = ViewFinder.findChildView(id, rootView);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewFinder.findChildView(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      // Because the cast sits between lookups, a root of another type throws ClassCastException
      // before secondaryText and tertiaryText are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.secondaryText;
      DSTextView secondaryText = ViewFinder.findChildView(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      DSTextView tertiaryText = ViewFinder.findChildView(id, rootView);
      if (tertiaryText == null) {
        break missingId;
      }

      return new ItemRewardBinding(root, primaryText, shadowContainer,
          iconImage, secondaryText, tertiaryText);
    }
    // getResourceName turns the numeric id into package:type/name form; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
