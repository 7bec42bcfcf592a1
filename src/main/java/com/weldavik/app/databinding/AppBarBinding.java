/*
 * Binds the views of the app bar layout to typed public fields so callers reach them without doing
 * their own lookups. inflate builds the view tree from the layout resource, adds it to a parent if
 * asked, and passes the root to bind. bind looks up every required child by ID and either builds
 * the binding or throws. The binding holds only final references, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {

    @NonNull
    public final MaterialButton leftButton;

    @NonNull
    public final MaterialButton rightSecondaryButton;

    @NonNull
    public final MaterialButton rightButton;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView logoImageView;

    /**
     * Holds the ConstraintLayout found under app_bar_right_button_layout.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root to both constructor slots.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the constructor's textView parameter, which bind looks up under app_bar_title.
     */
    @NonNull
    public final DSTextView titleTextView;

    /**
     * Takes views that are already resolved; bind is the path that checks none of them is null
     * before calling this.
     */
    public AppBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageOne, @NonNull MaterialButton leftButton,
            @NonNull ImageView logoImageView, @NonNull MaterialButton rightButton,
            @NonNull ConstraintLayout layoutOne, @NonNull MaterialButton rightSecondaryButton,
            @NonNull DSTextView textView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.leftButton = leftButton;
        this.logoImageView = logoImageView;
        this.rightButton = rightButton;
        this.layoutOne = layoutOne;
        this.rightSecondaryButton = rightSecondaryButton;
        this.titleTextView = textView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException instead of the missing-view message.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // i always holds the ID being looked up, so the throw at the end names the lookup that
        // returned null. For example, if app_bar_logo is absent, i equals R.id.app_bar_logo when
        // control falls out of the nested checks.
        int i = R.id.app_bar_dot;
        ImageView imageOne = (ImageView) ViewFinder.findChildViewById(R.id.app_bar_dot, view);
        if (imageOne != null) {
            i = R.id.app_bar_left_button;
            MaterialButton leftButton = (MaterialButton) ViewFinder.findChildViewById(R.id.app_bar_left_button, view);
            if (leftButton != null) {
                i = R.id.app_bar_left_layout;
                // This LinearLayout and the one under app_bar_right_layout are only checked for
                // presence and are not kept in the binding.
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.app_bar_left_layout, view);
                if (linearLayout != null) {
                    i = R.id.app_bar_logo;
                    ImageView logoImageView = (ImageView) ViewFinder.findChildViewById(R.id.app_bar_logo, view);
                    if (logoImageView != null) {
                        i = R.id.app_bar_right_button;
                        MaterialButton rightButton = (MaterialButton) ViewFinder.findChildViewById(R.id.app_bar_right_button, view);
                        if (rightButton != null) {
                            i = R.id.app_bar_right_button_layout;
                            ConstraintLayout layoutOne = (ConstraintLayout) ViewFinder.findChildViewById(R.id.app_bar_right_button_layout, view);
                            if (layoutOne != null) {
                                i = R.id.app_bar_right_layout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.app_bar_right_layout, view);
                                if (linearLayout2 != null) {
                                    i = R.id.app_bar_right_secondary_button;
                                    MaterialButton rightSecondaryButton = (MaterialButton) ViewFinder.findChildViewById(R.id.app_bar_right_secondary_button, view);
                                    if (rightSecondaryButton != null) {
                                        i = R.id.app_bar_title;
                                        DSTextView titleTextView = (DSTextView) ViewFinder.findChildViewById(R.id.app_bar_title, view);
                                        if (titleTextView != null) {
                                            // rootLayout is passed twice, filling both rootView
                                            // and rootLayout.
                                            return new AppBarBinding(rootLayout, rootLayout, imageOne, leftButton, logoImageView, rightButton, layoutOne, rightSecondaryButton, titleTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID held in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent and
        // stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false, so viewGroup only supplies layout
     * params. When attachToParent is true, viewGroup must be non-null or addView throws.
     */
    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.app_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
