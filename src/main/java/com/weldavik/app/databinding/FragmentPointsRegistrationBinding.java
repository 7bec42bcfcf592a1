/*
 * Binds the points registration layout, exposing its app bar, tab bar and ViewPager2 through final
 * fields. inflate turns the layout resource into views and passes the root to bind. bind looks up
 * the three children in order and throws, naming the first absent ID, if any is missing.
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

public final class FragmentPointsRegistrationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBar appBar;
    public final TabBarLayout tabBar;
    public final ViewPager2 viewPager;

    public FragmentPointsRegistrationBinding(ConstraintLayout rootView, AppBar appBar, TabBarLayout tabBar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    public static FragmentPointsRegistrationBinding bind(View view) {
        // i follows the lookup in progress; if tabBar is absent, i already equals R.id.tabBar when
        // the throw is reached, so the message names tabBar and not appBar.
        int i = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            i = R.id.tabBar;
            TabBarLayout tabBar = (TabBarLayout) ViewFinder.findView(R.id.tabBar, view);
            if (tabBar != null) {
                i = R.id.view_pager;
                // The ID is view_pager, not viewPager, and it has to match the ID used in the
                // layout resource.
                ViewPager2 viewPager = (ViewPager2) ViewFinder.findView(R.id.view_pager, view);
                if (viewPager != null) {
                    // The layout's root element must be a ConstraintLayout; otherwise this cast
                    // throws a ClassCastException.
                    return new FragmentPointsRegistrationBinding((ConstraintLayout) view, appBar, tabBar, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentPointsRegistrationBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the inflated root is added to viewGroup, which then must be non-null.
     */
    public static FragmentPointsRegistrationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_points_registration, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
