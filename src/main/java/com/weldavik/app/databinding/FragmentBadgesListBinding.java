/*
 * Holds typed references to the views of the fragment_badges_list layout, whose root is a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child and throws if one is absent.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgesListBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;
    @NonNull
    public final PlaceholderView placeholder;
    @NonNull
    public final DSMaterialButton retryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes rootView and swipeRefresh as separate parameters, but bind passes the same
     * SwipeRefreshLayout instance for both.
     */
    public FragmentBadgesListBinding(@NonNull final SwipeRefreshLayout rootView, @NonNull final PlaceholderView placeholder, @NonNull final DSMaterialButton retryButton, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBadgesListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching, then adds the root to parent only when attachToParent is
     * true, so parent must be non-null in that case or addView fails.
     */
    @NonNull
    public static FragmentBadgesListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_badges_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBadgesListBinding bind(@NonNull final View rootView) {
        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // exception names exactly that view. For example, with placeholder present but
        // retry_button absent, the message ends in the resource name for retry_button and
        // recycler_view is never searched.
        int id = R.id.placeholder;
        final PlaceholderView placeholder = (PlaceholderView) ViewFinder.findChildViewById(R.id.placeholder, rootView);
        if (placeholder != null) {
            id = R.id.retry_button;
            final DSMaterialButton retryButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.retry_button, rootView);
            if (retryButton != null) {
                id = R.id.recycler_view;
                final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, rootView);
                if (recyclerView != null) {
                    // The root itself serves as the swipe-refresh view, so the layout root must be
                    // a SwipeRefreshLayout or this cast throws ClassCastException.
                    final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
                    return new FragmentBadgesListBinding(swipeRefresh, placeholder, retryButton, recyclerView, swipeRefresh);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
