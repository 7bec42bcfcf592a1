/*
 * Binds the portal layout. bind checks seven child IDs in order but keeps only the app bar and the
 * two buttons in fields, alongside the root. The text views, guideline and title image must still
 * exist, so a layout lacking any of them fails binding even though callers cannot reach them
 * through this class. inflate feeds the inflated root to bind and optionally attaches it.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentPortalBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBar appBar;
    public final MaterialButton topButton;
    public final MaterialButton bottomButton;

    public FragmentPortalBinding(ConstraintLayout rootView, AppBar appBar, MaterialButton topButton, MaterialButton bottomButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.topButton = topButton;
        this.bottomButton = bottomButton;
    }

    public static FragmentPortalBinding bind(View view) {
        int i = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            // messageText, guideline, descriptionText and titleImage are looked up only to test
            // that they are present; each result is discarded after its null check.
            i = R.id.messageText;
            // The cast only fixes the static type for the null test; a view with this ID but
            // another class fails the cast with a ClassCastException instead of the missing-view
            // message.
            if (((MaterialTextView) ViewFinder.findView(R.id.messageText, view)) != null) {
                i = R.id.guideline;
                if (((Guideline) ViewFinder.findView(R.id.guideline, view)) != null) {
                    i = R.id.descriptionText;
                    if (((MaterialTextView) ViewFinder.findView(R.id.descriptionText, view)) != null) {
                        i = R.id.titleImage;
                        if (((ImageView) ViewFinder.findView(R.id.titleImage, view)) != null) {
                            i = R.id.topButton;
                            MaterialButton topButton = (MaterialButton) ViewFinder.findView(R.id.topButton, view);
                            if (topButton != null) {
                                i = R.id.bottomButton;
                                MaterialButton bottomButton = (MaterialButton) ViewFinder.findView(R.id.bottomButton, view);
                                if (bottomButton != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed.
                                    return new FragmentPortalBinding((ConstraintLayout) view, appBar, topButton, bottomButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because i advances through all seven IDs, the message names the first absent one; for
        // instance, a missing guideline leaves i at R.id.guideline even if later views are missing
        // too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentPortalBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach; placing getRoot() is left to the caller.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is added to viewGroup only when attachToParent is true, so viewGroup must be non-null then.
     */
    public static FragmentPortalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_portal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
