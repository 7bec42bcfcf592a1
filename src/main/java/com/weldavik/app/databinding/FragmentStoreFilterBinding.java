/*
 * Binds the store filter layout: app bar, a filter recycler and reset and apply buttons under a
 * RelativeLayout root. inflate hands the new tree to bind, which checks five ids in order and
 * throws naming the first that is missing; only four of those views become fields.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentStoreFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final MaterialButton applyButton;

  public FragmentStoreFilterBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull MaterialButton resetButton, @NonNull RecyclerView filterRecycler,
      @NonNull MaterialButton applyButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.resetButton = resetButton;
    this.filterRecycler = filterRecycler;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBar appBar = ViewFinder.findViewById(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      // bottomSheet is required as a FooterLayout but not stored, so the binding gives no handle
      // to it, while a layout without it still fails.
      id = R.id.bottomSheet;
      FooterLayout bottomSheet = ViewFinder.findViewById(R.id.bottomSheet, rootView);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewFinder.findViewById(R.id.reset_button, rootView);
      if (resetButton == null) {
        break missingId;
      }

      // filterRecycler is read from the recycler_view id, the same id name the other list layouts
      // in this package bind.
      id = R.id.recycler_view;
      RecyclerView filterRecycler = ViewFinder.findViewById(R.id.recycler_view, rootView);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MaterialButton applyButton = ViewFinder.findViewById(R.id.apply_button, rootView);
      if (applyButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other type throws ClassCastException.
      return new FragmentStoreFilterBinding((RelativeLayout) rootView, appBar, resetButton,
          filterRecycler, applyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
