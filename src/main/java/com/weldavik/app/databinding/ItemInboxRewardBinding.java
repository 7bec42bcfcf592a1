/*
 * Binds the item_inbox_reward layout to its two text views on a ConstraintLayout root. bind checks
 * three ids in order: the icon first, then the two texts. It throws naming the first absent one.
 * inflate creates the tree and passes it to bind, and the object keeps only the resulting
 * references.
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

import androidx.viewbinding.ViewBinding;

public final class ItemInboxRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.textView1.
   */
  @NonNull
  public final MaterialTextView textView1;

  /**
   * Holds the view found under R.id.textView, not one under a textView2 id.
   */
  @NonNull
  public final MaterialTextView textView2;

  public ItemInboxRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textView1, @NonNull MaterialTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters during inflation. attachToParent true adds the root afterwards
   * and needs a non-null parent.
   */
  @NonNull
  public static ItemInboxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inbox_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The view under R.id.icon must exist and is cast to ImageView, but it is not passed to the
    // constructor.
    missingId: {
      id = R.id.icon;
      ImageView imageView = (ImageView) ViewFinder.findView(R.id.icon, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = (MaterialTextView) ViewFinder.findView(R.id.textView1, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView2 = (MaterialTextView) ViewFinder.findView(R.id.textView, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before any ClassCastException from a
      // wrong root type.
      return new ItemInboxRewardBinding((ConstraintLayout) rootView, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
