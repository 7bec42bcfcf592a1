/*
 * Binds the view_unique_qr_code layout: a ConstraintLayout root holding one image view for the QR
 * code. Inflation creates the tree, and bind looks up the single image by ID. bind throws if the
 * image is missing, and otherwise wraps the root and the image.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewUniqueQrCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView qrCodeImage;

  public ViewUniqueQrCodeBinding(ConstraintLayout rootView,
      ImageView qrCodeImage) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewUniqueQrCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params; attachToParent set to true requires it to be non-null.
   */
  public static ViewUniqueQrCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_unique_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, reaching the throw always means qrCodeImage was not found. A view with that
   * ID that is not an ImageView fails the cast instead.
   */
  public static ViewUniqueQrCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.qrCodeImage;
      ImageView qrCodeImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the binding to be built.
      return new ViewUniqueQrCodeBinding((ConstraintLayout) rootView, qrCodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
