/*
 * Binds the inbox reward layout to fields for an app bar, a ViewPager2, a Material TabLayout and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree from the layout resource.
 * bind fetches the four children by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentInboxRewardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBar appBar;

  /**
   * Bound from the reward_pager id, not a plain pager id, so the layout must use that id.
   */
  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final RecyclerView recycler;

  public FragmentInboxRewardBinding(ConstraintLayout rootView, AppBar appBar,
      ViewPager2 pager, TabLayout tabs, RecyclerView recycler) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pager = pager;
    this.tabs = tabs;
    this.recycler = recycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentInboxRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflation; false leaves adding to the caller.
   */
  public static FragmentInboxRewardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInboxRewardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.reward_pager;
      ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(id, rootView);
      if (tabs == null) {
        break missingId;
      }

      // The list is looked up last, so if both tabs and recycler are missing the message names
      // tabs.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentInboxRewardBinding((ConstraintLayout) rootView, appBar, pager, tabs,
          recycler);
    }
    // id still holds the failed lookup's id at this point, so the resource name always matches the
    // child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
