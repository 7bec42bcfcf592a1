/*
 * Binds the item_member_parking_action row: two text views and an icon on a ConstraintLayout root.
 * ItemInCarParkingBinding.bind calls this bind on each embedded copy of the row, so a child
 * missing there is reported through this method. inflate builds a standalone row and forwards it
 * to bind, which throws on the first absent id.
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

import androidx.viewbinding.ViewBinding;

public final class ItemMemberParkingActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.description.
   */
  @NonNull
  public final DSTextView textView1;

  /**
   * Holds the view found under R.id.textView.
   */
  @NonNull
  public final DSTextView textView2;

  @NonNull
  public final ImageView imageView;

  public ItemMemberParkingActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView textView1, @NonNull DSTextView textView2, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberParkingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters. attachToParent true adds the root afterwards
   * and requires a non-null parent.
   */
  @NonNull
  public static ItemMemberParkingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_parking_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberParkingActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Searches description, textView, imageView in that order. When this row is embedded, the
    // failing id reported is the child's, not the id of the include.
    missingId: {
      id = R.id.description;
      DSTextView textView1 = (DSTextView) ViewFinder.findView(R.id.description, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView;
      DSTextView textView2 = (DSTextView) ViewFinder.findView(R.id.textView, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewFinder.findView(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so it fails only for a tree whose root is not
      // a ConstraintLayout.
      return new ItemMemberParkingActionBinding((ConstraintLayout) rootView, textView1, textView2,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
