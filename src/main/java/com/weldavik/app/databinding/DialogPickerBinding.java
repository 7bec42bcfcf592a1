package com.weldavik.app.databinding;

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

/**
 * Binding with a RelativeLayout root and a ConstraintLayout content child. Two more children must
 * exist but are not kept.
 */
public final class DialogPickerBinding implements ViewBinding {
    public final MaterialButton cancelButton;
    public final ConstraintLayout content;
    public final MaterialButton locationPickerConfirmButton;
    public final RecyclerView locationPickerListView;
    public final RelativeLayout rootLayout;

    /**
     * The two MaterialButton parameters are told apart only by position: cancelButton comes first,
     * then the confirm button.
     */
    public DialogPickerBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, MaterialButton materialButton, RecyclerView recyclerView, MaterialButton materialButton2) {
        this.rootLayout = relativeLayout;
        this.content = constraintLayout;
        this.cancelButton = materialButton;
        this.locationPickerListView = recyclerView;
        this.locationPickerConfirmButton = materialButton2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogPickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. A true attachToParent adds the view afterwards and then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131624048, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogPickerBinding bind(View view) {
        // The root is cast before any lookup. A root of the wrong type throws ClassCastException
        // even when children are also missing.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i tracks the ID being looked up, so the exception names the first missing view.
        int i = 2131427879;
        // There is no cast here, so any view type with this ID passes.
        if (ViewFinder.findView(2131427879, view) != null) {
            i = 2131428063;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(2131428063, view);
            if (constraintLayout != null) {
                i = 2131428201;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findView(2131428201, view);
                if (materialButton != null) {
                    i = 2131428674;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(2131428674, view);
                    if (recyclerView != null) {
                        i = 2131428737;
                        MaterialButton materialButton2 = (MaterialButton) ViewFinder.findView(2131428737, view);
                        if (materialButton2 != null) {
                            i = 2131429002;
                            if (((MaterialTextView) ViewFinder.findView(2131429002, view)) != null) {
                                return new DialogPickerBinding(relativeLayout, constraintLayout, materialButton, recyclerView, materialButton2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
