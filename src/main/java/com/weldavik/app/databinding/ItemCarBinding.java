/*
 * Binds the item_car layout, whose root is a ShadowLayout, to a holder of a constraint Group, two
 * ImageViews and seven DSTextViews. inflate creates the tree and calls bind, which walks sixteen
 * ids in a fixed order. bind returns the holder only when every one of them resolves, and
 * otherwise throws NullPointerException naming the first that is absent. The holder keeps the root
 * twice, as rootView and as cardLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to each view it references, so
   * callers can show or hide several car views through this one field.
   */
  @NonNull
  public final Group carGroup;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * The same ShadowLayout object as rootView, not a separate child; bind casts the root to fill
   * it.
   */
  @NonNull
  public final ShadowLayout cardLayout;

  @NonNull
  public final DSTextView plateText;

  @NonNull
  public final DSTextView makeText;

  @NonNull
  public final DSTextView modelText;

  @NonNull
  public final DSTextView colorText;

  @NonNull
  public final DSTextView yearText;

  @NonNull
  public final DSTextView ownerText;

  @NonNull
  public final DSTextView statusText;

  public ItemCarBinding(@NonNull ShadowLayout rootView, @NonNull Group carGroup,
      @NonNull ImageView photoImage, @NonNull ImageView logoImage,
      @NonNull ShadowLayout cardLayout, @NonNull DSTextView plateText,
      @NonNull DSTextView makeText, @NonNull DSTextView modelText, @NonNull DSTextView colorText,
      @NonNull DSTextView yearText, @NonNull DSTextView ownerText, @NonNull DSTextView statusText) {
    this.rootView = rootView;
    this.carGroup = carGroup;
    this.photoImage = photoImage;
    this.logoImage = logoImage;
    this.cardLayout = cardLayout;
    this.plateText = plateText;
    this.makeText = makeText;
    this.modelText = modelText;
    this.colorText = colorText;
    this.yearText = yearText;
    this.ownerText = ownerText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created against parent for its layout parameters but not attached; attaching
    // happens next only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    // The label lets every failed check jump straight to the throw after the block with id still
    // set. The return at the end of the block is reached only when all sixteen lookups succeed.
    missingId: {
      id = R.id.barrier_name;
      // The cast runs before the null check, so a view of another class at barrier_name throws
      // ClassCastException, while an absent one breaks to the NullPointerException path.
      Barrier barrierName = (Barrier) ViewFinder.findChildViewById(id, rootView);
      if (barrierName == null) {
        break missingId;
      }

      id = R.id.barrier_plate;
      Barrier barrierPlate = (Barrier) ViewFinder.findChildViewById(id, rootView);
      if (barrierPlate == null) {
        break missingId;
      }

      id = R.id.car_group;
      Group carGroup = (Group) ViewFinder.findChildViewById(id, rootView);
      if (carGroup == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (rightImage == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so cardLayout can never be the missing view; a root
      // that is not a ShadowLayout throws ClassCastException.
      ShadowLayout cardLayout = (ShadowLayout) rootView;

      id = R.id.slide_edge;
      // slide_edge is taken as a plain View, so any view class at that id passes this check.
      View slideEdge = ViewFinder.findChildViewById(id, rootView);
      if (slideEdge == null) {
        break missingId;
      }

      id = R.id.plate_title;
      DSTextView plateTitle = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (plateTitle == null) {
        break missingId;
      }

      id = R.id.plate_text;
      DSTextView plateText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.make_text;
      DSTextView makeText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (makeText == null) {
        break missingId;
      }

      id = R.id.model_text;
      DSTextView modelText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.color_text;
      DSTextView colorText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.year_text;
      DSTextView yearText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.owner_title;
      DSTextView ownerTitle = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ownerTitle == null) {
        break missingId;
      }

      id = R.id.owner_text;
      DSTextView ownerText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.status_text;
      DSTextView statusText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (statusText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the first argument and cardLayout are the same
      // root object.
      return new ItemCarBinding((ShadowLayout) rootView, carGroup, photoImage, logoImage, cardLayout,
          plateText, makeText, modelText, colorText, yearText, ownerText, statusText);
    }
    // For a missing plate_text, the message is the fixed prefix followed by the full resource name
    // ending in id/plate_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
