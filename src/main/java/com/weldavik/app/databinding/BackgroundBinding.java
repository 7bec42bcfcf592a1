package com.weldavik.app.databinding;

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

/**
 * Keeps four ImageView references from one inflated layout. The root must be a ConstraintLayout.
 */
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

    public BackgroundBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4) {
        this.rootView = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
    }

    @NonNull
    public static BackgroundBinding bind(@NonNull View view) {
        // i holds the id currently being looked up, so the exception reports the first view that
        // was absent.
        int i = 2131427649;
        // The BlurView and the seven Guidelines are checked only for presence. bind throws if any
        // of them is missing, but no field keeps them.
        if (((BlurView) ViewFinder.findChildViewById(2131427649, view)) != null) {
            i = 2131427737;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131427737, view);
            if (imageView != null) {
                i = 2131427738;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131427738, view);
                if (imageView2 != null) {
                    i = 2131427739;
                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131427739, view);
                    if (imageView3 != null) {
                        i = 2131427740;
                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(2131427740, view);
                        if (imageView4 != null) {
                            i = 2131428049;
                            if (((Guideline) ViewFinder.findChildViewById(2131428049, view)) != null) {
                                i = 2131428050;
                                if (((Guideline) ViewFinder.findChildViewById(2131428050, view)) != null) {
                                    i = 2131428051;
                                    if (((Guideline) ViewFinder.findChildViewById(2131428051, view)) != null) {
                                        i = 2131428053;
                                        if (((Guideline) ViewFinder.findChildViewById(2131428053, view)) != null) {
                                            i = 2131428054;
                                            if (((Guideline) ViewFinder.findChildViewById(2131428054, view)) != null) {
                                                i = 2131428055;
                                                if (((Guideline) ViewFinder.findChildViewById(2131428055, view)) != null) {
                                                    i = 2131428056;
                                                    if (((Guideline) ViewFinder.findChildViewById(2131428056, view)) != null) {
                                                        // The root is cast only here, after every lookup
                                                        // succeeded. A root of another type passes all the
                                                        // checks and then throws ClassCastException.
                                                        return new BackgroundBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4);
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
        // Reached only when a lookup returned null. The id in i is turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BackgroundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BackgroundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so viewGroup only supplies layout params. If z is true, viewGroup must
        // be non-null for addView.
        View inflate = layoutInflater.inflate(2131624015, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
