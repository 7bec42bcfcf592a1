/*
 * Validates a text row with a headline and details and exposes both. bind looks up
 * R.id.title_text, then R.id.message_text, casting each to DSTextView and throwing a
 * NullPointerException naming the first absent id, and then casts the root. inflate builds
 * R.layout.item_parking_text and binds it.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemParkingTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DSTextView detailsText;

  @NonNull
  public final DSTextView headlineText;

  public ItemParkingTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView detailsText, @NonNull DSTextView headlineText) {
    this.rootView = rootView;
    this.detailsText = detailsText;
    this.headlineText = headlineText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // detailsText is filled from R.id.title_text and headlineText from R.id.message_text; the
      // constructor argument order at the end of bind fixes this pairing.
      id = R.id.title_text;
      DSTextView ItemParkingTextDetailsText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingTextDetailsText == null) {
        break missingId;
      }

      id = R.id.message_text;
      DSTextView ItemParkingTextHeadlineText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingTextHeadlineText == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root of another type surfaces as
      // ClassCastException only when both texts exist.
      ConstraintLayout ItemParkingTextLayout = (ConstraintLayout) rootView;

      return new ItemParkingTextBinding(ItemParkingTextLayout, ItemParkingTextDetailsText,
          ItemParkingTextHeadlineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemParkingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView does it when attachToParent is true, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_parking_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
