/*
 * Wraps the root ConstraintLayout of item_badge_location_progress and exposes no child fields.
 * inflate builds the tree and calls bind, which only confirms that the name_text and lottie_view
 * ids resolve before returning the holder, and throws NullPointerException naming the first one
 * that does not.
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
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBadgeLocationProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBadgeLocationProgressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeLocationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeLocationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here plus the manual addView below means the returned root is always the layout's own
    // root, even when attaching.
    View root = inflater.inflate(R.layout.item_badge_location_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeLocationProgressBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    // If name_text resolves but lottie_view does not, the break leaves id at lottie_view, so the
    // exception names that id.
    missingId: {
      id = R.id.name_text;
      DSTextView subtitleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemBadgeLocationProgressBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
