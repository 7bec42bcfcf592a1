/*
 * Gives the parking info screen a typed reference to its RecyclerView under a ConstraintLayout
 * root. bind requires both info_title and info_list and throws with the first missing ID, but
 * keeps only the list, so the binding has two fields.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingInfoBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final RecyclerView infoList;

    public FragmentParkingInfoBinding(final ConstraintLayout rootLayout,
            final RecyclerView infoList) {
        this.rootLayout = rootLayout;
        this.infoList = infoList;
    }

    @Override
    public final View getRoot() {
        // This is the root handed to bind, the top of the inflated tree.
        return rootLayout;
    }

    public static FragmentParkingInfoBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentParkingInfoBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies LayoutParams; attachToParent true needs a non-null parent for
        // addView.
        final View root = inflater.inflate(R.layout.fragment_parking_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentParkingInfoBinding bind(final View rootView) {
        int id = R.id.info_title;
        // info_title must exist for bind to succeed, though no field keeps it.
        final MaterialTextView titleText = ViewFinder.findViewById(R.id.info_title, rootView);
        if (titleText != null) {
            id = R.id.info_list;
            final RecyclerView infoList = ViewFinder.findViewById(R.id.info_list, rootView);
            if (infoList != null) {
                // Casting the root: a root that is not a ConstraintLayout throws
                // ClassCastException, and only after both lookups succeed.
                return new FragmentParkingInfoBinding((ConstraintLayout) rootView, infoList);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
