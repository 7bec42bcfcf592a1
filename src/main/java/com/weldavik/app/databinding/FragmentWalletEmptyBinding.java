/*
 * Binds the empty-wallet layout, exposing its buttons, app bar, Flow helper, footer, placeholder
 * and two text views through typed fields. The inflate overloads build the tree and pass its root
 * to bind. bind checks fourteen ids in a set order and throws with the first missing id's resource
 * name. Six image views are required to exist but are not stored, and the root is cast to
 * ConstraintLayout last.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentWalletEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppBar appBar;

    @NonNull
    public final Flow flow;

    @NonNull
    public final FooterLayout footerLayout;

    /**
     * bind fills this from the view with id fragment_wallet_third_button.
     */
    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final PlaceholderView placeholderView;

    @NonNull
    public final DSTextView textView;

    /**
     * bind fills this from the view with id fragment_wallet_text_view_third.
     */
    @NonNull
    public final DSTextView secondTextView;

    /**
     * Copies the references as given. Only bind checks that they exist.
     */
    public FragmentWalletEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button, @NonNull AppBar appBar, @NonNull Flow flow,
            @NonNull FooterLayout footerLayout, @NonNull MaterialButton secondButton,
            @NonNull PlaceholderView placeholderView, @NonNull DSTextView textView,
            @NonNull DSTextView secondTextView) {
        this.rootView = rootView;
        this.button = button;
        this.appBar = appBar;
        this.flow = flow;
        this.footerLayout = footerLayout;
        this.secondButton = secondButton;
        this.placeholderView = placeholderView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's root itself. The parent is used
        // only for layout params.
        View root = inflater.inflate(R.layout.fragment_wallet_empty, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent has to be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.fragment_wallet_button;
            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (button == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_app_bar;
            AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            // Flow is a ConstraintLayout helper and is itself a View, so it is found and checked
            // like the other children.
            id = R.id.fragment_wallet_empty_flow;
            Flow flow = (Flow) ViewFinder.findChildViewById(id, rootView);
            if (flow == null) {
                break missingId;
            }

            // This and the next five image views, image_view through image_view5, must all be
            // present for bind to return, but none of them gets a field.
            id = R.id.fragment_wallet_empty_image_view;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_empty_image_view1;
            ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_empty_image_view2;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_empty_image_view3;
            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_empty_image_view4;
            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_empty_image_view5;
            ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_footer_layout;
            FooterLayout footerLayout = (FooterLayout) ViewFinder.findChildViewById(id, rootView);
            if (footerLayout == null) {
                break missingId;
            }

            // The secondButton field takes the view found under fragment_wallet_third_button.
            id = R.id.fragment_wallet_third_button;
            MaterialButton secondButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_empty_placeholder_view;
            PlaceholderView placeholderView = (PlaceholderView) ViewFinder.findChildViewById(id, rootView);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_empty_text_view;
            DSTextView textView = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            // The result is passed on as the secondTextView field.
            id = R.id.fragment_wallet_text_view_third;
            DSTextView textViewSecond = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textViewSecond == null) {
                break missingId;
            }

            // The root cast runs only after all lookups pass, so a wrong root type gives
            // ClassCastException instead of the missing-view message.
            return new FragmentWalletEmptyBinding((ConstraintLayout) rootView, button, appBar, flow,
                    footerLayout, secondButton, placeholderView, textView, textViewSecond);
        }
        // Example: if fragment_wallet_empty_image_view3 is absent, id holds that constant, and the
        // exception message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
