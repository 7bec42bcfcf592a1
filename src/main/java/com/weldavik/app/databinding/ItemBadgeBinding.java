/*
 * Binds the badge item layout, exposing a ShadowLayout, two text views, two images and a
 * ProgressView under a ConstraintLayout root. The inflate overloads create the tree and hand the
 * root to bind. bind checks seven ids in order and throws with the first missing id's name. The
 * inner ConstraintLayout is required but has no field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.widget.ProgressView;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemBadgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind fills this from dialog_unique_code_content_container. In this layout that id must be a
     * ShadowLayout, whereas the badge-activity binding casts the same id to ConstraintLayout.
     */
    @NonNull
    public final ShadowLayout shadowLayout;

    /**
     * bind fills this from the view with id message_text.
     */
    @NonNull
    public final DSTextView textView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ProgressView progressView;

    /**
     * bind fills this from item_badge_status_text.
     */
    @NonNull
    public final DSTextView dsTextView;

    /**
     * Stores the views unchecked. bind is the method that guarantees they exist.
     */
    public ItemBadgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowLayout shadowLayout, @NonNull DSTextView textView,
            @NonNull ImageView imageView, @NonNull ImageView secondImageView,
            @NonNull ProgressView progressView, @NonNull DSTextView dsTextView) {
        this.rootView = rootView;
        this.shadowLayout = shadowLayout;
        this.textView = textView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.progressView = progressView;
        this.dsTextView = dsTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so root is the layout's own top view. The parent only
        // determines layout params.
        View root = inflater.inflate(R.layout.item_badge, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id currently being looked up, so a break can report exactly which view is
        // missing.
        missingId: {
            id = R.id.dialog_unique_code_content_container;
            ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findChildViewById(id, rootView);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.message_text;
            DSTextView textView = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.item_payment_item_payment_icon;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            // This inner layout must exist for bind to succeed, but it is not handed to the
            // binding.
            id = R.id.item_badge_inner_layout;
            ConstraintLayout innerConstLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (innerConstLayout == null) {
                break missingId;
            }

            id = R.id.item_badge_location_indicator;
            ImageView secondImageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.view_reward_detail_reward_progress_bar;
            ProgressView progressView = (ProgressView) ViewFinder.findChildViewById(id, rootView);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.item_badge_status_text;
            DSTextView textView8 = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView8 == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type throws ClassCastException only after all
            // seven lookups pass.
            return new ItemBadgeBinding((ConstraintLayout) rootView, shadowLayout, textView,
                    imageView, secondImageView, progressView, textView8);
        }
        // Example: a missing progress view yields a message ending with the resource name of
        // view_reward_detail_reward_progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
