/*
 * Binds layout fragment_receipt_approval_status into typed fields, including a nested
 * ViewSearchBarBinding for the search bar. bind looks up each child in order and throws a
 * NullPointerException naming the first missing ID. On success it builds the binding through the
 * constructor and then sets filterView separately. filterView is the only mutable field, and bind
 * is the only method here that fills it.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptApprovalStatusBinding implements ViewBinding {
  public final PlaceholderView placeholderView;

  public final MaterialButton actionButton;

  public final RecyclerView recyclerView;

  /**
   * A nested binding built by ViewSearchBarBinding.bind from the view with R.id.searchBar, not
   * that view itself.
   */
  public final ViewSearchBarBinding searchBar;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * bind casts the root to RelativeLayout, so the layout must have a RelativeLayout at the top.
   */
  public final RelativeLayout rootView;

  /** The date filter that ReceiptApprovalStatusFragment opens the calendar from. */
  public MaterialButton filterView;

  /**
   * filterView is not a parameter, so a binding made through this constructor directly has
   * filterView null until something assigns it.
   */
  public FragmentReceiptApprovalStatusBinding(RelativeLayout rootView,
      PlaceholderView placeholderView, MaterialButton actionButton,
      RecyclerView recyclerView, ViewSearchBarBinding searchBar,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentReceiptApprovalStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReceiptApprovalStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. If attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_receipt_approval_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReceiptApprovalStatusBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the last ID tried, so breaking out of this block reports exactly the lookup
    // that returned null.
    missingId: {
      id = R.id.placeholderView;
      PlaceholderView placeholderView = (PlaceholderView) ViewFinder.findView(R.id.placeholderView, rootView);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewFinder.findView(R.id.actionButton, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewFinder.findView(R.id.searchBar, rootView);
      if (searchBar == null) {
        break missingId;
      }
      // Runs as soon as the search bar view is found. If ViewSearchBarBinding.bind throws,
      // swipeRefreshLayout and filterView are never checked.
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findView(R.id.swipeRefreshLayout, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // filterView is required as well: a layout without it fails bind with this ID, even though
      // the constructor does not take it.
      id = R.id.filterView;
      MaterialButton filterView = (MaterialButton) ViewFinder.findView(R.id.filterView, rootView);
      if (filterView == null) {
        break missingId;
      }

      FragmentReceiptApprovalStatusBinding binding = new FragmentReceiptApprovalStatusBinding((RelativeLayout) rootView, placeholderView,
          actionButton, recyclerView, binding_searchBar, swipeRefreshLayout);
      // Set after construction because the constructor has no slot for it. The binding is returned
      // only once this assignment is done.
      binding.filterView = filterView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only filterView were absent, every earlier check would pass and the message
    // would name filterView in package:id/filterView form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
