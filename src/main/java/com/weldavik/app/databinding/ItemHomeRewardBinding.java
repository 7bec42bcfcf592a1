/*
 * Wraps the item_home_reward layout so callers reach its views through typed fields instead of
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind can also be called on a tree inflated elsewhere. It looks up seven ids in a fixed order and
 * throws for the first one it cannot find. The finished object only holds view references and
 * keeps no other state.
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

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeRewardBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot also returns; bind gets it by casting the view it was given,
   * not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.textView, not the one under R.id.label.
   */
  @NonNull
  public final DSTextView textView1;

  /**
   * Holds the view found under R.id.contentLayout.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view found under R.id.subtitle. The views under R.id.layout, R.id.label and
   * R.id.caption must exist for bind to succeed, but no field receives them.
   */
  @NonNull
  public final DSTextView textView2;

  public ItemHomeRewardBinding(@NonNull ConstraintLayout rootView, @NonNull DSTextView textView1,
      @NonNull ShadowLayout shadowLayout, @NonNull ImageView imageView,
      @NonNull DSTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.shadowLayout = shadowLayout;
    this.imageView = imageView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters. The root
   * is then added by hand when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static ItemHomeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, so breaking out leaves id set to the first view
    // not found. For example, if layout and label exist but textView does not, the exception names
    // R.id.textView.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewFinder.findView(R.id.layout, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.label;
      DSTextView label = (DSTextView) ViewFinder.findView(R.id.label, rootView);
      if (label == null) {
        break missingId;
      }

      id = R.id.textView;
      DSTextView textView1 = (DSTextView) ViewFinder.findView(R.id.textView, rootView);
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

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error, and only after the first five lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.caption;
      DSTextView caption = (DSTextView) ViewFinder.findView(R.id.caption, rootView);
      if (caption == null) {
        break missingId;
      }

      id = R.id.subtitle;
      DSTextView textView2 = (DSTextView) ViewFinder.findView(R.id.subtitle, rootView);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemHomeRewardBinding(root, textView1, shadowLayout, imageView, textView2);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
