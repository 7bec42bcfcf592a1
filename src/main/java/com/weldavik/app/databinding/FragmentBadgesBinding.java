/*
 * Binds the fragment_badges layout to a holder of the app bar, its AppBarLayout, the tab bar and a
 * ViewPager2. inflate builds the tree and passes the root to bind. bind checks the ids in fixed
 * order and stops at the first null lookup with a NullPointerException naming that id. The header
 * layout, the title and subtitle texts and the pager's top layout are required to exist but are
 * not kept.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgesBinding implements ViewBinding {
    public final AppBar appBar;
    public final AppBarLayout appBarLayout;
    public final TabBarLayout tabBar;
    public final ViewPager2 viewPager;

    public final RelativeLayout rootView;

    public FragmentBadgesBinding(RelativeLayout rootView, AppBar appBar, AppBarLayout appBarLayout, TabBarLayout tabBar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarLayout = appBarLayout;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    public static FragmentBadgesBinding bind(View view) {
        // missingId is set to each id just before its lookup, so the throw reports the first
        // absent one. For example, if the tab bar is found but subtitleText is not, the message
        // names R.id.subtitleText.
        int missingId = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            missingId = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(R.id.appBarLayout, view);
            if (appBarLayout != null) {
                missingId = R.id.headerLayout;
                // headerLayout and appBarTitleText are checked only for presence. Their casts
                // still throw ClassCastException if a view of another type has that id.
                if (((LinearLayoutCompat) ViewFinder.findView(R.id.headerLayout, view)) != null) {
                    missingId = R.id.appBarTitleText;
                    if (((DSTextView) ViewFinder.findView(R.id.appBarTitleText, view)) != null) {
                        missingId = R.id.tabBar;
                        TabBarLayout tabBar = (TabBarLayout) ViewFinder.findView(R.id.tabBar, view);
                        if (tabBar != null) {
                            missingId = R.id.subtitleText;
                            // subtitleText is only required to exist. No field holds it.
                            if (((DSTextView) ViewFinder.findView(R.id.subtitleText, view)) != null) {
                                missingId = R.id.viewPager;
                                ViewPager2 viewPager = (ViewPager2) ViewFinder.findView(R.id.viewPager, view);
                                if (viewPager != null) {
                                    missingId = R.id.viewPagerTopLayout;
                                    // viewPagerTopLayout is the last presence-only check before
                                    // the holder is built.
                                    if (((ConstraintLayout) ViewFinder.findView(R.id.viewPagerTopLayout, view)) != null) {
                                        // The root must be a RelativeLayout for this cast to
                                        // succeed.
                                        return new FragmentBadgesBinding((RelativeLayout) view, appBar, appBarLayout, tabBar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentBadgesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBadgesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // addView runs only when attachToParent is true, so viewGroup must be non-null then. The
        // single-argument inflate passes null and false.
        View root = layoutInflater.inflate(R.layout.fragment_badges, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
