/*
 * Binds the bottom navigation layout's FloatingActionButton and BottomNavigationView to fields.
 * inflate builds the tree detached, optionally adds it to a parent, and passes the root to bind.
 * bind requires both children and throws, naming the first one that is absent; otherwise it
 * returns a binding whose getRoot gives back the root ConstraintLayout.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class BottomNavigationViewBinding implements ViewBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ConstraintLayout rootView;

    public BottomNavigationViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fab,
            @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.fab = fab;
        this.bottomNavigation = bottomNavigation;
    }

    @NonNull
    public static BottomNavigationViewBinding bind(@NonNull View view) {
        // The fab is looked up first, so when both children are missing the message names
        // R.id.fab.
        int i = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(R.id.fab, view);
        if (fab != null) {
            // The root cast sits inside the fab check, so it runs only after fab is found. A
            // missing fab throws the missing-view message even when the root is of the wrong type.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewFinder.findChildViewById(R.id.bottom_navigation_view, view);
            if (bottomNavigation != null) {
                // The argument order matches the constructor: root, then fab, then bottom
                // navigation.
                return new BottomNavigationViewBinding(constraintLayout, fab, bottomNavigation);
            }
        }
        // i holds the last ID tried, which is the one whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the result is not attached to any hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so viewGroup only shapes layout params. attachToParent true with a null viewGroup
        // makes addView throw.
        View root = layoutInflater.inflate(R.layout.bottom_navigation_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
