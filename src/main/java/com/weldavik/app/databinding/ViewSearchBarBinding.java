/*
 * Binds the view_search_bar layout, whose root is a card holding an icon and a text input field.
 * Inflation creates the tree and hands it to bind. bind confirms that each required child is
 * present before it builds the binding. The binding keeps the card root, the icon and the input.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSearchBarBinding implements ViewBinding {
  public final ImageView iconImage;

  public final TextInputEditText searchInput;

  public final MaterialCardView rootView;

  public ViewSearchBarBinding(MaterialCardView rootView, ImageView iconImage,
      TextInputEditText searchInput) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.searchInput = searchInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSearchBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent while attaching stays manual. attachToParent set to true
   * requires a non-null parent.
   */
  public static ViewSearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in a fixed order and id tracks the current one. The first absent child ends the
   * block, and its resource name goes into the NullPointerException message.
   */
  public static ViewSearchBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      ImageView textView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so the layout's top element must be a card or this
      // cast throws.
      return new ViewSearchBarBinding((MaterialCardView) rootView, iconImage, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
