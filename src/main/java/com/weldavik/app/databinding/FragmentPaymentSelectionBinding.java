/*
 * Binds the fragment_payment_selection layout to nine typed views on a ConstraintLayout root.
 * Those views are an app bar, two MaterialButtons named button and action_button, a FooterLayout
 * stored as bottomLayout, a list, a NestedScrollView, a SwipeRefreshLayout and two text views.
 * bind runs eleven lookups in a fixed order. label_text_view must exist but is not kept. bind
 * returns a binding only when every lookup returns a view, and otherwise throws a
 * NullPointerException naming the first ID whose lookup returned null. The inflate overloads
 * inflate the layout and delegate to bind, and getRoot hands back the root it bound.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentSelectionBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppBar appBar;

    /**
     * Holds the view under R.id.button. It is a separate field from actionButton, which holds the
     * view under R.id.action_button. The two are looked up independently and both are required.
     */
    public final MaterialButton button;

    /**
     * Stored under the name bottomLayout but typed as FooterLayout, because bind reads
     * R.id.bottom_layout and casts it to FooterLayout.
     */
    public final FooterLayout bottomLayout;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    /**
     * The SwipeRefreshLayout found under refresh_layout. It is required like every other view, so
     * a layout without it cannot be bound.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final DSTextView subtitleTextView;

    public final DSTextView amountTextView;

    public final MaterialButton actionButton;

    public FragmentPaymentSelectionBinding(ConstraintLayout rootView, AppBar appBar, MaterialButton button, FooterLayout bottomLayout, RecyclerView recyclerView, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout, DSTextView subtitleTextView, DSTextView amountTextView, MaterialButton actionButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.subtitleTextView = subtitleTextView;
        this.amountTextView = amountTextView;
        this.actionButton = actionButton;
    }

    /**
     * The order is app_bar, button, bottom_layout, recycler_view, scroll_view, refresh_layout,
     * label_text_view, subtitle_text_view, amount_text_view, action_button. missingId follows each
     * step. For example, if scroll_view is found but refresh_layout is not, the remaining four
     * lookups are skipped and the message names refresh_layout.
     */
    public static FragmentPaymentSelectionBinding bind(View view) {
        int missingId = R.id.app_bar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.app_bar, view);
        if (appBar != null) {
            missingId = R.id.button;
            MaterialButton button = (MaterialButton) ViewFinder.findView(R.id.button, view);
            if (button != null) {
                missingId = R.id.bottom_layout;
                // A non-null view of another type under bottom_layout makes this cast throw
                // ClassCastException before the null check can report it.
                FooterLayout bottomLayout = (FooterLayout) ViewFinder.findView(R.id.bottom_layout, view);
                if (bottomLayout != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recycler_view, view);
                    if (recyclerView != null) {
                        missingId = R.id.scroll_view;
                        NestedScrollView scrollView = (NestedScrollView) ViewFinder.findView(R.id.scroll_view, view);
                        if (scrollView != null) {
                            missingId = R.id.refresh_layout;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findView(R.id.refresh_layout, view);
                            if (refreshLayout != null) {
                                missingId = R.id.label_text_view;
                                // label_text_view is required to exist as a MaterialTextView but
                                // is dropped after the check, unlike the two DSTextView fields
                                // that follow.
                                if (((MaterialTextView) ViewFinder.findView(R.id.label_text_view, view)) != null) {
                                    missingId = R.id.subtitle_text_view;
                                    DSTextView subtitleTextView = (DSTextView) ViewFinder.findView(R.id.subtitle_text_view, view);
                                    if (subtitleTextView != null) {
                                        missingId = R.id.amount_text_view;
                                        DSTextView amountTextView = (DSTextView) ViewFinder.findView(R.id.amount_text_view, view);
                                        if (amountTextView != null) {
                                            missingId = R.id.action_button;
                                            MaterialButton actionButton = (MaterialButton) ViewFinder.findView(R.id.action_button, view);
                                            if (actionButton != null) {
                                                return new FragmentPaymentSelectionBinding((ConstraintLayout) view, appBar, button, bottomLayout, recyclerView, scrollView, refreshLayout, subtitleTextView, amountTextView, actionButton);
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
        // Only reached after some lookup returned null. The exception names that ID in
        // package:id/name form, via getResourceName.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentPaymentSelectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // binding.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentPaymentSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the returned root is the layout
        // itself, which bind then casts to ConstraintLayout. It is added to viewGroup by hand when
        // attachToParent is true, and that requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_payment_selection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
