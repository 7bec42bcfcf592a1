/*
 * Binds layout fragment_receipt_tutorial, which has a ConstraintLayout root holding an app bar, a
 * TabBarLayout and a ViewPager2. bind looks up each child by ID and throws a NullPointerException
 * naming the first missing one; otherwise it returns all three in a new binding.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptTutorialBinding implements ViewBinding {
  public final AppBar appBar;

  public final TabBarLayout tabBar;

  public final ViewPager2 viewPager;

  public final ConstraintLayout rootView;

  public FragmentReceiptTutorialBinding(ConstraintLayout rootView,
      AppBar appBar, TabBarLayout tabBar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentReceiptTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReceiptTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_receipt_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReceiptTutorialBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of another type throws ClassCastException
      // before tabBar and viewPager are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tabBar;
      TabBarLayout tabBar = (TabBarLayout) ViewFinder.findView(R.id.tabBar, rootView);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findView(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Reuses rootLayout, the root already cast above, instead of casting again.
      return new FragmentReceiptTutorialBinding(rootLayout, appBar, tabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if viewPager were absent, the message would end with its full resource name in
    // package:id/viewPager form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
