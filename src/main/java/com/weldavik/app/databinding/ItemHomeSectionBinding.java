/*
 * Checks that an item_home_section tree contains its four required child views and wraps the
 * tree's root. The binding keeps only the root ConstraintLayout, so callers who need a child must
 * look it up themselves. inflate builds the tree and forwards it to bind, which either returns the
 * wrapper or throws naming the first absent id.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root; the children that bind verifies are not passed in or stored.
   */
  public ItemHomeSectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters during inflation without adopting the view. With attachToParent
   * true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are searched in the order textView, contentLayout, imageView, subtitle. The first null
    // result ends the block with id still naming that view.
    missingId: {
      id = R.id.textView;
      MaterialTextView textView1 = (MaterialTextView) ViewFinder.findView(R.id.textView, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findView(R.id.contentLayout, rootView);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewFinder.findView(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before subtitle has been searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      MaterialTextView textView2 = (MaterialTextView) ViewFinder.findView(R.id.subtitle, rootView);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemHomeSectionBinding(root);
    }
    // Reached only through a break, so id always holds an id that was actually searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
