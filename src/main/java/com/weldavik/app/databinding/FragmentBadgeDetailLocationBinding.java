/*
 * Binds the fragment_badge_detail_location layout to a holder of typed views. The holder includes
 * a second recycler list, a progress bar, a plain divider view and a nested
 * ViewBadgesLoginRequiredBinding. inflate builds the tree and passes its root to bind. bind checks
 * the ids one after another inside nested null checks, keeping most views in final fields and
 * merely requiring others to exist. The first lookup that returns null ends the walk with a
 * NullPointerException naming that id. getRoot returns the same RelativeLayout that bind received.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.weldavik.app.R;
import com.weldavik.app.view.badges.RoundArcOverlay;
import com.weldavik.app.widget.AnimatedBackgroundView;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgeDetailLocationBinding implements ViewBinding {
    /**
     * Filled from R.id.backgroundView, the first id that bind checks.
     */
    public final AnimatedBackgroundView backgroundView;
    public final AppBar appBar;
    public final AppBarLayout appBarLayout;
    /**
     * outerOverlay is filled from R.id.badgeArcOuter and innerOverlay from R.id.badgeArcOverlay.
     */
    public final RoundArcOverlay outerOverlay, innerOverlay;
    /**
     * Filled from R.id.badgeTitle.
     */
    public final DSTextView titleText;
    /**
     * Filled from R.id.icon.
     */
    public final ImageView badgeImage;
    /**
     * Filled from R.id.heading.
     */
    public final DSTextView subtitleText;
    /**
     * Filled from R.id.badgesList. The view under R.id.unlockList goes to locationList instead.
     */
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /**
     * Filled from R.id.separatorView and typed only as View, so no cast constrains its class.
     */
    public final View divider;
    /**
     * Filled from R.id.unlockList.
     */
    public final RecyclerView locationList;
    /**
     * Filled from R.id.unlockListEmpty.
     */
    public final DSTextView emptyText;
    /**
     * A nested binding built by ViewBadgesLoginRequiredBinding.bind from the view under
     * R.id.viewBadgesLoginRequired.
     */
    public final ViewBadgesLoginRequiredBinding loginRequired;
    /**
     * Filled from R.id.viewBadgesText, the last id checked.
     */
    public final DSTextView footerText;

    public final RelativeLayout rootView;

    /**
     * The parameter order differs from the field declaration order: subtitleText comes before
     * badgeImage here. Callers must follow this signature, as bind does.
     */
    public FragmentBadgeDetailLocationBinding(RelativeLayout rootView, AnimatedBackgroundView backgroundView, AppBar appBar, AppBarLayout appBarLayout, RoundArcOverlay outerOverlay, RoundArcOverlay innerOverlay, DSTextView titleText, DSTextView subtitleText, ImageView badgeImage, RecyclerView recyclerView, ProgressBar progressBar, View divider, RecyclerView locationList, DSTextView emptyText, ViewBadgesLoginRequiredBinding loginRequired, DSTextView footerText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.appBar = appBar;
        this.appBarLayout = appBarLayout;
        this.outerOverlay = outerOverlay;
        this.innerOverlay = innerOverlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.divider = divider;
        this.locationList = locationList;
        this.emptyText = emptyText;
        this.loginRequired = loginRequired;
        this.footerText = footerText;
    }

    public static FragmentBadgeDetailLocationBinding bind(View view) {
        // missingId is advanced before every lookup, so the final throw names the first id that
        // was absent. For example, if the arcs and title are found but badgeTopSection is not, the
        // message names R.id.badgeTopSection.
        int missingId = R.id.backgroundView;
        AnimatedBackgroundView backgroundView = (AnimatedBackgroundView) ViewFinder.findView(R.id.backgroundView, view);
        if (backgroundView != null) {
            missingId = R.id.appBar;
            AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
            if (appBar != null) {
                missingId = R.id.appBarLayout;
                AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(R.id.appBarLayout, view);
                if (appBarLayout != null) {
                    missingId = R.id.badgeArcOuter;
                    RoundArcOverlay outerOverlay = (RoundArcOverlay) ViewFinder.findView(R.id.badgeArcOuter, view);
                    if (outerOverlay != null) {
                        missingId = R.id.badgeArcOverlay;
                        RoundArcOverlay innerOverlay = (RoundArcOverlay) ViewFinder.findView(R.id.badgeArcOverlay, view);
                        if (innerOverlay != null) {
                            missingId = R.id.badgeTitle;
                            DSTextView titleText = (DSTextView) ViewFinder.findView(R.id.badgeTitle, view);
                            if (titleText != null) {
                                missingId = R.id.badgeTopSection;
                                // badgeTopSection and badgeUnlockedSection are only required to
                                // exist and are not stored. The ConstraintLayout cast still throws
                                // ClassCastException if a view of another type has that id.
                                if (((ConstraintLayout) ViewFinder.findView(R.id.badgeTopSection, view)) != null) {
                                    missingId = R.id.badgeUnlockedSection;
                                    if (((ConstraintLayout) ViewFinder.findView(R.id.badgeUnlockedSection, view)) != null) {
                                        missingId = R.id.heading;
                                        DSTextView subtitleText = (DSTextView) ViewFinder.findView(R.id.heading, view);
                                        if (subtitleText != null) {
                                            missingId = R.id.badgesCardView;
                                            // badgesCardView is a presence-only check, cast to
                                            // CardView.
                                            if (((CardView) ViewFinder.findView(R.id.badgesCardView, view)) != null) {
                                                missingId = R.id.icon;
                                                ImageView badgeImage = (ImageView) ViewFinder.findView(R.id.icon, view);
                                                if (badgeImage != null) {
                                                    missingId = R.id.badgesList;
                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.badgesList, view);
                                                    if (recyclerView != null) {
                                                        missingId = R.id.badgesSection;
                                                        // badgesSection is a presence-only check, cast to
                                                        // RelativeLayout.
                                                        if (((RelativeLayout) ViewFinder.findView(R.id.badgesSection, view)) != null) {
                                                            missingId = R.id.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.progressBar, view);
                                                            if (progressBar != null) {
                                                                missingId = R.id.separatorView;
                                                                // No cast is applied here, so any view type under
                                                                // separatorView is accepted.
                                                                View divider = ViewFinder.findView(R.id.separatorView, view);
                                                                if (divider != null) {
                                                                    missingId = R.id.unlockList;
                                                                    RecyclerView locationList = (RecyclerView) ViewFinder.findView(R.id.unlockList, view);
                                                                    if (locationList != null) {
                                                                        missingId = R.id.unlockListEmpty;
                                                                        DSTextView emptyText = (DSTextView) ViewFinder.findView(R.id.unlockListEmpty, view);
                                                                        if (emptyText != null) {
                                                                            missingId = R.id.viewBadgesLoginRequired;
                                                                            View loginRequiredView = ViewFinder.findView(R.id.viewBadgesLoginRequired, view);
                                                                            if (loginRequiredView != null) {
                                                                                // The login-required child gets its own binding as
                                                                                // soon as it is found, before viewBadgesText is
                                                                                // checked.
                                                                                ViewBadgesLoginRequiredBinding loginRequired = ViewBadgesLoginRequiredBinding.bind(loginRequiredView);
                                                                                missingId = R.id.viewBadgesText;
                                                                                DSTextView footerText = (DSTextView) ViewFinder.findView(R.id.viewBadgesText, view);
                                                                                if (footerText != null) {
                                                                                    // Reached only after every lookup succeeded. The
                                                                                    // root must be a RelativeLayout for this cast.
                                                                                    return new FragmentBadgeDetailLocationBinding((RelativeLayout) view, backgroundView, appBar, appBarLayout, outerOverlay, innerOverlay, titleText, subtitleText, badgeImage, recyclerView, progressBar, divider, locationList, emptyText, loginRequired, footerText);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName converts missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentBadgeDetailLocationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBadgeDetailLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater does not attach the view. addView runs only when attachToParent is true, so
        // viewGroup must be non-null then, and bind always receives the freshly inflated root.
        View root = layoutInflater.inflate(R.layout.fragment_badge_detail_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
