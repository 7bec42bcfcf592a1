/*
 * Binds the fragment_badge_detail layout to a holder of typed views, including a nested
 * ViewBadgeDetailBannerBinding built from the banner child. inflate builds the tree and hands its
 * root to bind. bind walks the required ids in a fixed nested order, keeps most of them in final
 * fields, and throws a NullPointerException naming the first id whose lookup is null. Some ids
 * (headerView, badgeUnlockedSection, unlockedTitle) are only required to exist and are never
 * stored. Taking any of them out of the layout therefore still makes bind fail.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgeDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppBar appBar;
    public final ViewBadgeDetailBannerBinding bannerBinding;
    /**
     * titleText is filled from R.id.badgeTitle and subtitleText from R.id.heading, as bind assigns
     * them.
     */
    public final DSTextView titleText, subtitleText;
    public final RecyclerView recyclerView;
    /**
     * Filled from R.id.unlockedUsersText.
     */
    public final DSTextView descriptionText;
    /**
     * Filled from R.id.scrollView. The spacer below comes from R.id.space.
     */
    public final ScrollView scrollView;
    public final Space spacer;
    /**
     * Filled from R.id.viewBadgesText.
     */
    public final DSTextView footerText;

    public FragmentBadgeDetailBinding(RelativeLayout rootView, AppBar appBar, ViewBadgeDetailBannerBinding bannerBinding, DSTextView titleText, DSTextView subtitleText, RecyclerView recyclerView, DSTextView descriptionText, ScrollView scrollView, Space spacer, DSTextView footerText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerBinding = bannerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.footerText = footerText;
    }

    public static FragmentBadgeDetailBinding bind(View view) {
        // missingId always holds the id about to be looked up. If the lookup at any level returns
        // null, the throw at the end reports exactly that id.
        int missingId = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            missingId = R.id.headerView;
            // headerView is looked up only to confirm that it exists. The found view is discarded.
            if (ViewFinder.findView(R.id.headerView, view) != null) {
                missingId = R.id.banner;
                View bannerView = ViewFinder.findView(R.id.banner, view);
                if (bannerView != null) {
                    // The banner child is bound into its own binding as soon as it is found,
                    // before the title and all later ids are checked.
                    ViewBadgeDetailBannerBinding bannerBinding = ViewBadgeDetailBannerBinding.bind(bannerView);
                    missingId = R.id.badgeTitle;
                    DSTextView titleText = (DSTextView) ViewFinder.findView(R.id.badgeTitle, view);
                    if (titleText != null) {
                        missingId = R.id.badgeUnlockedSection;
                        // The view under badgeUnlockedSection is only null-checked and never kept.
                        // Because of the cast, a view of a different type under this id still
                        // throws ClassCastException.
                        if (((ConstraintLayout) ViewFinder.findView(R.id.badgeUnlockedSection, view)) != null) {
                            missingId = R.id.heading;
                            DSTextView subtitleText = (DSTextView) ViewFinder.findView(R.id.heading, view);
                            if (subtitleText != null) {
                                missingId = R.id.unlockedTitle;
                                // unlockedTitle is another presence-only check, with no cast, so
                                // any view type passes.
                                if (ViewFinder.findView(R.id.unlockedTitle, view) != null) {
                                    missingId = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, view);
                                    if (recyclerView != null) {
                                        missingId = R.id.unlockedUsersText;
                                        DSTextView descriptionText = (DSTextView) ViewFinder.findView(R.id.unlockedUsersText, view);
                                        if (descriptionText != null) {
                                            missingId = R.id.scrollView;
                                            ScrollView scrollView = (ScrollView) ViewFinder.findView(R.id.scrollView, view);
                                            if (scrollView != null) {
                                                missingId = R.id.space;
                                                Space spacer = (Space) ViewFinder.findView(R.id.space, view);
                                                if (spacer != null) {
                                                    missingId = R.id.viewBadgesText;
                                                    DSTextView footerText = (DSTextView) ViewFinder.findView(R.id.viewBadgesText, view);
                                                    if (footerText != null) {
                                                        // Reached only when every lookup succeeded. The root
                                                        // must be a RelativeLayout for the cast to pass.
                                                        return new FragmentBadgeDetailBinding((RelativeLayout) view, appBar, bannerBinding, titleText, subtitleText, recyclerView, descriptionText, scrollView, spacer, footerText);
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
        // Reached whenever any lookup returned null. getResourceName turns the numeric missingId
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentBadgeDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBadgeDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view itself. The view is added to viewGroup only when
        // attachToParent is true, so viewGroup must be non-null in that case. The single-argument
        // inflate passes null and false.
        View root = layoutInflater.inflate(R.layout.fragment_badge_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
