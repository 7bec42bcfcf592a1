/*
 * Binds the redemptions layout: a LinearLayout root containing an AppBar, a TabBarLayout and a
 * ViewPager2. inflate creates the tree and attaches it only when asked. bind then looks up the
 * three children in order and throws NullPointerException naming the first one missing.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRedemptionsBinding implements ViewBinding {
    public final AppBar appBar;
    public final LinearLayout root;
    public final TabBarLayout tabBar;
    public final ViewPager2 viewPager;

    public FragmentRedemptionsBinding(LinearLayout root, AppBar appBar, TabBarLayout tabBar, ViewPager2 viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates with a null parent and does not attach.
     */
    public static FragmentRedemptionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The view is attached here only, never by the
     * inflate call.
     */
    public static FragmentRedemptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_redemptions, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentRedemptionsBinding bind(View view) {
        // i is updated before each lookup, so with appBar present and tabBar absent the thrown
        // message names R.id.tabBar.
        int i = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findChildViewById(R.id.appBar, view);
        if (appBar != null) {
            i = R.id.tabBar;
            TabBarLayout tabBar = (TabBarLayout) ViewFinder.findChildViewById(R.id.tabBar, view);
            if (tabBar != null) {
                i = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.viewPager, view);
                if (viewPager != null) {
                    // The root is cast to LinearLayout only after all children are found; a root
                    // of another class fails with ClassCastException instead.
                    return new FragmentRedemptionsBinding((LinearLayout) view, appBar, tabBar, viewPager);
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
