/*
 * Wraps a layout whose root is itself a FlexboxLayout, with no child lookups. bind casts the given
 * root and stores that one object in both fields, and the inflate overloads create
 * R.layout.item_menu_footer and pass it to bind.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import com.weldavik.app.R;

public final class ItemMenuFooterBinding implements ViewBinding {
  @NonNull
  public final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout layout;

  public ItemMenuFooterBinding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFooterBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message rootView; a non-null
    // root that is not a FlexboxLayout fails instead with ClassCastException on the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlexboxLayout layout = (FlexboxLayout) rootView;

    return new ItemMenuFooterBinding(layout, layout);
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
