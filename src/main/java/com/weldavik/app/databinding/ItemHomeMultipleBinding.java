/*
 * Binds item_home_multiple, whose root is a RelativeLayout, to a holder of a MaterialTextView
 * label, an ImageView and a ShadowLayout card. inflate builds the tree and hands its root to bind.
 * bind resolves three ids in order and throws NullPointerException naming the first that is
 * missing, otherwise it returns the holder.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeMultipleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the name_text id and typed as MaterialTextView, so the view there must be one.
   */
  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final ImageView imageView;

  /**
   * Found by the shadow_layout id, not card_layout.
   */
  @NonNull
  public final ShadowLayout cardLayout;

  public ItemHomeMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView labelText, @NonNull ImageView imageView,
      @NonNull ShadowLayout cardLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.imageView = imageView;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout's root; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMultipleBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, for the error on a missing view.
    int id;
    missingId: {
      id = R.id.name_text;
      MaterialTextView labelText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // Last lookup; if only this id is absent, the exception names shadow_layout.
      id = R.id.shadow_layout;
      ShadowLayout cardLayout = (ShadowLayout) ViewFinder.findChildViewById(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ItemHomeMultipleBinding((RelativeLayout) rootView, labelText, imageView,
          cardLayout);
    }
    // getResourceName maps the failing id back to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
