/*
 * Exposes a logo image, a caption text and the QR code image from the view_qr_code layout under a
 * ConstraintLayout root. Inflation creates the root, and bind checks four children in order,
 * failing on the first absent one.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewQrCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DSTextView captionText;

  public final ImageView logoImage;

  public final ImageView qrCodeImage;

  /**
   * The constructor takes logo, caption, then QR image, unlike the order of the field
   * declarations.
   */
  public ViewQrCodeBinding(ConstraintLayout rootView, ImageView logoImage, DSTextView captionText,
      ImageView qrCodeImage) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.logoImage = logoImage;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewQrCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout parameters. addView attaches afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewQrCodeBinding bind(View rootView) {
    int id;
    // A missing child breaks out here with id still naming it, so the exception reports that
    // view's resource name.
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (logoImage == null) {
        break missingId;
      }

      // The caption comes from title_text. message_text, checked next, must also be present but is
      // not kept.
      id = R.id.title_text;
      DSTextView captionText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.message_text;
      DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (qrCodeImage == null) {
        break missingId;
      }

      return new ViewQrCodeBinding((ConstraintLayout) rootView, logoImage, captionText,
          qrCodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
