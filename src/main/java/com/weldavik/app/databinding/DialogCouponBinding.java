/*
 * Binds the dialog_coupon layout, and both inflate overloads route their result through bind. bind
 * walks fourteen id lookups in a fixed order. Seven of them are only checked for presence: a
 * Barrier, two Guidelines, the subtitle, the qr_card container and two lookups without a cast. The
 * other seven are kept as fields along with the root. The holder is constructed only after the
 * last lookup succeeds; any null stops the chain, and the exception names the id being tried.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogCouponBinding implements ViewBinding {
    public final MaterialButton btnApply;
    /**
     * Holds the view found under R.id.qr_code_image.
     */
    public final ImageView closeIcon;
    /**
     * Holds R.id.dialog_coupon_dis_view, the last view looked up in bind.
     */
    public final MaterialTextView disView;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    /**
     * useDateItem holds R.id.message_text and useDateView holds R.id.dialog_unique_code_hint.
     */
    public final MaterialTextView useDateItem;
    public final MaterialTextView useDateView;

    public DialogCouponBinding(ConstraintLayout rootLayout, MaterialButton btnApply, MaterialTextView useDateItem, ImageView iconView, ProgressBar progressBar, ImageView closeIcon, MaterialTextView useDateView, MaterialTextView disView) {
        this.rootLayout = rootLayout;
        this.btnApply = btnApply;
        this.useDateItem = useDateItem;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.closeIcon = closeIcon;
        this.useDateView = useDateView;
        this.disView = disView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogCouponBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogCouponBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, not viewGroup; viewGroup
        // must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_coupon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogCouponBinding bind(View view) {
        int i = R.id.dialog_unique_code_view_0135;
        // The Barrier is checked first and only for presence; if it is missing, the exception
        // reports R.id.dialog_unique_code_view_0135.
        if (((Barrier) ViewFinder.findView(R.id.dialog_unique_code_view_0135, view)) != null) {
            i = R.id.action_button;
            MaterialButton btnApply = (MaterialButton) ViewFinder.findView(R.id.action_button, view);
            if (btnApply != null) {
                i = R.id.dialog_unique_code_subtitle;
                if (((MaterialTextView) ViewFinder.findView(R.id.dialog_unique_code_subtitle, view)) != null) {
                    i = R.id.dialog_unique_code_view_0228;
                    // These two lookups have no cast, so any view type satisfies them; only
                    // existence is required.
                    if (ViewFinder.findView(R.id.dialog_unique_code_view_0228, view) != null) {
                        i = R.id.dialog_unique_code_view_0229;
                        if (ViewFinder.findView(R.id.dialog_unique_code_view_0229, view) != null) {
                            i = R.id.dialog_unique_code_view_02d0;
                            // Guidelines are checked for presence and not stored, yet a missing
                            // one still aborts the bind.
                            if (((Guideline) ViewFinder.findView(R.id.dialog_unique_code_view_02d0, view)) != null) {
                                i = R.id.dialog_unique_code_view_02d4;
                                if (((Guideline) ViewFinder.findView(R.id.dialog_unique_code_view_02d4, view)) != null) {
                                    i = R.id.message_text;
                                    MaterialTextView useDateItem = (MaterialTextView) ViewFinder.findView(R.id.message_text, view);
                                    if (useDateItem != null) {
                                        i = R.id.item_payment_item_payment_icon;
                                        ImageView iconView = (ImageView) ViewFinder.findView(R.id.item_payment_item_payment_icon, view);
                                        if (iconView != null) {
                                            i = R.id.qr_card;
                                            // qr_card is cast to ConstraintLayout here, so a view
                                            // of another type under that id throws
                                            // ClassCastException rather than reaching the null
                                            // check.
                                            if (((ConstraintLayout) ViewFinder.findView(R.id.qr_card, view)) != null) {
                                                i = R.id.dialog_coupon_progress_bar;
                                                ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.dialog_coupon_progress_bar, view);
                                                if (progressBar != null) {
                                                    i = R.id.qr_code_image;
                                                    ImageView closeIcon = (ImageView) ViewFinder.findView(R.id.qr_code_image, view);
                                                    if (closeIcon != null) {
                                                        i = R.id.dialog_unique_code_hint;
                                                        MaterialTextView useDateView = (MaterialTextView) ViewFinder.findView(R.id.dialog_unique_code_hint, view);
                                                        if (useDateView != null) {
                                                            // The root cast comes late in the chain, so a wrong
                                                            // root type surfaces only after all earlier views
                                                            // were found.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            i = R.id.dialog_coupon_dis_view;
                                                            MaterialTextView disView = (MaterialTextView) ViewFinder.findView(R.id.dialog_coupon_dis_view, view);
                                                            if (disView != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                return new DialogCouponBinding(constraintLayout, btnApply, useDateItem, iconView, progressBar, closeIcon, useDateView, disView);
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
        // i names the first id whose lookup returned null; e.g. if only dialog_coupon_progress_bar
        // is absent, the ten ids before it were found and i holds that progress bar id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
