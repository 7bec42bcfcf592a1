/*
 * Binds the view_shadow_layout layout, which contains a material card, a shadow-drawing card view
 * and a frame container. The inflate overloads build the tree and pass it to bind. bind requires
 * every looked-up child to exist, then builds the binding from the root and three of those
 * children. Field references are fixed for the binding's lifetime.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.weldavik.app.R;
import com.meetsl.scardview.SCardView;

import androidx.viewbinding.ViewBinding;

public final class ViewShadowLayoutBinding implements ViewBinding {
  public final MaterialCardView card;

  public final SCardView shadowCard;

  /**
   * Filled from the view found under R.id.view_holder, not from any other frame in the layout.
   */
  public final FrameLayout frame;

  public final ConstraintLayout rootView;

  public ViewShadowLayoutBinding(ConstraintLayout rootView,
      MaterialCardView card, SCardView shadowCard, FrameLayout frame) {
    this.rootView = rootView;
    this.card = card;
    this.shadowCard = shadowCard;
    this.frame = frame;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewShadowLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to produce layout params unless attachToParent is true; in that case
   * it must be non-null so that addView can run.
   */
  public static ViewShadowLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shadow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before checking its result, so the exception names the first child that is
   * missing. A child of an unexpected class throws ClassCastException at its cast instead.
   */
  public static ViewShadowLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.fab;
      FrameLayout fab = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.shadow_card;
      SCardView shadowCard = (SCardView) ViewFinder.findChildViewById(id, rootView);
      if (shadowCard == null) {
        break missingId;
      }

      id = R.id.view_holder;
      FrameLayout viewHolder = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (viewHolder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewShadowLayoutBinding((ConstraintLayout) rootView, card, shadowCard, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
