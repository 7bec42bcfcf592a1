/*
 * Validates a three-price row and exposes its price texts. bind looks up the three text ids in
 * order, casting each to DSTextView, and throws a NullPointerException naming the first absent id.
 * Only after all three are found is the root cast to ConstraintLayout and the binding built.
 * inflate builds R.layout.item_parking_prices and binds it.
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

public final class ItemParkingPricesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DSTextView firstPriceText;

  @NonNull
  public final DSTextView secondPriceText;

  @NonNull
  public final DSTextView thirdPriceText;

  public ItemParkingPricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView firstPriceText, @NonNull DSTextView secondPriceText,
      @NonNull DSTextView thirdPriceText) {
    this.rootView = rootView;
    this.firstPriceText = firstPriceText;
    this.secondPriceText = secondPriceText;
    this.thirdPriceText = thirdPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingPricesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_price_text;
      DSTextView ItemParkingPricesFirstPriceText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingPricesFirstPriceText == null) {
        break missingId;
      }

      id = R.id.second_price_text;
      DSTextView ItemParkingPricesSecondPriceText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingPricesSecondPriceText == null) {
        break missingId;
      }

      // The third price view is the one carrying R.id.message_text, while firstPriceText and
      // secondPriceText use their own price ids.
      id = R.id.message_text;
      DSTextView ItemParkingPricesThirdPriceText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemParkingPricesThirdPriceText == null) {
        break missingId;
      }

      // The cast runs only after every lookup passed, so a root of another type raises
      // ClassCastException instead of the missing-view error.
      ConstraintLayout ItemParkingPricesLayout = (ConstraintLayout) rootView;

      return new ItemParkingPricesBinding(ItemParkingPricesLayout,
          ItemParkingPricesFirstPriceText, ItemParkingPricesSecondPriceText,
          ItemParkingPricesThirdPriceText);
    }
    // For example, if second_price_text is absent, id still holds R.id.second_price_text and
    // message_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemParkingPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_parking_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
