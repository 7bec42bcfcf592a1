/*
 * Binds the queue layout. bind checks thirteen IDs in order and keeps ten child views, a nested
 * ViewQrCodeBinding for the included QR view, and the root, which fills two fields. leftGuideline
 * and rightGuideline must exist but are neither stored nor cast. inflate inflates the layout
 * resource and routes the root through bind. The first missing ID stops binding with an exception
 * naming it.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentQueueBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView titleText;
    public final MaterialTextView subTitleText;
    public final RelativeLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final DSTextView descriptionText;
    public final ImageView iconImage;
    public final MaterialTextView statusText;
    public final Guideline centerGuideline;
    /**
     * Although its name reads like a view, this field holds a nested ViewQrCodeBinding built from
     * the view with ID qrCodeContainer, not the view itself.
     */
    public final ViewQrCodeBinding qrCodeContainer;
    /**
     * Holds the same object as rootView.
     */
    public final ConstraintLayout queueLayout;
    public final ImageView thumbnailImage;
    public final MaterialTextView waitTimeText;

    public FragmentQueueBinding(ConstraintLayout rootView, MaterialTextView titleText, MaterialTextView subTitleText, RelativeLayout headerLayout, ConstraintLayout contentLayout, DSTextView descriptionText, ImageView iconImage, MaterialTextView statusText, Guideline centerGuideline, ViewQrCodeBinding qrCodeContainer, ConstraintLayout queueLayout, ImageView thumbnailImage, MaterialTextView waitTimeText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.centerGuideline = centerGuideline;
        this.qrCodeContainer = qrCodeContainer;
        this.queueLayout = queueLayout;
        this.thumbnailImage = thumbnailImage;
        this.waitTimeText = waitTimeText;
    }

    public static FragmentQueueBinding bind(View view) {
        // i is updated before each of the thirteen lookups; for example, if only statusText is
        // missing, i is R.id.statusText when the throw runs, and later IDs such as waitTimeText
        // are never looked up.
        int i = R.id.titleText;
        MaterialTextView titleText = (MaterialTextView) ViewFinder.findView(R.id.titleText, view);
        if (titleText != null) {
            i = R.id.subTitleText;
            MaterialTextView subTitleText = (MaterialTextView) ViewFinder.findView(R.id.subTitleText, view);
            if (subTitleText != null) {
                i = R.id.headerLayout;
                RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findView(R.id.headerLayout, view);
                if (headerLayout != null) {
                    i = R.id.contentLayout;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(R.id.contentLayout, view);
                    if (contentLayout != null) {
                        i = R.id.descriptionText;
                        DSTextView descriptionText = (DSTextView) ViewFinder.findView(R.id.descriptionText, view);
                        if (descriptionText != null) {
                            i = R.id.iconImage;
                            ImageView iconImage = (ImageView) ViewFinder.findView(R.id.iconImage, view);
                            if (iconImage != null) {
                                i = R.id.statusText;
                                MaterialTextView statusText = (MaterialTextView) ViewFinder.findView(R.id.statusText, view);
                                if (statusText != null) {
                                    i = R.id.leftGuideline;
                                    // The left and right guidelines are only tested for non-null,
                                    // without a cast, so a view of any class with these IDs
                                    // passes.
                                    if (ViewFinder.findView(R.id.leftGuideline, view) != null) {
                                        i = R.id.rightGuideline;
                                        if (ViewFinder.findView(R.id.rightGuideline, view) != null) {
                                            i = R.id.centerGuideline;
                                            Guideline centerGuideline = (Guideline) ViewFinder.findView(R.id.centerGuideline, view);
                                            if (centerGuideline != null) {
                                                i = R.id.qrCodeContainer;
                                                View findView = ViewFinder.findView(R.id.qrCodeContainer, view);
                                                if (findView != null) {
                                                    // The nested bind runs before thumbnailImage and
                                                    // waitTimeText are checked, so its work is done even
                                                    // if one of those turns out to be missing and bind
                                                    // then throws.
                                                    ViewQrCodeBinding bind = ViewQrCodeBinding.bind(findView);
                                                    // The root cast happens here, before the last two
                                                    // lookups, so a root that is not a ConstraintLayout
                                                    // throws ClassCastException at this point even if
                                                    // thumbnailImage or waitTimeText is also absent.
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                    i = R.id.thumbnailImage;
                                                    ImageView thumbnailImage = (ImageView) ViewFinder.findView(R.id.thumbnailImage, view);
                                                    if (thumbnailImage != null) {
                                                        i = R.id.waitTimeText;
                                                        MaterialTextView waitTimeText = (MaterialTextView) ViewFinder.findView(R.id.waitTimeText, view);
                                                        if (waitTimeText != null) {
                                                            // constraintLayout2 is the root and goes in twice,
                                                            // as rootView and as queueLayout. contentLayout
                                                            // is the inner layout, and swapping the two
                                                            // would misplace both fields.
                                                            return new FragmentQueueBinding(constraintLayout2, titleText, subTitleText, headerLayout, contentLayout, descriptionText, iconImage, statusText, centerGuideline, bind, constraintLayout2, thumbnailImage, waitTimeText);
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
        // getResourceName yields the package:type/entry form of i for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentQueueBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach; the caller is responsible for placing getRoot() in
        // a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is added to viewGroup only when attachToParent is true, so viewGroup must be non-null in that
     * case.
     */
    public static FragmentQueueBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_queue, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already added to
        // viewGroup.
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
