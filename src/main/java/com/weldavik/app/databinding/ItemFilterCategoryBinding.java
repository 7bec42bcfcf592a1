/*
 * Binds item_filter_category, a ConstraintLayout with an icon and a label, so callers reach both
 * views without id lookups. inflate creates the tree and hands its root to bind. bind needs
 * category_icon and label_text to resolve, and throws NullPointerException naming the first that
 * is absent.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * A platform TextView, so a layout may place any TextView subclass at label_text.
   */
  @NonNull
  public final TextView labelText;

  public ItemFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created against parent for its layout parameters, but it is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    missingId: {
      id = R.id.category_icon;
      // Filled from the category_icon id; if it is missing, label_text is never looked up.
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new ItemFilterCategoryBinding((ConstraintLayout) rootView, iconImage, labelText);
    }
    // getResourceName maps id back to its full name, such as one ending in id/category_icon, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
