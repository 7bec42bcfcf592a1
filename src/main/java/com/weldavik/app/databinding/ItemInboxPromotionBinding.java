/*
 * Verifies that an item_inbox_promotion tree has its five required children and wraps only its
 * root ConstraintLayout. Callers needing a child view must find it themselves. inflate builds the
 * tree and forwards it to bind, which returns the wrapper or throws naming the first absent id.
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

public final class ItemInboxPromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored; none of the children that bind checks reach the constructor.
   */
  public ItemInboxPromotionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. With attachToParent true the root is added afterwards,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemInboxPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inbox_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxPromotionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks textView1, textView2, view, textView and imageView in that order. If textView1 and
    // textView2 exist but view does not, the message names R.id.view.
    missingId: {
      id = R.id.textView1;
      MaterialTextView textView1 = (MaterialTextView) ViewFinder.findView(R.id.textView1, rootView);
      if (textView1 == null) {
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

      id = R.id.textView;
      MaterialTextView textView3 = (MaterialTextView) ViewFinder.findView(R.id.textView, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewFinder.findView(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a missing child is reported
      // before a wrong root type.
      return new ItemInboxPromotionBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
