/*
 * Gives the car details screen typed references to its app bar, action buttons, dividers, footer,
 * progress indicator, text views, pagers and tab layout. Either inflate overload builds
 * fragment_my_car_details and hands its root to bind, which runs nineteen lookups under that root
 * in a fixed order and constructs the binding only if every one returns a view. The first lookup
 * to return null ends the chain, and bind throws naming that ID. Three of the nineteen views are
 * required but not kept, so the binding has seventeen fields, the root among them.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Instances returned by bind have all seventeen fields non-null, since bind throws before
 * construction on any null lookup; the constructor adds no checks of its own.
 */
public final class FragmentMyCarDetailsBinding implements ViewBinding {
    /**
     * This is the inflated root cast to ConstraintLayout rather than a child found by ID; getRoot
     * returns it.
     */
    public final ConstraintLayout rootLayout;

    public final AppBar appBar;

    /**
     * editButton, shareButton and deleteButton come from edit_button, share_button and
     * delete_button, looked up in that order.
     */
    public final MaterialButton editButton;

    public final MaterialButton shareButton;

    public final MaterialButton deleteButton;

    /**
     * topDivider and bottomDivider come from divider_top and divider_bottom and are typed only as
     * View, so any view class satisfies the lookup and callers get only View methods without a
     * cast.
     */
    public final View topDivider;

    public final View bottomDivider;

    /**
     * This comes from footer_layout; the separate footer_space view must also exist for bind to
     * succeed but is not kept.
     */
    public final FooterLayout footerLayout;

    public final ConstraintLayout detailsLayout;

    public final CircularProgressIndicator progressIndicator;

    /**
     * titleText, subtitleText, priceText and descriptionText come from title_text, subtitle_text,
     * price_text and description_text, all typed as DSTextView.
     */
    public final DSTextView titleText;

    public final DSTextView subtitleText;

    public final DSTextView priceText;

    public final DSTextView descriptionText;

    public final ViewPager2 imagePager;

    /**
     * tabLayout comes from tab_layout; this class does not connect it to either pager and only
     * holds the reference.
     */
    public final TabLayout tabLayout;

    public final ViewPager2 detailsPager;

    /**
     * Arguments are stored by position, so their order must match the field list. imagePager and
     * detailsPager share the ViewPager2 type, as do several neighbouring parameters, so a swapped
     * pair still compiles while binding the wrong view.
     */
    public FragmentMyCarDetailsBinding(final ConstraintLayout rootLayout, final AppBar appBar,
            final MaterialButton editButton, final MaterialButton shareButton,
            final MaterialButton deleteButton, final View topDivider, final View bottomDivider,
            final FooterLayout footerLayout, final ConstraintLayout detailsLayout,
            final CircularProgressIndicator progressIndicator, final DSTextView titleText,
            final DSTextView subtitleText, final DSTextView priceText,
            final DSTextView descriptionText, final ViewPager2 imagePager,
            final TabLayout tabLayout, final ViewPager2 detailsPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.footerLayout = footerLayout;
        this.detailsLayout = detailsLayout;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.imagePager = imagePager;
        this.tabLayout = tabLayout;
        this.detailsPager = detailsPager;
    }

    @Override
    public final View getRoot() {
        // Returns the root, the top of the inflated tree to attach to a container.
        return rootLayout;
    }

