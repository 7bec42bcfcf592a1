/*
 * Binds the fragment_parking_use_coupon layout to final fields for an app bar, two coupon buttons
 * and a coupon list on a ConstraintLayout root. bind looks up five IDs in order. A FooterLayout
 * under footer_layout must exist but is not kept. bind throws a NullPointerException naming the
 * first ID whose lookup returns null. Both inflate overloads end in bind, and getRoot returns the
 * root bind received.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingUseCouponBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppBar appBar;

    public final MaterialButton couponFirstButton;

    public final MaterialButton couponSecondButton;

    public final RecyclerView couponRecyclerView;

    public FragmentParkingUseCouponBinding(ConstraintLayout rootView, AppBar appBar, MaterialButton couponFirstButton, MaterialButton couponSecondButton, RecyclerView couponRecyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.couponFirstButton = couponFirstButton;
        this.couponSecondButton = couponSecondButton;
        this.couponRecyclerView = couponRecyclerView;
    }

    /**
     * The order is app_bar, coupon_first_button, coupon_second_button, footer_layout,
     * coupon_recycler_view. When the footer is missing, the list is never looked up, so the
     * message names footer_layout even if the list is also absent.
     */
    public static FragmentParkingUseCouponBinding bind(View view) {
        int missingId = R.id.app_bar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.app_bar, view);
        if (appBar != null) {
            missingId = R.id.coupon_first_button;
            MaterialButton couponFirstButton = (MaterialButton) ViewFinder.findView(R.id.coupon_first_button, view);
            if (couponFirstButton != null) {
                missingId = R.id.coupon_second_button;
                MaterialButton couponSecondButton = (MaterialButton) ViewFinder.findView(R.id.coupon_second_button, view);
                if (couponSecondButton != null) {
                    missingId = R.id.footer_layout;
                    // Here footer_layout is cast to FooterLayout, so a view of another type under
                    // that ID throws ClassCastException instead of reaching the null check.
                    if (((FooterLayout) ViewFinder.findView(R.id.footer_layout, view)) != null) {
                        missingId = R.id.coupon_recycler_view;
                        RecyclerView couponRecyclerView = (RecyclerView) ViewFinder.findView(R.id.coupon_recycler_view, view);
                        if (couponRecyclerView != null) {
                            return new FragmentParkingUseCouponBinding((ConstraintLayout) view, appBar, couponFirstButton, couponSecondButton, couponRecyclerView);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns missingId into its
        // package:id/name form for the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentParkingUseCouponBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // binding.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentParkingUseCouponBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached, then added to viewGroup only when attachToParent is
        // true. That requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_parking_use_coupon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
