/*
 * Binds the referee screen: a RelativeLayout root with an app bar, an included shimmer block and a
 * footnote text. bind checks the app bar, then a NestedScrollView that must exist but is not kept.
 * It then hands the included view to ViewShimmerTextBinding.bind and finally finds the footnote.
 * The first absent view ends the call with NullPointerException naming it.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentRefereeBinding implements ViewBinding {
    public final AppBar appBar;
    public final MaterialTextView description;
    public final RelativeLayout root;
    public final ViewShimmerTextBinding shimmerContent;

    /**
     * shimmerContent holds the included view's own binding rather than a single widget.
     */
    public FragmentRefereeBinding(RelativeLayout root, AppBar appBar, ViewShimmerTextBinding shimmerContent, MaterialTextView description) {
        this.root = root;
        this.appBar = appBar;
        this.shimmerContent = shimmerContent;
        this.description = description;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates without a parent, leaving the root detached.
     */
    public static FragmentRefereeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Inflation never attaches, so the view is added
     * only once.
     */
    public static FragmentRefereeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_referee, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentRefereeBinding bind(View view) {
        int i = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findChildViewById(R.id.appBar, view);
        if (appBar != null) {
            i = R.id.scrollView;
            if (((NestedScrollView) ViewFinder.findChildViewById(R.id.scrollView, view)) != null) {
                i = R.id.shimmerContent;
                View findChildViewById = ViewFinder.findChildViewById(R.id.shimmerContent, view);
                if (findChildViewById != null) {
                    // The nested binding is built before tvFootnote is checked, so an exception
                    // from it propagates before this method's own message.
                    ViewShimmerTextBinding bind = ViewShimmerTextBinding.bind(findChildViewById);
                    i = R.id.tvFootnote;
                    // The description field comes from id tvFootnote; if that view is missing, i
                    // already holds R.id.tvFootnote for the message.
                    MaterialTextView description = (MaterialTextView) ViewFinder.findChildViewById(R.id.tvFootnote, view);
                    if (description != null) {
                        return new FragmentRefereeBinding((RelativeLayout) view, appBar, bind, description);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
