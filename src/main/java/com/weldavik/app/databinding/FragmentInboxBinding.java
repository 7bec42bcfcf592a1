/*
 * Binds the inbox screen layout to fields for its app bar, app bar layout, footer, six Material
 * buttons, content and bottom layouts, tab bar and pager. inflate creates the view tree from the
 * layout resource and passes its root to bind. bind looks up fourteen child ids in a fixed order
 * and keeps thirteen of them. It throws a NullPointerException naming the first id whose lookup
 * returns null, so no partial binding is ever returned.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentInboxBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  public final ConstraintLayout rootView;

  /**
   * Custom AppBar widget, distinct from appBarLayout below, which is the Material AppBarLayout
   * bound from app_bar_layout.
   */
  public final AppBar appBar;

  public final AppBarLayout appBarLayout;

  public final FooterLayout footer;

  /**
   * The six buttons are bound from first_button through sixth_button, and the constructor takes
   * them interleaved with contentLayout. Argument order therefore matters: swapping two same-typed
   * arguments still compiles but binds the wrong views.
   */
  public final MaterialButton firstButton;

  public final ConstraintLayout contentLayout;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  public final MaterialButton sixthButton;

  public final ConstraintLayout bottomLayout;

  public final TabBarLayout tabBar;

  public final ViewPager2 pager;

  public FragmentInboxBinding(ConstraintLayout rootView, AppBar appBar,
      AppBarLayout appBarLayout, FooterLayout footer,
      MaterialButton firstButton, ConstraintLayout contentLayout,
      MaterialButton secondButton, MaterialButton thirdButton,
      MaterialButton fourthButton, MaterialButton fifthButton,
      MaterialButton sixthButton, ConstraintLayout bottomLayout,
      TabBarLayout tabBar, ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.footer = footer;
    this.firstButton = firstButton;
    this.contentLayout = contentLayout;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.bottomLayout = bottomLayout;
    this.tabBar = tabBar;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params until a caller adds
   * it somewhere.
   */
  public static FragmentInboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup so the throw below can report it. The first null
   * ends binding, and later ids are never looked up.
   */
  public static FragmentInboxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      FooterLayout footer = (FooterLayout) ViewFinder.findChildViewById(id, rootView);
      if (footer == null) {
        break missingId;
      }

      id = R.id.first_button;
      MaterialButton firstButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // The nested scroll layout, a CoordinatorLayout, is required for binding to succeed but is
      // not stored, so callers reach it only through the view tree.
      id = R.id.nested_scroll_layout;
      CoordinatorLayout nestedScrollLayout = (CoordinatorLayout) ViewFinder.findChildViewById(id, rootView);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton thirdButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      MaterialButton fourthButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifth_button;
      MaterialButton fifthButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.sixth_button;
      MaterialButton sixthButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabBarLayout tabBar = (TabBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
      if (pager == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass.
      return new FragmentInboxBinding((ConstraintLayout) rootView, appBar, appBarLayout, footer,
          firstButton, contentLayout, secondButton, thirdButton, fourthButton, fifthButton,
          sixthButton, bottomLayout, tabBar, pager);
    }
    // id still holds the lookup that failed. For example, if the footer lookup returned null, the
    // message names the footer resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
