/*
 * Binds the item_inbox row layout. bind checks ten child ids in order, keeps seven of them as
 * fields and casts the root to ConstraintLayout last. inflate produces the tree and passes it to
 * bind. A missing child leads to an exception naming its resource, and a root of the wrong type to
 * a ClassCastException once every lookup has passed.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemInboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.textView1.
   */
  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Holds the nested ConstraintLayout found under R.id.layout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Holds the view found under R.id.textView2.
   */
  @NonNull
  public final MaterialTextView textView2;

  /**
   * Holds the view found under R.id.imageView1.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * Holds the view under R.id.textView and imageView2 holds the one under R.id.imageView, so the
   * numeric suffixes on these fields do not follow their ids.
   */
  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final ImageView imageView2;

  public ItemInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textView1, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout layout, @NonNull MaterialTextView textView2,
      @NonNull ImageView imageView1, @NonNull MaterialTextView textView3,
      @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.checkBox = checkBox;
    this.layout = layout;
    this.textView2 = textView2;
    this.imageView1 = imageView1;
    this.textView3 = textView3;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation borrows parent's layout parameters without attaching. When attachToParent is true
   * the root is added by hand, so parent must be non-null.
   */
  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Barrier, frameLayout and view are required like the rest but have no fields. A tree lacking
    // the barrier fails before any other id is tried.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewFinder.findView(R.id.barrier, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = (MaterialTextView) ViewFinder.findView(R.id.textView1, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewFinder.findView(R.id.checkBox, rootView);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.frameLayout, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewFinder.findView(R.id.layout, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = (MaterialTextView) ViewFinder.findView(R.id.textView2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewFinder.findView(R.id.view, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewFinder.findView(R.id.imageView1, rootView);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView3 = (MaterialTextView) ViewFinder.findView(R.id.textView, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView2 = (ImageView) ViewFinder.findView(R.id.imageView, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast comes after all ten lookups, so a wrong root type is only detected once every
      // child has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemInboxBinding(root, textView1, checkBox, layout, textView2, imageView1,
          textView3, imageView2);
    }
    // id holds the first absent view's id, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
