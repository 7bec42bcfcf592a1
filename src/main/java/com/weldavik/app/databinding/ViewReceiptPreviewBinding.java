/*
 * Exposes the close image, a receipt container, the receipt image and a ShadowLayout from the
 * view_receipt_preview layout. Inflation creates the root, and bind resolves five children in
 * order, throwing for the first missing one. receiptRoot is looked up by id rather than taken from
 * the root passed in.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewReceiptPreviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeImage;

  public final ImageView receiptImage;

  public final ConstraintLayout receiptRoot;

  public final ShadowLayout receiptShadowLayout;

  /**
   * The parameter order puts receiptRoot before receiptImage, which differs from the field
   * declarations, so the call in bind must follow this list.
   */
  public ViewReceiptPreviewBinding(ConstraintLayout rootView, ImageView closeImage,
      ConstraintLayout receiptRoot, ImageView receiptImage, ShadowLayout receiptShadowLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.receiptImage = receiptImage;
    this.receiptRoot = receiptRoot;
    this.receiptShadowLayout = receiptShadowLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewReceiptPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewReceiptPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent argument only supplies layout parameters. addView attaches afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_receipt_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewReceiptPreviewBinding bind(View rootView) {
    int id;
    // Breaking out skips the return with id still at the failed lookup, so the exception names the
    // first absent view.
    missingId: {
      // closeImage is found under the item_payment_item_payment_expanded id.
      id = R.id.item_payment_item_payment_expanded;
      ImageView closeImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.receipt_preview_root;
      ConstraintLayout receiptRoot = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (receiptRoot == null) {
        break missingId;
      }

      id = R.id.receipt_preview_image;
      ImageView receiptImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.receipt_preview_shadow;
      // A view under receipt_preview_shadow that is not a ShadowLayout fails with
      // ClassCastException, not with the missing-view exception.
      ShadowLayout receiptShadowLayout = (ShadowLayout) ViewFinder.findChildViewById(id, rootView);
      if (receiptShadowLayout == null) {
        break missingId;
      }

      // receipt_preview_title must exist for bind to succeed, though no field keeps it.
      id = R.id.receipt_preview_title;
      MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new ViewReceiptPreviewBinding((ConstraintLayout) rootView, closeImage, receiptRoot,
          receiptImage, receiptShadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
