/*
 * Gives the main screen typed references to its app bar, bottom navigation bar and navigation
 * drawer, all under a DrawerLayout root. inflate builds fragment_main and passes its root to bind,
 * which looks up the three children in order and either constructs the binding or throws, naming
 * the first one missing.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.menu.NavigationDrawer;
import com.weldavik.app.widget.base.navigation.BottomNavigationBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainBinding implements ViewBinding {
    public final DrawerLayout rootDrawer;

    public final AppBar appBar;

    public final BottomNavigationBar bottomNavigation;

    public final NavigationDrawer navigationDrawer;

    public FragmentMainBinding(final DrawerLayout rootDrawer, final AppBar appBar,
            final BottomNavigationBar bottomNavigation, final NavigationDrawer navigationDrawer) {
        this.rootDrawer = rootDrawer;
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.navigationDrawer = navigationDrawer;
    }

    @Override
    public final View getRoot() {
        // rootDrawer is the root handed to bind, so this returns the top of the inflated tree.
        return rootDrawer;
    }

    public static FragmentMainBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // A parent only supplies LayoutParams here; attachToParent true with a null parent makes
        // addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainBinding bind(final View rootView) {
        // Because id is updated before each lookup and lookups stop at the first failure, a
        // missing bottom_navigation is reported even when navigation_drawer is missing too.
        int id = R.id.app_bar;
        final AppBar appBar = ViewFinder.findViewById(R.id.app_bar, rootView);
        if (appBar != null) {
            id = R.id.bottom_navigation;
            final BottomNavigationBar bottomNavigation =
                    ViewFinder.findViewById(R.id.bottom_navigation, rootView);
            if (bottomNavigation != null) {
                id = R.id.navigation_drawer;
                final NavigationDrawer navigationDrawer =
                        ViewFinder.findViewById(R.id.navigation_drawer, rootView);
                if (navigationDrawer != null) {
                    // Casting the root: a root that is not a DrawerLayout throws
                    // ClassCastException, and only after all three lookups succeed.
                    return new FragmentMainBinding((DrawerLayout) rootView, appBar,
                            bottomNavigation, navigationDrawer);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
