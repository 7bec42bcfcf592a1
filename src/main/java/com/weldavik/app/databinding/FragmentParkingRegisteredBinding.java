/*
 * Binds the fragment_parking_registered layout and keeps only its two MaterialButton children as
 * fields on a ConstraintLayout root. bind still requires four more views, an icon, a bottom
 * LinearLayout and two text views, to be present, and throws a NullPointerException naming the
 * first ID whose lookup returns null. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingRegisteredBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public FragmentParkingRegisteredBinding(ConstraintLayout rootView, MaterialButton firstButton, MaterialButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Six IDs are checked in order, and only first_button and second_button are stored. The other
     * four lookups just confirm those views exist. For example, a layout without bottom_layout
     * fails with that ID in the message even though the binding would never expose it.
     */
    public static FragmentParkingRegisteredBinding bind(View view) {
        int missingId = R.id.first_button;
        MaterialButton firstButton = (MaterialButton) ViewFinder.findView(R.id.first_button, view);
        if (firstButton != null) {
            missingId = R.id.second_button;
            MaterialButton secondButton = (MaterialButton) ViewFinder.findView(R.id.second_button, view);
            if (secondButton != null) {
                missingId = R.id.icon_image_view;
                // The casts on the presence-only lookups still run on non-null results, so a view
                // of the wrong type under one of these IDs raises ClassCastException rather than
                // the missing-view message.
                if (((ImageView) ViewFinder.findView(R.id.icon_image_view, view)) != null) {
                    missingId = R.id.bottom_layout;
                    if (((LinearLayout) ViewFinder.findView(R.id.bottom_layout, view)) != null) {
                        missingId = R.id.authentication_text_view;
                        if (((MaterialTextView) ViewFinder.findView(R.id.authentication_text_view, view)) != null) {
                            missingId = R.id.instruction_text_view;
                            if (((MaterialTextView) ViewFinder.findView(R.id.instruction_text_view, view)) != null) {
                                return new FragmentParkingRegisteredBinding((ConstraintLayout) view, firstButton, secondButton);
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID assigned before the failed check, which is the first view
        // that could not be found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentParkingRegisteredBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // binding.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The root is inflated detached and then added to viewGroup only when attachToParent is true.
     * A true flag with a null viewGroup cannot be served.
     */
    public static FragmentParkingRegisteredBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_parking_registered, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
