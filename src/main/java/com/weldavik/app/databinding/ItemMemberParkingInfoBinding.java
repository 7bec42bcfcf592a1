/*
 * Binds the item_member_parking_info layout: an icon, two text views and a FlexboxLayout on a
 * ConstraintLayout root. bind requires all four children, searching them in a fixed order and
 * throwing on the first absent one. It casts the root only when it builds the result. inflate
 * creates the tree and delegates to bind, and every required child is kept as a field.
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
import com.google.android.flexbox.FlexboxLayout;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMemberParkingInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.infoIcon.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view under R.id.textView1; textView2 below holds the one under R.id.textView.
   */
  @NonNull
  public final DSTextView textView1;

  @NonNull
  public final DSTextView textView2;

  /**
   * Holds the view found under R.id.contentLayout, which must be a FlexboxLayout or the cast
   * fails.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  public ItemMemberParkingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull DSTextView textView1,
      @NonNull DSTextView textView2, @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. attachToParent true adds the root afterwards and needs
   * a non-null parent.
   */
  @NonNull
  public static ItemMemberParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_parking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberParkingInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is infoIcon, textView1, textView, contentLayout. If only contentLayout is missing,
    // id is R.id.contentLayout when the block is left.
    missingId: {
      id = R.id.infoIcon;
      ImageView imageView = (ImageView) ViewFinder.findView(R.id.infoIcon, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      DSTextView textView1 = (DSTextView) ViewFinder.findView(R.id.textView1, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView;
      DSTextView textView2 = (DSTextView) ViewFinder.findView(R.id.textView, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findView(R.id.contentLayout, rootView);
      if (flexboxLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new ItemMemberParkingInfoBinding((ConstraintLayout) rootView, imageView, textView1,
          textView2, flexboxLayout);
    }
    // getResourceName resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
