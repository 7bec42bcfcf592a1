/*
 * Binds the dialog_floor_plan layout, whose root is a ConstraintLayout holding a button, two text
 * views, a progress bar and a WebView. bind looks these up in order and also requires qr_card to
 * be present without keeping it. On the first null it throws with the failing id, and inflate
 * delegates to bind after inflating.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class DialogFloorPlanBinding implements ViewBinding {
    public final MaterialButton actionButton;
    /**
     * Holds R.id.view_reward_detail_points_text; titleView holds R.id.message_text.
     */
    public final DSTextView descriptionView;
    /**
     * Holds the ProgressBar found under R.id.progress_card_background.
     */
    public final ProgressBar progress;
    public final ConstraintLayout rootLayout;
    public final DSTextView titleView;
    public final WebView webView;

    public DialogFloorPlanBinding(ConstraintLayout rootLayout, MaterialButton actionButton, DSTextView titleView, DSTextView descriptionView, ProgressBar progress, WebView webView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.progress = progress;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogFloorPlanBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogFloorPlanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Returns the layout root rather than viewGroup because attachToRoot is false; viewGroup
        // must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_floor_plan, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogFloorPlanBinding bind(View view) {
        int i = R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewFinder.findView(R.id.action_button, view);
        if (actionButton != null) {
            i = R.id.message_text;
            DSTextView titleView = (DSTextView) ViewFinder.findView(R.id.message_text, view);
            if (titleView != null) {
                i = R.id.qr_card;
                // qr_card must be a MaterialCardView; it is checked but not stored.
                if (((MaterialCardView) ViewFinder.findView(R.id.qr_card, view)) != null) {
                    i = R.id.view_reward_detail_points_text;
                    DSTextView descriptionView = (DSTextView) ViewFinder.findView(R.id.view_reward_detail_points_text, view);
                    if (descriptionView != null) {
                        i = R.id.progress_card_background;
                        ProgressBar progress = (ProgressBar) ViewFinder.findView(R.id.progress_card_background, view);
                        if (progress != null) {
                            // Cast after the progress lookup; a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = R.id.web_view;
                            // The WebView is the final requirement; when it alone is missing, i is
                            // R.id.web_view at the throw.
                            WebView webView = (WebView) ViewFinder.findView(R.id.web_view, view);
                            if (webView != null) {
                                return new DialogFloorPlanBinding(constraintLayout, actionButton, titleView, descriptionView, progress, webView);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the recorded id to its resource name so the message identifies which view was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
