/*
 * Wraps the placeholder layout so callers reach its image, two texts and two buttons through typed
 * final fields instead of repeated ID lookups. Either inflate overload inflates the layout
 * resource and passes the root to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind looks up each required child by ID, null-checks it, and builds the binding from
 * the results. A missing child stops binding with an exception naming that child's ID, so a
 * binding is only returned once all five children are found.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPlaceholderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final MaterialTextView messageText;
    public final DSMaterialButton actionButton;
    public final MaterialTextView descriptionText;
    public final DSMaterialButton secondaryButton;
    /**
     * Holds the same object as rootView, since both come from the root passed to bind.
     */
    public final ConstraintLayout placeholderLayout;

    public FragmentPlaceholderBinding(ConstraintLayout rootView, ImageView imageView, MaterialTextView messageText, DSMaterialButton actionButton, MaterialTextView descriptionText, DSMaterialButton secondaryButton, ConstraintLayout placeholderLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.placeholderLayout = placeholderLayout;
    }

    public static FragmentPlaceholderBinding bind(View view) {
        // i is moved to each ID just before that ID is looked up, so the throw below names the
        // exact lookup that returned null; for example, a layout lacking messageText fails with i
        // equal to R.id.messageText.
        int i = R.id.imageView;
        ImageView imageView = (ImageView) ViewFinder.findView(R.id.imageView, view);
        if (imageView != null) {
            i = R.id.messageText;
            MaterialTextView messageText = (MaterialTextView) ViewFinder.findView(R.id.messageText, view);
            if (messageText != null) {
                i = R.id.actionButton;
                DSMaterialButton actionButton = (DSMaterialButton) ViewFinder.findView(R.id.actionButton, view);
                if (actionButton != null) {
                    i = R.id.descriptionText;
                    MaterialTextView descriptionText = (MaterialTextView) ViewFinder.findView(R.id.descriptionText, view);
                    if (descriptionText != null) {
                        i = R.id.secondaryButton;
                        DSMaterialButton secondaryButton = (DSMaterialButton) ViewFinder.findView(R.id.secondaryButton, view);
                        if (secondaryButton != null) {
                            // The root itself must be a ConstraintLayout; any other root type
                            // fails this cast with a ClassCastException instead of the
                            // missing-view message.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new FragmentPlaceholderBinding(constraintLayout, imageView, messageText, actionButton, descriptionText, secondaryButton, constraintLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentPlaceholderBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the caller must place getRoot() in a hierarchy
        // itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToParent false but still passes the parent, so the root gets layout
     * params from viewGroup. Attaching is then done by hand. When attachToParent is true, viewGroup must not be
     * null.
     */
    public static FragmentPlaceholderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_placeholder, viewGroup, false);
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
