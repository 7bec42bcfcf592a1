/*
 * Binds the store list screen: app bar, search bar with its own nested binding, swipe-refresh
 * container, fast-scroll recycler and placeholder, under a RelativeLayout root. Both inflate
 * overloads end in bind, which resolves every required child by id in a fixed order and throws
 * naming the first missing one. A returned binding therefore has all fields set, and callers need
 * no null checks.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldavik.app.R;
import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.SwipeRefreshLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final ViewSearchBarBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppBar appBar,
      @NonNull PlaceholderView placeholder, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull ViewSearchBarBinding searchBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; the addView
    // below attaches only when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: content_layout
      // is checked first, swipe_refresh last.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewFinder.findViewById(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBar appBar = ViewFinder.findViewById(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewFinder.findViewById(R.id.placeholder, rootView);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewFinder.findViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The search bar is found as a plain View and then wrapped by ViewSearchBarBinding.bind, so
      // callers reach its children through the searchBar field rather than through this binding.
      View searchBar = ViewFinder.findViewById(R.id.search_bar, rootView);
      if (searchBar == null) {
        break missingId;
      }
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findViewById(R.id.swipe_refresh, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException here.
      return new FragmentStoreBinding((RelativeLayout) rootView, contentLayout, appBar, placeholder,
          recyclerView, binding_searchBar, swipeRefresh);
    }
    // Reached only through a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
