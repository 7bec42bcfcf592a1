/*
 * Binds the fragment_badge_activities layout to a holder of typed views. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind fetches the app bar, placeholder
 * and recycler view by id, then stores them with the root in final fields. It checks the ids in a
 * fixed order and stops at the first lookup that returns null, throwing a NullPointerException
 * that names that id.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgeActivitiesBinding implements ViewBinding {
    public final AppBar appBar;

    public final PlaceholderView placeholderView;

    public final RecyclerView recyclerView;

    public final RelativeLayout rootView;

    public FragmentBadgeActivitiesBinding(RelativeLayout rootView, AppBar appBar, PlaceholderView placeholderView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
    }

    public static FragmentBadgeActivitiesBinding bind(View view) {
        // missingId is updated before each lookup, so on failure it holds the id that failed. For
        // example, if the app bar is found but the placeholder is not, the message names
        // R.id.placeholderView.
        int missingId = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            missingId = R.id.placeholderView;
            PlaceholderView placeholderView = (PlaceholderView) ViewFinder.findView(R.id.placeholderView, view);
            if (placeholderView != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, view);
                if (recyclerView != null) {
                    // The root is cast to RelativeLayout, so the layout's top-level view must be
                    // one, or this line throws ClassCastException.
                    return new FragmentBadgeActivitiesBinding((RelativeLayout) view, appBar, placeholderView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentBadgeActivitiesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBadgeActivitiesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so the view still gets layout parameters from
        // viewGroup. It is added to viewGroup only when attachToParent is true, which requires a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_badge_activities, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
