/*
 * Binds the item_badge_location_complete layout, whose root is a ConstraintLayout, to a holder
 * exposing two DSTextView fields and a DSMaterialButton. The inflate overloads create the tree
 * from that layout and hand its root to bind, and bind may also be given a tree inflated
 * elsewhere. bind needs four ids to resolve before it builds the holder, and otherwise throws
 * NullPointerException naming the first that did not.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBadgeLocationCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final DSMaterialButton actionButton;

  public ItemBadgeLocationCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView titleText, @NonNull DSTextView subtitleText,
      @NonNull DSMaterialButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeLocationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so layout_
    // attributes on the layout's root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeLocationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badge_location_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeLocationCompleteBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    missingId: {
      // Lookups run title_text, name_text, lottie_view, action_button; if two of them are missing,
      // only the earlier one is reported.
      id = R.id.title_text;
      DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.name_text;
      // subtitleText is read from the name_text id, so renaming that id in the layout means
      // changing it here too.
      DSTextView subtitleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.action_button;
      DSMaterialButton actionButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // for example the root of a different layout.
      return new ItemBadgeLocationCompleteBinding((ConstraintLayout) rootView, titleText,
          subtitleText, actionButton);
    }
    // id still holds the lookup that broke out of the block above, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
