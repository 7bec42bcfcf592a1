/*
 * Binds the item_member_parking_button layout: one button inside a FrameLayout root. inflate
 * creates the tree and hands it to bind. bind looks up the single required id and either returns
 * the wrapper or throws naming that id.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMemberParkingButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  public ItemMemberParkingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberParkingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters without attaching. When attachToParent is true the root is
   * added by hand, so parent must be non-null.
   */
  @NonNull
  public static ItemMemberParkingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_parking_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberParkingButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only R.id.button searched, any missing-view exception names that id.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewFinder.findView(R.id.button, rootView);
      if (button == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the button has been
      // found.
      return new ItemMemberParkingButtonBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
