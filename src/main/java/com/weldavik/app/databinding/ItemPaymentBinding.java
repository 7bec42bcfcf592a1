/*
 * Validates a payment-method row and exposes six of its views plus the root. The inflate overloads
 * build R.layout.item_payment and call bind, which looks up seven ids in order with
 * ViewFinder.findChildViewById. bind casts each view to its Material or platform widget type and
 * throws a NullPointerException naming the first id whose view is absent. The seventh lookup is
 * only a presence check, and its view is not stored. After all lookups pass, the root is cast to
 * ConstraintLayout in the constructor call.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionLabel;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialTextView cvvInformation;

  @NonNull
  public final ImageButton expanded;

  @NonNull
  public final MaterialTextView footerDescription;

  @NonNull
  public final ImageView icon;

  public ItemPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionLabel, @NonNull MaterialCheckBox checkbox,
      @NonNull MaterialTextView cvvInformation, @NonNull ImageButton expanded,
      @NonNull MaterialTextView footerDescription, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.actionLabel = actionLabel;
    this.checkbox = checkbox;
    this.cvvInformation = cvvInformation;
    this.expanded = expanded;
    this.footerDescription = footerDescription;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id assigned just
    // before the failed lookup.
    int id;
    missingId: {
      id = R.id.item_payment_item_payment_action_label;
      MaterialTextView ItemPaymentActionLabel = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemPaymentActionLabel == null) {
        break missingId;
      }

      id = R.id.item_payment_item_payment_check_box;
      MaterialCheckBox ItemPaymentCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, rootView);
      if (ItemPaymentCheckBox == null) {
        break missingId;
      }

      id = R.id.item_payment_item_payment_cvv_information;
      MaterialTextView ItemPaymentCvvInformation = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemPaymentCvvInformation == null) {
        break missingId;
      }

      id = R.id.item_payment_item_payment_expanded;
      // Cast to ImageButton, so a view of another type under this id throws ClassCastException
      // before the null check is reached.
      ImageButton ItemPaymentExpanded = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (ItemPaymentExpanded == null) {
        break missingId;
      }

      id = R.id.item_payment_item_payment_footer_description;
      MaterialTextView ItemPaymentFooterDescription = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemPaymentFooterDescription == null) {
        break missingId;
      }

      id = R.id.item_payment_item_payment_icon;
      ImageView ItemPaymentIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemPaymentIcon == null) {
        break missingId;
      }

      // Checked for presence and cast, but not passed to the constructor, so the binding exposes
      // no field for this view.
      id = R.id.item_payment_item_payment_icon_prefect_arc;
      ImageView ItemPaymentIconPrefectArc = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemPaymentIconPrefectArc == null) {
        break missingId;
      }

      // The rootView cast here runs only after all seven checks, so a root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view error.
      return new ItemPaymentBinding((ConstraintLayout) rootView, ItemPaymentActionLabel,
          ItemPaymentCheckBox, ItemPaymentCvvInformation, ItemPaymentExpanded,
          ItemPaymentFooterDescription, ItemPaymentIcon);
    }
    // For example, if item_payment_item_payment_cvv_information is absent, the first two views
    // were found, id holds that cvv id, and the remaining four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; the explicit
    // addView then attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
