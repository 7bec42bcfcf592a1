/*
 * Binds the parking screen layout, whose root is a TitleLayout, and exposes only that root, once
 * as titleBar and once as rootLayout. bind still requires two fragment containers, duration_lister
 * and parking_fragment, to be found under the root and throws naming the first missing one, but
 * the binding keeps neither.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingBinding implements ViewBinding {
    public final TitleLayout titleBar;

    public final TitleLayout rootLayout;

    public FragmentParkingBinding(final TitleLayout titleBar, final TitleLayout rootLayout) {
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        // Returns the root itself, the same object held in rootLayout.
        return titleBar;
    }

    public static FragmentParkingBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentParkingBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is done explicitly below and needs a
        // non-null parent.
        final View root = inflater.inflate(R.layout.fragment_parking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentParkingBinding bind(final View rootView) {
        int id = R.id.duration_lister;
        final FragmentContainerView durationLister = ViewFinder.findViewById(
                R.id.duration_lister, rootView);
        if (durationLister != null) {
            id = R.id.parking_fragment;
            final FragmentContainerView parkingFragment = ViewFinder.findViewById(
                    R.id.parking_fragment, rootView);
            if (parkingFragment != null) {
                // The cast is reached only when both containers are found; a root of another type
                // throws ClassCastException.
                final TitleLayout rootLayout = (TitleLayout) rootView;
                return new FragmentParkingBinding((TitleLayout) rootView, rootLayout);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
