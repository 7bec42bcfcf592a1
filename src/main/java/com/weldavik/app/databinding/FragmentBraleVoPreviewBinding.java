/*
 * Holds typed references to the views of layout fragment_receipt_scan_preview. inflate builds the
 * tree and calls bind, which checks five IDs in order and throws a NullPointerException naming the
 * first one missing. Otherwise bind returns a binding whose root is cast to ConstraintLayout; the
 * cameraLayout child must exist but is not kept.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jsibbold.zoomage.ZoomageView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentBraleVoPreviewBinding implements ViewBinding {
  public final AppBar appBar;

  public final ZoomageView zoomImage;

  /**
   * Bound from R.id.receiptRetakeView.
   */
  public final MaterialButton retakeButton;

  /**
   * Bound from R.id.btnUse.
   */
  public final MaterialButton confirmButton;

  public final ConstraintLayout rootView;

  public FragmentBraleVoPreviewBinding(ConstraintLayout rootView,
      AppBar appBar, ZoomageView zoomImage,
      MaterialButton retakeButton, MaterialButton confirmButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.zoomImage = zoomImage;
    this.retakeButton = retakeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBraleVoPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBraleVoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's root is returned rather than parent. Attaching
    // happens below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_receipt_scan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBraleVoPreviewBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks to the throw with id still set to the failing ID; a full pass returns
    // from inside the block.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      // The camera layout must exist but is not stored, so this check alone can make bind fail.
      id = R.id.cameraLayout;
      ConstraintLayout cameraLayout = (ConstraintLayout) ViewFinder.findView(R.id.cameraLayout, rootView);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.zoomImage;
      ZoomageView zoomImage = (ZoomageView) ViewFinder.findView(R.id.zoomImage, rootView);
      if (zoomImage == null) {
        break missingId;
      }

      id = R.id.receiptRetakeView;
      MaterialButton retakeButton = (MaterialButton) ViewFinder.findView(R.id.receiptRetakeView, rootView);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.btnUse;
      MaterialButton confirmButton = (MaterialButton) ViewFinder.findView(R.id.btnUse, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // with the missing-view exception.
      return new FragmentBraleVoPreviewBinding((ConstraintLayout) rootView, appBar, zoomImage,
          retakeButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without btnUse in the layout, the first four checks pass and the message names the
    // btnUse resource in package:id/btnUse form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
