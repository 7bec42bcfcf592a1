/*
 * Binds the item_licence_plate layout, whose root is itself a ShadowLayout, to the text view
 * showing the plate. bind requires one child, plateText, and exposes the root twice, as rootView
 * and as root. inflate builds the tree and passes it to bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemLicencePlateBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes one cast value for both.
   */
  @NonNull
  public final ShadowLayout root;

  @NonNull
  public final TextView textView;

  public ItemLicencePlateBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout root,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicencePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters. The root is added by hand only when attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static ItemLicencePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_licence_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLicencePlateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a wrong root type throws ClassCastException.
      // The break below can only happen after id has been set to R.id.plateText.
      ShadowLayout root = (ShadowLayout) rootView;

      id = R.id.plateText;
      TextView textView = (TextView) ViewFinder.findView(R.id.plateText, rootView);
      if (textView == null) {
        break missingId;
      }

      return new ItemLicencePlateBinding(root, root, textView);
    }
    // Only one id is ever searched, so a thrown message always names plateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
