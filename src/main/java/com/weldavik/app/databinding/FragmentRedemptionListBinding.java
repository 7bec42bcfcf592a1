/*
 * Binds the redemption-list layout: a ConstraintLayout root with a placeholder view, a
 * RecyclerView and a SwipeRefreshLayout, all three kept as fields. inflate builds the tree,
 * attaches it only on request, and bind resolves placeholder, recyclerView and refreshLayout in
 * that order. It throws NullPointerException naming the first one absent.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRedemptionListBinding implements ViewBinding {
    public final PlaceholderView placeholder;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout root;

    public FragmentRedemptionListBinding(ConstraintLayout root, PlaceholderView placeholder, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Parentless inflation; the root is returned unattached.
     */
    public static FragmentRedemptionListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Adding happens here only, because inflate is
     * always told not to attach.
     */
    public static FragmentRedemptionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_redemption_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentRedemptionListBinding bind(View view) {
        // i tracks the current lookup; for example, if placeholder and recyclerView resolve but
        // refreshLayout does not, the message carries the resource name of R.id.refreshLayout.
        int i = R.id.placeholder;
        PlaceholderView placeholder = (PlaceholderView) ViewFinder.findChildViewById(R.id.placeholder, view);
        if (placeholder != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView, view);
            if (recyclerView != null) {
                i = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, view);
                if (refreshLayout != null) {
                    // Casting the root means bind accepts only a ConstraintLayout or a subclass of
                    // it; any other root throws ClassCastException.
                    return new FragmentRedemptionListBinding((ConstraintLayout) view, placeholder, recyclerView, refreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
