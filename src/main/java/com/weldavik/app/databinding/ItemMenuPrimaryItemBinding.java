/*
 * Validates a list-row layout and wraps only its root ConstraintLayout. bind requires six
 * children, each looked up by id and cast to its widget type, and throws a NullPointerException
 * naming the first absent id; none of the found views are kept. The inflate overloads build
 * R.layout.item_member_parking_button and bind it, so that resource must contain all six ids.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemMenuPrimaryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMenuPrimaryItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPrimaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first required child is itself looked up as a ConstraintLayout, separately from the
      // root that is cast at the end.
      id = R.id.dialog_unique_code_content_container;
      ConstraintLayout ItemMenuPrimaryItemLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuPrimaryItemLayout == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      DSTextView ItemMenuPrimaryItemTitle = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuPrimaryItemTitle == null) {
        break missingId;
      }

      id = R.id.menu_item_title_barrier;
      // A Barrier is a ConstraintLayout helper, so this id must belong to a Barrier element or the
      // cast throws ClassCastException.
      Barrier ItemMenuPrimaryItemTitleBarrier = (Barrier) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuPrimaryItemTitleBarrier == null) {
        break missingId;
      }

      id = R.id.menu_item_unread;
      DSTextView ItemMenuPrimaryItemUnreadMessage = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuPrimaryItemUnreadMessage == null) {
        break missingId;
      }

      id = R.id.menu_item_icon;
      AppCompatImageView ItemMenuPrimaryIconImage = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuPrimaryIconImage == null) {
        break missingId;
      }

      id = R.id.menu_item_subtitle;
      DSTextView ItemMenuPrimaryItemSubtitle = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuPrimaryItemSubtitle == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ItemMenuPrimaryItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMenuPrimaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPrimaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params. When attaching is
    // requested, addView does it, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_member_parking_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
