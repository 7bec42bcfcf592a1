/*
 * Binds layout fragment_receipt_shop_list into typed fields, including a nested
 * ViewSearchBarBinding built from the search bar view. bind checks nine IDs in order and throws a
 * NullPointerException naming the first missing one. appBarLayout, listHintText, optionText,
 * podItems and podTitleText are required but not stored. The root must be a ConstraintLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptShopListBinding implements ViewBinding {
  public final LinearLayout listLayout;

  public final AppBar appBar;

  /**
   * A FastScrollRecyclerView, so the view with R.id.recyclerView must be of that class, or the
   * cast in bind throws ClassCastException.
   */
  public final FastScrollRecyclerView recyclerView;

  /**
   * A nested binding, not a View; its root is the view found by R.id.searchBar.
   */
  public final ViewSearchBarBinding searchBar;

  public final ConstraintLayout rootView;

  public FragmentReceiptShopListBinding(ConstraintLayout rootView,
      LinearLayout listLayout, AppBar appBar,
      FastScrollRecyclerView recyclerView, ViewSearchBarBinding searchBar) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentReceiptShopListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReceiptShopListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_receipt_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReceiptShopListBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so a break carries the ID of the child that came back
    // null.
    missingId: {
      id = R.id.listLayout;
      LinearLayout listLayout = (LinearLayout) ViewFinder.findView(R.id.listLayout, rootView);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // From here through podTitleText, the views are checked and cast but never stored, so each
      // must remain in the layout with a matching type.
      AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(R.id.appBarLayout, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.listHintText;
      DSTextView listHintText = (DSTextView) ViewFinder.findView(R.id.listHintText, rootView);
      if (listHintText == null) {
        break missingId;
      }

      id = R.id.optionText;
      DSTextView optionText = (DSTextView) ViewFinder.findView(R.id.optionText, rootView);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.podItems;
      FlexboxLayout podItems = (FlexboxLayout) ViewFinder.findView(R.id.podItems, rootView);
      if (podItems == null) {
        break missingId;
      }

      id = R.id.podTitleText;
      DSTextView podTitleText = (DSTextView) ViewFinder.findView(R.id.podTitleText, rootView);
      if (podTitleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewFinder.findView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // Looked up as a plain View, because only its nested binding is kept.
      View searchBar = ViewFinder.findView(R.id.searchBar, rootView);
      if (searchBar == null) {
        break missingId;
      }
      // Any exception from ViewSearchBarBinding.bind is not caught here and leaves this method
      // directly, bypassing the missing-ID message.
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      // Reached only when all nine lookups have succeeded. The root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new FragmentReceiptShopListBinding((ConstraintLayout) rootView, listLayout, appBar,
          recyclerView, binding_searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
