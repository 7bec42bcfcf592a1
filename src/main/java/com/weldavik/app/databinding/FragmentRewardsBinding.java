/*
 * Holds typed references to the rewards screen's views, built by inflating its layout or by
 * binding an existing view tree. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and throws if any is absent, so a constructed instance has every
 * field set.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.ShadowLayout;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TabBarLayout tabBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ShadowLayout shadowLayout, @NonNull TabBarLayout tabBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.shadowLayout = shadowLayout;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the inflater uses parent only for layout parameters; attaching is
    // done by hand below, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block reports the first missing
    // view in lookup order: a layout lacking both tab_bar and viewPager names tab_bar.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = ViewFinder.findViewById(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      // button_back is only checked for presence and is not stored, yet a missing one still makes
      // bind throw.
      id = R.id.button_back;
      MaterialButton buttonBack = ViewFinder.findViewById(R.id.button_back, rootView);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewFinder.findViewById(R.id.shadow_layout, rootView);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabBarLayout tabBar = ViewFinder.findViewById(R.id.tab_bar, rootView);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewFinder.findViewById(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentRewardsBinding((ConstraintLayout) rootView, appBar, shadowLayout, tabBar,
          viewPager);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
