/*
 * Binds the view_unique_bar_code layout, holding an image view for the barcode and a text view
 * under it. Inflation builds the tree and delegates to bind. bind checks the image first and then
 * the text, and the first one missing aborts the binding.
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

import androidx.viewbinding.ViewBinding;

public final class ViewUniqueBarCodeBinding implements ViewBinding {
  public final ImageView barCodeImage;

  public final MaterialTextView barCodeText;

  public final ConstraintLayout rootView;

  public ViewUniqueBarCodeBinding(ConstraintLayout rootView,
      ImageView barCodeImage, MaterialTextView barCodeText) {
    this.rootView = rootView;
    this.barCodeImage = barCodeImage;
    this.barCodeText = barCodeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewUniqueBarCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params; it must be non-null if attachToParent is true.
   */
  public static ViewUniqueBarCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_unique_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs here are camel-case entries (barCodeImage, barCodeText), so the layout must declare
   * them with exactly those names. id records the lookup in progress, so a missing barCodeText is
   * reported only after barCodeImage has been found.
   */
  public static ViewUniqueBarCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barCodeImage;
      ImageView barCodeImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (barCodeImage == null) {
        break missingId;
      }

      id = R.id.barCodeText;
      MaterialTextView barCodeText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (barCodeText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new ViewUniqueBarCodeBinding((ConstraintLayout) rootView, barCodeImage, barCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
