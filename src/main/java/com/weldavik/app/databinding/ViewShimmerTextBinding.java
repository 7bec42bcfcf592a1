/*
 * Binds the view_shimmer_text layout, whose root is a ShimmerFrameLayout wrapping a text
 * container. Inflation creates the tree and passes it to bind. bind takes the root itself as the
 * shimmer container and looks up only the text container by ID.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewShimmerTextBinding implements ViewBinding {
  /**
   * rootView and shimmerContainer end up referring to the same object, because bind passes the
   * root for both.
   */
  public final ShimmerFrameLayout rootView;

  public final ShimmerFrameLayout shimmerContainer;

  public final LinearLayoutCompat textContainer;

  public ViewShimmerTextBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout shimmerContainer, LinearLayoutCompat textContainer) {
    this.rootView = rootView;
    this.shimmerContainer = shimmerContainer;
    this.textContainer = textContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewShimmerTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params are taken from parent; attachToParent set to true needs a non-null parent for
   * addView.
   */
  public static ViewShimmerTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shimmer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewShimmerTextBinding bind(View rootView) {
    // Casting the root before any lookup means that a root of another type throws
    // ClassCastException before the text container is searched for.
    ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.text_container;
      LinearLayoutCompat textContainer = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
      if (textContainer == null) {
        break missingId;
      }

      return new ViewShimmerTextBinding((ShimmerFrameLayout) rootView, shimmerContainer,
          textContainer);
    }
    // Reached only when text_container is not found, so that ID is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
