/*
 * Binds the dialog_picker layout, whose root is a RelativeLayout. bind casts the root first, then
 * requires a header, a content ConstraintLayout, a cancel button, a RecyclerView, a confirm button
 * and an app bar title, in that order. It keeps the content, both buttons and the list. It throws
 * naming the id of the first lookup that returns null.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogPickerBinding implements ViewBinding {
    public final MaterialButton cancelButton;
    /**
     * Holds the ConstraintLayout found under R.id.dialog_unique_code_view_02df.
     */
    public final ConstraintLayout content;
    public final MaterialButton locationPickerConfirmButton;
    /**
     * Holds the RecyclerView found under R.id.fragment_wallet_recycler_view.
     */
    public final RecyclerView locationPickerListView;
    public final RelativeLayout rootLayout;

    public DialogPickerBinding(RelativeLayout rootLayout, ConstraintLayout content, MaterialButton cancelButton, RecyclerView locationPickerListView, MaterialButton locationPickerConfirmButton) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.cancelButton = cancelButton;
        this.locationPickerListView = locationPickerListView;
        this.locationPickerConfirmButton = locationPickerConfirmButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogPickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the call returns the RelativeLayout root that bind casts;
        // viewGroup must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogPickerBinding bind(View view) {
        // This cast runs before any lookup, so a root of another type throws ClassCastException
        // before any child is checked.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int i = R.id.picker_header;
        // The header is checked without a cast, so any view type under R.id.picker_header
        // satisfies it.
        if (ViewFinder.findView(R.id.picker_header, view) != null) {
            i = R.id.dialog_unique_code_view_02df;
            ConstraintLayout content = (ConstraintLayout) ViewFinder.findView(R.id.dialog_unique_code_view_02df, view);
            if (content != null) {
                i = R.id.picker_cancel_button;
                MaterialButton cancelButton = (MaterialButton) ViewFinder.findView(R.id.picker_cancel_button, view);
                if (cancelButton != null) {
                    i = R.id.fragment_wallet_recycler_view;
                    RecyclerView locationPickerListView = (RecyclerView) ViewFinder.findView(R.id.fragment_wallet_recycler_view, view);
                    if (locationPickerListView != null) {
                        i = R.id.picker_confirm_button;
                        MaterialButton locationPickerConfirmButton = (MaterialButton) ViewFinder.findView(R.id.picker_confirm_button, view);
                        if (locationPickerConfirmButton != null) {
                            i = R.id.app_bar_title;
                            // app_bar_title is required but not stored.
                            if (((MaterialTextView) ViewFinder.findView(R.id.app_bar_title, view)) != null) {
                                return new DialogPickerBinding(relativeLayout, content, cancelButton, locationPickerListView, locationPickerConfirmButton);
                            }
                        }
                    }
                }
            }
        }
        // e.g. if the RecyclerView lookup returns null, i holds R.id.fragment_wallet_recycler_view
        // and the message shows its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