    public static FragmentMyCarDetailsBinding inflate(final LayoutInflater inflater) {
        // Passes no parent, so the inflater has no container from which to build LayoutParams for
        // the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static FragmentMyCarDetailsBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false: the parent only supplies LayoutParams and attaching is
        // done explicitly below, so bind always receives the layout root itself.
        final View root = inflater.inflate(R.layout.fragment_my_car_details, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
        // root is added before bind runs, so it stays in parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyCarDetailsBinding bind(final View rootView) {
        // id is reassigned just before each lookup, so a failed check falls through all nested ifs
        // to the throw with id naming that view; for example, with app_bar found and
        // bottom_bar_layout missing, id is R.id.bottom_bar_layout and no later lookup runs.
        int id = R.id.app_bar;
        final AppBar appBar = ViewFinder.findViewById(R.id.app_bar, rootView);
        if (appBar != null) {
            // bottom_bar_layout, footer_space and scroll_view are checked for presence only: bind
            // fails without them, yet no field keeps them.
            id = R.id.bottom_bar_layout;
            final View bottomBarLayout = ViewFinder.findViewById(R.id.bottom_bar_layout,
                    rootView);
            if (bottomBarLayout != null) {
                id = R.id.edit_button;
                final MaterialButton editButton = ViewFinder.findViewById(R.id.edit_button,
                        rootView);
                if (editButton != null) {
                    id = R.id.share_button;
                    final MaterialButton shareButton = ViewFinder.findViewById(R.id.share_button,
                            rootView);
                    if (shareButton != null) {
                        id = R.id.delete_button;
                        final MaterialButton deleteButton = ViewFinder.findViewById(
                                R.id.delete_button, rootView);
                        if (deleteButton != null) {
                            id = R.id.divider_top;
                            final View dividerTop = ViewFinder.findViewById(R.id.divider_top,
                                    rootView);
                            if (dividerTop != null) {
                                id = R.id.divider_bottom;
                                final View dividerBottom = ViewFinder.findViewById(
                                        R.id.divider_bottom, rootView);
                                if (dividerBottom != null) {
                                    id = R.id.footer_layout;
                                    final FooterLayout footerLayout = ViewFinder.findViewById(
                                            R.id.footer_layout, rootView);
                                    if (footerLayout != null) {
                                        id = R.id.footer_space;
                                        final View footerSpace = ViewFinder.findViewById(
                                                R.id.footer_space, rootView);
                                        if (footerSpace != null) {
                                            id = R.id.details_layout;
                                            final ConstraintLayout detailsLayout = ViewFinder.findViewById(
                                                    R.id.details_layout, rootView);
                                            if (detailsLayout != null) {
                                                id = R.id.progress_indicator;
                                                final CircularProgressIndicator progressIndicator = ViewFinder.findViewById(
                                                        R.id.progress_indicator, rootView);
                                                if (progressIndicator != null) {
                                                    id = R.id.scroll_view;
                                                    final NestedScrollView scrollView = ViewFinder.findViewById(
                                                            R.id.scroll_view, rootView);
                                                    if (scrollView != null) {
                                                        id = R.id.title_text;
                                                        final DSTextView titleText = ViewFinder.findViewById(
                                                                R.id.title_text, rootView);
                                                        if (titleText != null) {
                                                            id = R.id.subtitle_text;
                                                            final DSTextView subtitleText = ViewFinder.findViewById(
                                                                    R.id.subtitle_text, rootView);
                                                            if (subtitleText != null) {
                                                                id = R.id.price_text;
                                                                final DSTextView priceText = ViewFinder.findViewById(
                                                                        R.id.price_text, rootView);
                                                                if (priceText != null) {
                                                                    id = R.id.description_text;
                                                                    final DSTextView descriptionText = ViewFinder.findViewById(
                                                                            R.id.description_text, rootView);
                                                                    if (descriptionText != null) {
                                                                        // image_pager is looked up before tab_layout and
                                                                        // details_pager, so when several of these are
                                                                        // missing the error names image_pager.
                                                                        id = R.id.image_pager;
                                                                        final ViewPager2 imagePager = ViewFinder.findViewById(
                                                                                R.id.image_pager, rootView);
                                                                        if (imagePager != null) {
                                                                            id = R.id.tab_layout;
                                                                            final TabLayout tabLayout = ViewFinder.findViewById(
                                                                                    R.id.tab_layout, rootView);
                                                                            if (tabLayout != null) {
                                                                                id = R.id.details_pager;
                                                                                final ViewPager2 detailsPager = ViewFinder.findViewById(
                                                                                        R.id.details_pager, rootView);
                                                                                if (detailsPager != null) {
                                                                                    // Casting the root: a root that is not a
                                                                                    // ConstraintLayout throws ClassCastException, and
                                                                                    // only after all nineteen lookups have succeeded.
                                                                                    return new FragmentMyCarDetailsBinding((ConstraintLayout) rootView,
                                                                                            appBar, editButton,
                                                                                            shareButton, deleteButton,
                                                                                            dividerTop, dividerBottom,
                                                                                            footerLayout, detailsLayout,
                                                                                            progressIndicator, titleText,
                                                                                            subtitleText, priceText,
                                                                                            descriptionText,
                                                                                            imagePager, tabLayout,
                                                                                            detailsPager);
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
        // This is reached only after a lookup returned null. getResourceName gives the full
        // package:type/entry name of id, so the message identifies the missing view; an ID absent
        // from rootView's resources would throw Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller of bind or inflate gets a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
