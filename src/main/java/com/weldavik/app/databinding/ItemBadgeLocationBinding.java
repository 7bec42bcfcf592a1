/*
 * Holds typed references to the views of the item_badge_location layout, so callers need no
 * repeated id lookups. The inflate overloads build the view tree and pass its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each required id in turn,
 * then either builds the holder or throws NullPointerException naming the first id that did not
 * resolve.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBadgeLocationBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final DSTextView labelText;

  @NonNull
  public final CardView badgeCard;

  @NonNull
  public final DSTextView valueText;

  @NonNull
  public final ImageView iconImage;

  public ItemBadgeLocationBinding(@NonNull CardView rootView, @NonNull DSTextView labelText,
      @NonNull CardView badgeCard, @NonNull DSTextView valueText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.badgeCard = badgeCard;
    this.valueText = valueText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's root take layout parameters from it. Passing false keeps
    // the inflater from attaching the view, so the returned view is the layout root itself and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_badge_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeLocationBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the view that was not found.
    // Checks stop at the first null: if title_text is missing, name_text and icon_image are never
    // looked up.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      DSTextView labelText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      // badgeCard is the root CardView itself, the same object as rootView, so it has no id of its
      // own and cannot be missing.
      CardView badgeCard = (CardView) rootView;

      id = R.id.name_text;
      DSTextView valueText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      return new ItemBadgeLocationBinding((CardView) rootView, labelText, badgeCard, valueText,
          iconImage);
    }
    // getResourceName turns the int id into its full resource name, such as a name ending in
    // id/title_text, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
