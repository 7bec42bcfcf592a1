/*
 * Binds the item_parking_image layout, a FrameLayout root with one required ImageView named image.
 * inflate always defers to bind. bind returns the binding when the image child is found and
 * otherwise throws a NullPointerException carrying the resource name of the image id.
 */
package com.weldavik.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldavik.app.R;

public final class ItemParkingImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public ItemParkingImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parking_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingImageBinding bind(@NonNull View rootView) {
    // A missing required child jumps to the exception below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A different root type fails here with
      // a ClassCastException even though the image was found.
      return new ItemParkingImageBinding((FrameLayout) rootView, image);
    }
    // getResourceName turns the numeric id into its readable name of the form package:id/image, so
    // the message tells which layout entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
