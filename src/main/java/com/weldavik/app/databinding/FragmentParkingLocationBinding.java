/*
 * Binds the views of the fragment_parking_location layout to final fields on a ConstraintLayout
 * root: a direction icon, a location title and a close button. Both inflate overloads end in bind.
 * bind checks four child IDs in order and throws a NullPointerException naming the first one whose
 * lookup returns null.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingLocationBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView directionIconView;

    public final MaterialTextView locationTitleTextView;

    public final ImageButton closeButton;

    public FragmentParkingLocationBinding(ConstraintLayout rootView, ImageView directionIconView, MaterialTextView locationTitleTextView, ImageButton closeButton) {
        this.rootView = rootView;
        this.directionIconView = directionIconView;
        this.locationTitleTextView = locationTitleTextView;
        this.closeButton = closeButton;
    }

    /**
     * Four lookups run, but only three results are kept. explanation_text_view must exist, yet the
     * binding holds no field for it. The nested checks stop at the first null, so a root missing
     * both close_button and explanation_text_view is reported as missing close_button.
     */
    public static FragmentParkingLocationBinding bind(View view) {
        int missingId = R.id.direction_icon_view;
        ImageView directionIconView = (ImageView) ViewFinder.findView(R.id.direction_icon_view, view);
        if (directionIconView != null) {
            missingId = R.id.location_title_text_view;
            MaterialTextView locationTitleTextView = (MaterialTextView) ViewFinder.findView(R.id.location_title_text_view, view);
            if (locationTitleTextView != null) {
                missingId = R.id.close_button;
                ImageButton closeButton = (ImageButton) ViewFinder.findView(R.id.close_button, view);
                if (closeButton != null) {
                    missingId = R.id.explanation_text_view;
                    // If a view of another type sits under this ID, the cast throws
                    // ClassCastException instead of the missing-view message.
                    if (((MaterialTextView) ViewFinder.findView(R.id.explanation_text_view, view)) != null) {
                        return new FragmentParkingLocationBinding((ConstraintLayout) view, directionIconView, locationTitleTextView, closeButton);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With a null parent, the inflater has no ViewGroup to build layout params from, so the root's
     * layout_ attributes are not applied until some parent adds it.
     */
    public static FragmentParkingLocationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // binding.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching and adds the root to viewGroup only when asked, so bind always
     * receives the layout root itself and never the parent.
     */
    public static FragmentParkingLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_parking_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
