/*
 * Binds the fragment_badge_info layout: inflate builds the tree and bind fetches the app bar and
 * the content LinearLayout. It throws a NullPointerException naming whichever of those two ids is
 * missing first.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgeInfoBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppBar appBar;
    public final LinearLayout contentLayout;

    public FragmentBadgeInfoBinding(RelativeLayout rootView, AppBar appBar, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
    }

    public static FragmentBadgeInfoBinding bind(View view) {
        // missingId starts at the app bar and moves to contentLayout only once the app bar is
        // found, so the message reports the first absent id.
        int missingId = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            missingId = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(R.id.contentLayout, view);
            if (contentLayout != null) {
                // The root must be a RelativeLayout for this cast to succeed.
                return new FragmentBadgeInfoBinding((RelativeLayout) view, appBar, contentLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentBadgeInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBadgeInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // addView runs only when attachToParent is true, so viewGroup must be non-null in that
        // case.
        View root = layoutInflater.inflate(R.layout.fragment_badge_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
