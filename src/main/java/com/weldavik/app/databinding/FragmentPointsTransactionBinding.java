/*
 * Binds the points transaction layout: a RelativeLayout root holding an app bar and a
 * RecyclerView. inflate passes the inflated root to bind. bind requires both children, stores them
 * with the root in final fields, and otherwise throws naming the missing ID.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentPointsTransactionBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppBar appBar;
    public final RecyclerView recyclerView;

    public FragmentPointsTransactionBinding(RelativeLayout relativeLayout, AppBar appBar, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    public static FragmentPointsTransactionBinding bind(View view) {
        // Updating i before each lookup lets the single throw below report whichever of the two
        // IDs was not found.
        int i = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, view);
            if (recyclerView != null) {
                // The root is cast to RelativeLayout, so this binding only wraps a view whose root
                // has that type.
                return new FragmentPointsTransactionBinding((RelativeLayout) view, appBar, recyclerView);
            }
        }
        // getResourceName gives the package:type/entry name of i, making the message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentPointsTransactionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaches to viewGroup only when attachToParent is true, so attachToParent true with a null viewGroup throws.
     */
    public static FragmentPointsTransactionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_points_transaction, viewGroup, false);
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
