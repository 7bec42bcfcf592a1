/*
 * Binds the fragment_happenings_list layout: a ConstraintLayout root with a placeholder, a
 * RecyclerView and a SwipeRefreshLayout found as a child rather than as the root. The placeholder
 * child is wrapped in its own FragmentPlaceholderBinding, so callers reach its views through that
 * nested binding. bind throws a NullPointerException naming the first of the three IDs it cannot
 * find.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentHappeningsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This field is a nested binding rather than a View, built from the view found under
     * R.id.fragment_wallet_payment_record_placeholder_view.
     */
    @NonNull
    public final FragmentPlaceholderBinding placeholder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentHappeningsListBinding(@NonNull final ConstraintLayout rootView, @NonNull final FragmentPlaceholderBinding placeholder, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHappeningsListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHappeningsListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_happenings_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHappeningsListBinding bind(@NonNull final View rootView) {
        // The placeholder is wrapped in its own FragmentPlaceholderBinding as soon as it is found,
        // before recycler_view is looked up.
        int id = R.id.fragment_wallet_payment_record_placeholder_view;
        final View placeholderView = ViewFinder.findChildViewById(R.id.fragment_wallet_payment_record_placeholder_view, rootView);
        if (placeholderView != null) {
            // Because this nested bind runs first, any exception it raises about the placeholder's
            // contents surfaces ahead of a missing list or refresh view.
            final FragmentPlaceholderBinding placeholder = FragmentPlaceholderBinding.bind(placeholderView);
            id = R.id.recycler_view;
            final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                // Unlike FragmentBadgesListBinding, swipe_refresh here is a child found by ID, so
                // the root can be a ConstraintLayout.
                final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.swipe_refresh, rootView);
                if (swipeRefresh != null) {
                    return new FragmentHappeningsListBinding((ConstraintLayout) rootView, placeholder, recyclerView, swipeRefresh);
                }
            }
        }
        // With the placeholder and recycler_view found but swipe_refresh missing, id is
        // R.id.swipe_refresh and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
