/*
 * Binds the inbox list layout, whose root is a custom SwipeRefreshLayout, to fields for a
 * placeholder view and a RecyclerView. bind looks up both children by id, then reuses the root as
 * refreshLayout. If a child is missing, bind throws a NullPointerException with that child's
 * resource name.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentInboxListBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final PlaceholderView placeholder;

  public final RecyclerView recycler;

  /**
   * Same object as rootView, since bind passes the cast root for both parameters.
   */
  public final SwipeRefreshLayout refreshLayout;

  public FragmentInboxListBinding(SwipeRefreshLayout rootView,
      PlaceholderView placeholder, RecyclerView recycler,
      SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentInboxListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInboxListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInboxListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = (PlaceholderView) ViewFinder.findChildViewById(id, rootView);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not this
      // SwipeRefreshLayout fails here with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentInboxListBinding(refreshLayout, placeholder, recycler,
          refreshLayout);
    }
    // Only reached when the placeholder or recycler lookup broke out of the block; id names
    // whichever of the two was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
