/*
 * Gives the parking coupon screen typed references to its app bar, apply button, footer and a
 * fragment container under a ConstraintLayout root. inflate builds fragment_parking_coupon and
 * passes its root to bind, which looks up the four children in order and either constructs the
 * binding or throws, naming the first missing ID.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingCouponBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppBar appBar;

    public final MaterialButton applyButton;

    public final FooterLayout footerLayout;

    /**
     * This FragmentContainerView comes from coupon_fragment; this class only holds it and places
     * no fragment in it.
     */
    public final FragmentContainerView couponFragment;

    public FragmentParkingCouponBinding(final ConstraintLayout rootLayout, final AppBar appBar,
            final MaterialButton applyButton, final FooterLayout footerLayout,
            final FragmentContainerView couponFragment) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.applyButton = applyButton;
        this.footerLayout = footerLayout;
        this.couponFragment = couponFragment;
    }

    @Override
    public final View getRoot() {
        // This is the root handed to bind, the top of the inflated tree.
        return rootLayout;
    }

    public static FragmentParkingCouponBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentParkingCouponBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies LayoutParams; attachToParent true with a null parent makes
        // addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.fragment_parking_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentParkingCouponBinding bind(final View rootView) {
        // The order is app_bar, apply_button, footer_layout, coupon_fragment; id follows each
        // lookup, so when apply_button is missing the error names it and no later lookup runs.
        int id = R.id.app_bar;
        final AppBar appBar = ViewFinder.findViewById(R.id.app_bar, rootView);
        if (appBar != null) {
            id = R.id.apply_button;
            final MaterialButton applyButton = ViewFinder.findViewById(R.id.apply_button,
                    rootView);
            if (applyButton != null) {
                id = R.id.footer_layout;
                final FooterLayout footerLayout = ViewFinder.findViewById(R.id.footer_layout,
                        rootView);
                if (footerLayout != null) {
                    id = R.id.coupon_fragment;
                    final FragmentContainerView couponFragment = ViewFinder.findViewById(
                            R.id.coupon_fragment, rootView);
                    if (couponFragment != null) {
                        // Casting the root: a root that is not a ConstraintLayout throws
                        // ClassCastException, and only after all four lookups succeed.
                        return new FragmentParkingCouponBinding((ConstraintLayout) rootView, appBar,
                                applyButton, footerLayout, couponFragment);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
