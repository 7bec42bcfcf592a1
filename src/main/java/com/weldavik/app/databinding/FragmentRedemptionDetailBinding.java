/*
 * Binds the redemption-detail layout, a RelativeLayout holding an app bar, a footer and two
 * included sub-layouts. After inflation, bind finds the app bar and footer directly. It then finds
 * each include's root view and delegates to ViewRewardDetailBinding.bind and
 * ViewRewardDetailRedeemBinding.bind, so the nested bindings' own checks run as part of this one.
 * A missing view here ends the call with NullPointerException.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRedemptionDetailBinding implements ViewBinding {
    public final AppBar appBar;
    public final FooterLayout footer;
    public final RelativeLayout root;
    public final ViewRewardDetailBinding rewardDetail;
    public final ViewRewardDetailRedeemBinding rewardDetailRedeem;

    public FragmentRedemptionDetailBinding(RelativeLayout root, AppBar appBar, FooterLayout footer, ViewRewardDetailBinding rewardDetail, ViewRewardDetailRedeemBinding rewardDetailRedeem) {
        this.root = root;
        this.appBar = appBar;
        this.footer = footer;
        this.rewardDetail = rewardDetail;
        this.rewardDetailRedeem = rewardDetailRedeem;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    public static FragmentRedemptionDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Inflation itself never attaches, so the view is
     * added exactly once.
     */
    public static FragmentRedemptionDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_redemption_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentRedemptionDetailBinding bind(View view) {
        int i = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findChildViewById(R.id.appBar, view);
        if (appBar != null) {
            i = R.id.footer;
            FooterLayout footer = (FooterLayout) ViewFinder.findChildViewById(R.id.footer, view);
            if (footer != null) {
                i = R.id.rewardDetail;
                View findChildViewById = ViewFinder.findChildViewById(R.id.rewardDetail, view);
                if (findChildViewById != null) {
                    // The nested bind runs before rewardDetailRedeem is looked up; any exception
                    // it throws propagates from the nested class, not from the message at the end
                    // of this method.
                    ViewRewardDetailBinding bind = ViewRewardDetailBinding.bind(findChildViewById);
                    i = R.id.rewardDetailRedeem;
                    View findChildViewById2 = ViewFinder.findChildViewById(R.id.rewardDetailRedeem, view);
                    if (findChildViewById2 != null) {
                        // The redeem include is bound inline as the last constructor argument, so
                        // a failure there surfaces while the arguments are evaluated, before
                        // construction.
                        return new FragmentRedemptionDetailBinding((RelativeLayout) view, appBar, footer, bind, ViewRewardDetailRedeemBinding.bind(findChildViewById2));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
