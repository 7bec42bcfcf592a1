/*
 * Binds the checkbox_redemption_option layout: inflate builds the view tree, and bind checks a
 * CardView, the points text and the title text in that order. It returns a holder whose rootLayout
 * and frameLayout are both the root view cast to FrameLayout. A missing child raises an exception
 * that names its id.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckboxRedemptionOptionBinding implements ViewBinding {
    public final CardView cardView;
    public final FrameLayout frameLayout;
    /**
     * Holds the view found under R.id.points; welcomeTxt holds R.id.redeem_title.
     */
    public final MaterialTextView pointsShouldUsedTxt;
    public final FrameLayout rootLayout;
    public final MaterialTextView welcomeTxt;

    public CheckboxRedemptionOptionBinding(FrameLayout rootLayout, CardView cardView, FrameLayout frameLayout, MaterialTextView pointsShouldUsedTxt, MaterialTextView welcomeTxt) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.pointsShouldUsedTxt = pointsShouldUsedTxt;
        this.welcomeTxt = welcomeTxt;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static CheckboxRedemptionOptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CheckboxRedemptionOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than viewGroup; viewGroup
        // must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.checkbox_redemption_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CheckboxRedemptionOptionBinding bind(View view) {
        int i = R.id.dialog_unique_code_content_container;
        CardView cardView = (CardView) ViewFinder.findView(R.id.dialog_unique_code_content_container, view);
        if (cardView != null) {
            // The cast runs before the text lookups, so a root that is not a FrameLayout fails
            // with ClassCastException even if later views are missing.
            FrameLayout frameLayout2 = (FrameLayout) view;
            i = R.id.points;
            MaterialTextView pointsShouldUsedTxt = (MaterialTextView) ViewFinder.findView(R.id.points, view);
            if (pointsShouldUsedTxt != null) {
                i = R.id.redeem_title;
                MaterialTextView welcomeTxt = (MaterialTextView) ViewFinder.findView(R.id.redeem_title, view);
                if (welcomeTxt != null) {
                    return new CheckboxRedemptionOptionBinding(frameLayout2, cardView, frameLayout2, pointsShouldUsedTxt, welcomeTxt);
                }
            }
        }
        // i still holds the last id tried, e.g. R.id.redeem_title when only the title lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
