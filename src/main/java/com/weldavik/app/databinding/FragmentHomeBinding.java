/*
 * Wraps the home screen layout in an object whose final fields hold its views, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind fetches each required child by id, wraps three
 * included sections in their own binding objects, and passes everything to the constructor. A
 * missing child stops binding with a NullPointerException naming that id, so a caller gets either
 * a complete binding or none.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so a layout with any
   * other top element fails with ClassCastException before the constructor runs.
   */
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included announcement view, built by that binding's own bind from the
   * child found under the announcement id.
   */
  public final ViewAnnouncementBinding announcement;

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final ViewHomePostLoginBinding postLoginSection;

  /**
   * Bound from the plain recycler id, while recyclerSecondary comes from recycler_secondary.
   */
  public final RecyclerView recyclerPrimary;

  public final RecyclerView recyclerSecondary;

  public final ViewHomePreLoginBinding preLoginSection;

  public final TabBarLayout tabBar;

  public final View separator;

  public final ViewPager2 pager;

  public final ProgressBar progressBar;

  public final ConstraintLayout container;

  public FragmentHomeBinding(RelativeLayout rootView,
      ViewAnnouncementBinding announcement, AppBarLayout appBar,
      CoordinatorLayout coordinator, ViewHomePostLoginBinding postLoginSection,
      RecyclerView recyclerPrimary, RecyclerView recyclerSecondary,
      ViewHomePreLoginBinding preLoginSection, TabBarLayout tabBar,
      View separator, ViewPager2 pager, ProgressBar progressBar,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.postLoginSection = postLoginSection;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.preLoginSection = preLoginSection;
    this.tabBar = tabBar;
    this.separator = separator;
    this.pager = pager;
    this.progressBar = progressBar;
    this.container = container;
  }

  /**
   * Returns the same RelativeLayout that was given to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * until something adds it to a parent.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view. The add happens next only on request, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    int id;
    // Each step below assigns id before its lookup, so when a lookup returns null the break leaves
    // id naming the view that was missing. The order of lookups decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.announcement;
      View announcement = ViewFinder.findChildViewById(id, rootView);
      if (announcement == null) {
        break missingId;
      }
      ViewAnnouncementBinding binding_announcement = ViewAnnouncementBinding.bind(announcement);

      id = R.id.app_bar_layout;
      AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(id, rootView);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.post_login_section;
      View postLoginSection = ViewFinder.findChildViewById(id, rootView);
      if (postLoginSection == null) {
        break missingId;
      }
      ViewHomePostLoginBinding binding_postLoginSection = ViewHomePostLoginBinding.bind(postLoginSection);

      id = R.id.recycler;
      RecyclerView recyclerPrimary = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = R.id.recycler_secondary;
      RecyclerView recyclerSecondary = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = R.id.pre_login_section;
      View preLoginSection = ViewFinder.findChildViewById(id, rootView);
      if (preLoginSection == null) {
        break missingId;
      }
      ViewHomePreLoginBinding binding_preLoginSection = ViewHomePreLoginBinding.bind(preLoginSection);

      id = R.id.tab_bar;
      TabBarLayout tabBar = (TabBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewFinder.findChildViewById(id, rootView);
      if (separator == null) {
        break missingId;
      }

      // The scroll container must be present for binding to succeed, but it is not kept in any
      // field of the binding.
      id = R.id.scroll_container;
      LinearLayoutCompat scrollContainer = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed.
      return new FragmentHomeBinding((RelativeLayout) rootView, binding_announcement, appBar,
          coordinator, binding_postLoginSection, recyclerPrimary, recyclerSecondary,
          binding_preLoginSection, tabBar, separator, pager, progressBar, container);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message names the id as it appears in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
