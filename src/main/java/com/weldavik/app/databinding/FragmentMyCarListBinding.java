/*
 * Gives the car list screen typed references to its app bar, swipe-refresh container and
 * RecyclerView under a LinearLayout root. inflate builds fragment_my_car_list and passes its root
 * to bind, which looks these three up in order and either constructs the binding or throws, naming
 * the first missing ID.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentMyCarListBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final AppBar appBar;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView carList;

    public FragmentMyCarListBinding(final LinearLayout rootLayout, final AppBar appBar,
            final SwipeRefreshLayout swipeRefresh, final RecyclerView carList) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.swipeRefresh = swipeRefresh;
        this.carList = carList;
    }

    @Override
    public final View getRoot() {
        // This is the root passed to bind, so it is the top of the inflated tree.
        return rootLayout;
    }

    public static FragmentMyCarListBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyCarListBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // A parent only supplies LayoutParams here; attachToParent true with a null parent makes
        // addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.fragment_my_car_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyCarListBinding bind(final View rootView) {
        // Lookups stop at the first null, and id then names that view; with app_bar present but
        // swipe_refresh missing, car_list is never looked up.
        int id = R.id.app_bar;
        final AppBar appBar = ViewFinder.findViewById(R.id.app_bar, rootView);
        if (appBar != null) {
            id = R.id.swipe_refresh;
            final SwipeRefreshLayout swipeRefresh = ViewFinder.findViewById(R.id.swipe_refresh,
                    rootView);
            if (swipeRefresh != null) {
                id = R.id.car_list;
                final RecyclerView carList = ViewFinder.findViewById(R.id.car_list, rootView);
                if (carList != null) {
                    // Casting the root: a root that is not a LinearLayout throws
                    // ClassCastException, and only after all three lookups succeed.
                    return new FragmentMyCarListBinding((LinearLayout) rootView, appBar,
                            swipeRefresh, carList);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
