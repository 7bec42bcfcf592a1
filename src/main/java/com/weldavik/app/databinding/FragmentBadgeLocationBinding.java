/*
 * Binds the fragment_badge_location layout to a holder of typed views. inflate builds the tree
 * from that layout and passes its root to bind. bind checks a chain of ids in fixed order, keeping
 * most views and requiring others only to exist. The first id whose lookup is null is reported in
 * a NullPointerException. Several fields are filled from ids whose names differ from the field
 * names, so the id each field reads from is noted beside it.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgeLocationBinding implements ViewBinding {
    public final AppBar appBar;
    /**
     * Filled from R.id.appBarTitle.
     */
    public final DSTextView titleText;
    /**
     * Filled from R.id.btn.
     */
    public final MaterialButton actionButton;
    public final FooterLayout footerLayout;
    /**
     * Filled from R.id.heading.
     */
    public final DSTextView descriptionText;
    /**
     * Filled from R.id.icon.
     */
    public final ImageView badgeImage;
    /**
     * Filled from R.id.point.
     */
    public final DSTextView subtitleText;
    /**
     * Filled from R.id.info.
     */
    public final FloatingActionButton fab;
    /**
     * Filled from R.id.subHeading.
     */
    public final DSTextView infoText;
    /**
     * Filled from R.id.scrollView and typed as NestedScrollView, so that cast must hold in the
     * layout.
     */
    public final NestedScrollView scrollView;

    public final RelativeLayout rootView;

    public FragmentBadgeLocationBinding(RelativeLayout rootView, AppBar appBar, DSTextView titleText, MaterialButton actionButton, FooterLayout footerLayout, DSTextView descriptionText, ImageView badgeImage, DSTextView subtitleText, FloatingActionButton fab, DSTextView infoText, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.descriptionText = descriptionText;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.fab = fab;
        this.infoText = infoText;
        this.scrollView = scrollView;
    }

    public static FragmentBadgeLocationBinding bind(View view) {
        // missingId tracks the id currently being looked up, so the throw at the end names the
        // first one that came back null.
        int missingId = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            missingId = R.id.appBarTitle;
            DSTextView titleText = (DSTextView) ViewFinder.findView(R.id.appBarTitle, view);
            if (titleText != null) {
                missingId = R.id.appBarTitleLayout;
                // appBarTitleLayout is only checked for presence. The LinearLayoutCompat cast
                // still rejects a view of another type with ClassCastException.
                if (((LinearLayoutCompat) ViewFinder.findView(R.id.appBarTitleLayout, view)) != null) {
                    missingId = R.id.btn;
                    MaterialButton actionButton = (MaterialButton) ViewFinder.findView(R.id.btn, view);
                    if (actionButton != null) {
                        missingId = R.id.badgeTopSection;
                        // badgeTopSection is a presence-only check, cast to ConstraintLayout.
                        if (((ConstraintLayout) ViewFinder.findView(R.id.badgeTopSection, view)) != null) {
                            missingId = R.id.footerLayout;
                            FooterLayout footerLayout = (FooterLayout) ViewFinder.findView(R.id.footerLayout, view);
                            if (footerLayout != null) {
                                missingId = R.id.heading;
                                DSTextView descriptionText = (DSTextView) ViewFinder.findView(R.id.heading, view);
                                if (descriptionText != null) {
                                    missingId = R.id.icon;
                                    ImageView badgeImage = (ImageView) ViewFinder.findView(R.id.icon, view);
                                    if (badgeImage != null) {
                                        missingId = R.id.point;
                                        DSTextView subtitleText = (DSTextView) ViewFinder.findView(R.id.point, view);
                                        if (subtitleText != null) {
                                            missingId = R.id.info;
                                            FloatingActionButton fab = (FloatingActionButton) ViewFinder.findView(R.id.info, view);
                                            if (fab != null) {
                                                missingId = R.id.subHeading;
                                                DSTextView infoText = (DSTextView) ViewFinder.findView(R.id.subHeading, view);
                                                if (infoText != null) {
                                                    missingId = R.id.scrollView;
                                                    NestedScrollView scrollView = (NestedScrollView) ViewFinder.findView(R.id.scrollView, view);
                                                    if (scrollView != null) {
                                                        missingId = R.id.topLayout;
                                                        // topLayout is the last id checked and is only
                                                        // required to exist. With no cast, any view type
                                                        // under it passes.
                                                        if (ViewFinder.findView(R.id.topLayout, view) != null) {
                                                            // Reached only when every lookup succeeded. The root
                                                            // must be a RelativeLayout for this cast.
                                                            return new FragmentBadgeLocationBinding((RelativeLayout) view, appBar, titleText, actionButton, footerLayout, descriptionText, badgeImage, subtitleText, fab, infoText, scrollView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentBadgeLocationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBadgeLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is added to viewGroup only when attachToParent is true, which then requires
        // viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_badge_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
