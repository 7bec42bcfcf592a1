/*
 * Binds the background layout's four image views to fields after checking that the layout also
 * contains a BlurView and seven Guidelines. inflate builds the tree detached, attaches it on
 * request, and calls bind. bind walks the IDs in a fixed order and stops at the first one that is
 * missing. Only the root and the four ImageViews are stored; the blur and guideline views are
 * checked for presence and then dropped.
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
import androidx.constraintlayout.widget.Guideline;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class BackgroundBinding implements ViewBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Receives the images in the order of their IDs: bind passes firstImage from
     * background_image_1 through fourthImage from background_image_4.
     */
    public BackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

    @NonNull
    public static BackgroundBinding bind(@NonNull View view) {
        // i tracks the ID being checked so the exception can name it. Because the BlurView is
        // checked first, a layout missing both the blur view and image 3 reports background_blur.
        int i = R.id.background_blur;
        // The cast result is only compared with null and then discarded; this lookup only proves
        // the view exists.
        if (((BlurView) ViewFinder.findChildViewById(R.id.background_blur, view)) != null) {
            i = R.id.background_image_1;
            ImageView firstImage = (ImageView) ViewFinder.findChildViewById(R.id.background_image_1, view);
            if (firstImage != null) {
                i = R.id.background_image_2;
                ImageView secondImage = (ImageView) ViewFinder.findChildViewById(R.id.background_image_2, view);
                if (secondImage != null) {
                    i = R.id.background_image_3;
                    ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(R.id.background_image_3, view);
                    if (thirdImage != null) {
                        i = R.id.background_image_4;
                        ImageView fourthImage = (ImageView) ViewFinder.findChildViewById(R.id.background_image_4, view);
                        if (fourthImage != null) {
                            // The seven guideline checks run in order 1 to 7, and only after all
                            // four images have been found.
                            i = R.id.background_guideline_1;
                            if (((Guideline) ViewFinder.findChildViewById(R.id.background_guideline_1, view)) != null) {
                                i = R.id.background_guideline_2;
                                if (((Guideline) ViewFinder.findChildViewById(R.id.background_guideline_2, view)) != null) {
                                    i = R.id.background_guideline_3;
                                    if (((Guideline) ViewFinder.findChildViewById(R.id.background_guideline_3, view)) != null) {
                                        i = R.id.background_guideline_4;
                                        if (((Guideline) ViewFinder.findChildViewById(R.id.background_guideline_4, view)) != null) {
                                            i = R.id.background_guideline_5;
                                            if (((Guideline) ViewFinder.findChildViewById(R.id.background_guideline_5, view)) != null) {
                                                i = R.id.background_guideline_6;
                                                if (((Guideline) ViewFinder.findChildViewById(R.id.background_guideline_6, view)) != null) {
                                                    i = R.id.background_guideline_7;
                                                    if (((Guideline) ViewFinder.findChildViewById(R.id.background_guideline_7, view)) != null) {
                                                        // The root is cast to ConstraintLayout only here,
                                                        // after every child check passes, so a root of the
                                                        // wrong type surfaces as ClassCastException only
                                                        // when all children are present.
                                                        return new BackgroundBinding((ConstraintLayout) view, firstImage, secondImage, thirdImage, fourthImage);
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
        // Reached when any of the twelve lookups (one blur view, four images, seven guidelines)
        // returned null, with i holding that view's ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BackgroundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the caller places the returned root.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BackgroundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so viewGroup only supplies layout params. If attachToParent is true, viewGroup must
        // be non-null for addView.
        View root = layoutInflater.inflate(R.layout.background, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
