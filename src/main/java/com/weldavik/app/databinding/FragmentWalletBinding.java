/*
 * Binds the wallet screen layout, giving typed references to its buttons, app bar, two footers,
 * list, scroll and refresh containers, and three text views. The inflate overloads create the view
 * tree and hand its root to bind. bind looks up fourteen child ids in order and stops at the first
 * absent one, throwing an exception that carries that id's resource name. All fourteen found views
 * are stored, and the root must be a ConstraintLayout because bind casts it only when building the
 * binding.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentWalletBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. The constraintLayout field is looked up separately,
     * by its own id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppBar appBar;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final DSTextView textView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FooterLayout footerLayout;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton fourthButton;

    @NonNull
    public final FooterLayout secondFooterLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * bind fills this from the view with id app_bar_title, which it searches for from the same
     * root as the other ids.
     */
    @NonNull
    public final DSTextView textViewSecond;

    /**
     * bind fills this from fragment_wallet_text_view_third, the same id that other bindings here
     * also look up in their own layouts.
     */
    @NonNull
    public final DSTextView textViewThird;

    /**
     * Plain assignment with no checks. Bindings with guaranteed non-null views come from bind.
     */
    public FragmentWalletBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button, @NonNull AppBar appBar,
            @NonNull MaterialButton secondButton, @NonNull DSTextView textView,
            @NonNull ConstraintLayout constraintLayout, @NonNull FooterLayout footerLayout,
            @NonNull MaterialButton thirdButton, @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton fourthButton, @NonNull FooterLayout secondFooterLayout,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull DSTextView textViewSecond,
            @NonNull DSTextView textViewThird) {
        this.rootView = rootView;
        this.button = button;
        this.appBar = appBar;
        this.secondButton = secondButton;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
        this.footerLayout = footerLayout;
        this.thirdButton = thirdButton;
        this.recyclerView = recyclerView;
        this.fourthButton = fourthButton;
        this.secondFooterLayout = secondFooterLayout;
        this.nestedScrollView = nestedScrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is inflated detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself, so root is the layout's top view and not
        // the parent. The parent only shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        int id;
        // id records the most recent id tried, so a break leaves it naming the missing view for
        // the message built after the block.
        missingId: {
            id = R.id.fragment_wallet_button;
            // A null result counts as the view being absent, and the first absent view ends the
            // whole bind.
            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (button == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_app_bar;
            AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_second_button;
            MaterialButton secondButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_text_view;
            DSTextView textView = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_constraint_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_footer_layout;
            FooterLayout footerLayout = (FooterLayout) ViewFinder.findChildViewById(id, rootView);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_third_button;
            MaterialButton thirdButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_fourth_button;
            MaterialButton fourthButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_second_footer_layout;
            FooterLayout secondFooterLayout = (FooterLayout) ViewFinder.findChildViewById(id, rootView);
            if (secondFooterLayout == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_nested_scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(id,
                    rootView);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Unlike the other ids, this one has no fragment_wallet prefix, but it must still be
            // found from this rootView, or bind fails here.
            id = R.id.app_bar_title;
            DSTextView textViewSecond = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textViewSecond == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_text_view_third;
            DSTextView textViewThird = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textViewThird == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds. A root of the wrong type
            // therefore surfaces as ClassCastException, not as the missing-view exception.
            return new FragmentWalletBinding((ConstraintLayout) rootView, button, appBar,
                    secondButton, textView, constraintLayout, footerLayout, thirdButton,
                    recyclerView, fourthButton, secondFooterLayout, nestedScrollView,
                    swipeRefreshLayout, textViewSecond, textViewThird);
        }
        // Example: if the swipe refresh layout is missing, the message ends with the resource name
        // for fragment_wallet_swipe_refresh_layout. No binding is created, and the eleven views
        // already found are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
