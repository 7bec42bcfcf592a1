/*
 * Wraps the item_settings_section_divider layout, whose root is the only view the binding keeps.
 * inflate creates it and bind stores it, accepting any View type and checking no child ids.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsSectionDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemSettingsSectionDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated divider root is returned, ready for bind.
    View root = inflater.inflate(R.layout.item_settings_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSectionDividerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null can still arrive; this check throws with the
    // message rootView instead of storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is done, so any view can serve as the root.
    return new ItemSettingsSectionDividerBinding(rootView);
  }
}
