/*
 * Binds the dialog_prompt layout, a ConstraintLayout root with an icon, title and subtitle texts,
 * a card and two buttons. bind looks these up in that order and requires the card without storing
 * it. It builds the holder only when all six lookups are non-null; otherwise it throws naming the
 * id being tried.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogPromptBinding implements ViewBinding {
    public final AppCompatImageView iconView;
    /**
     * Holds the button found under R.id.confirm_button.
     */
    public final MaterialButton negativeButton;
    /**
     * Holds the button found under R.id.cancel_button.
     */
    public final MaterialButton positiveButton;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    public DialogPromptBinding(ConstraintLayout rootLayout, AppCompatImageView iconView, MaterialTextView titleView, MaterialTextView subtitleView, MaterialButton positiveButton, MaterialButton negativeButton) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogPromptBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogPromptBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is referenced through the fully qualified R, the same class as the imported
        // R; attachToRoot false makes the call return the layout root.
        View root = layoutInflater.inflate(com.weldavik.app.R.layout.dialog_prompt, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogPromptBinding bind(View view) {
        int i = R.id.redeem_image;
        AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findView(R.id.redeem_image, view);
        if (iconView != null) {
            i = R.id.title_text;
            MaterialTextView titleView = (MaterialTextView) ViewFinder.findView(R.id.title_text, view);
            if (titleView != null) {
                i = R.id.message_text;
                MaterialTextView subtitleView = (MaterialTextView) ViewFinder.findView(R.id.message_text, view);
                if (subtitleView != null) {
                    i = R.id.qr_card;
                    if (((MaterialCardView) ViewFinder.findView(R.id.qr_card, view)) != null) {
                        i = R.id.cancel_button;
                        // The cancel_button lookup feeds the positiveButton constructor parameter,
                        // and confirm_button feeds negativeButton.
                        MaterialButton positiveButton = (MaterialButton) ViewFinder.findView(R.id.cancel_button, view);
                        if (positiveButton != null) {
                            i = R.id.confirm_button;
                            MaterialButton negativeButton = (MaterialButton) ViewFinder.findView(R.id.confirm_button, view);
                            if (negativeButton != null) {
                                // The root cast happens last, so a wrong root type is only
                                // detected once every child was found.
                                return new DialogPromptBinding((ConstraintLayout) view, iconView, titleView, subtitleView, positiveButton, negativeButton);
                            }
                        }
                    }
                }
            }
        }
        // e.g. with icon, title and subtitle present but qr_card absent, i holds R.id.qr_card.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
