/*
 * Binds the fragment_happenings layout: a LinearLayout root holding an app bar, an AppBarLayout, a
 * tab bar and a ViewPager2. bind checks five children in order (appbar, appbar_layout,
 * coordinatorLayout, tabbar, view_pager) and throws a NullPointerException naming the first one
 * absent. The CoordinatorLayout is required but not kept in the binding.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentHappeningsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppBar appbar;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final TabBarLayout tabbar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order matches field order and the lookup order in bind, leaving out the
     * CoordinatorLayout.
     */
    public FragmentHappeningsBinding(@NonNull final LinearLayout rootView, @NonNull final AppBar appbar, @NonNull final AppBarLayout appbarLayout, @NonNull final TabBarLayout tabbar, @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.appbarLayout = appbarLayout;
        this.tabbar = tabbar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHappeningsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHappeningsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is handed to inflate only to supply layout params, since attach is always false
        // there; attaching happens only through the addView below.
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_happenings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHappeningsBinding bind(@NonNull final View rootView) {
        int id = R.id.appbar;
        final AppBar appbar = (AppBar) ViewFinder.findChildViewById(R.id.appbar, rootView);
        if (appbar != null) {
            id = R.id.appbar_layout;
            final AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.findChildViewById(R.id.appbar_layout, rootView);
            if (appbarLayout != null) {
                // The coordinator is tested inline, with the cast and null check in one expression
                // and the reference dropped. A missing coordinatorLayout fails with its own ID,
                // and tabbar and view_pager are then never searched.
                id = R.id.coordinatorLayout;
                if ((CoordinatorLayout) ViewFinder.findChildViewById(R.id.coordinatorLayout, rootView) != null) {
                    id = R.id.tabbar;
                    final TabBarLayout tabbar = (TabBarLayout) ViewFinder.findChildViewById(R.id.tabbar, rootView);
                    if (tabbar != null) {
                        id = R.id.view_pager;
                        final ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.view_pager, rootView);
                        if (viewPager != null) {
                            // All five checks have passed here; the root must be a LinearLayout
                            // for this cast to succeed.
                            return new FragmentHappeningsBinding((LinearLayout) rootView, appbar, appbarLayout, tabbar, viewPager);
                        }
                    }
                }
            }
        }
        // Example: appbar and appbar_layout are found but coordinatorLayout is absent. id is
        // R.id.coordinatorLayout, so the message ends in that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
