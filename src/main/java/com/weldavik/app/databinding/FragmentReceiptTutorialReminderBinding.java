/*
 * Binds the tutorial-reminder layout, rooted in a ConstraintLayout, and exposes its button,
 * message text and TitleLayout. inflate builds the tree, adds it to a parent only on request, then
 * passes it to bind. bind checks four children in a fixed order and stops at the first one
 * missing. Only three of them are kept as fields; the first check just proves the layout contains
 * that child.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptTutorialReminderBinding implements ViewBinding {
    public final DSMaterialButton button;
    public final MaterialTextView message;
    public final ConstraintLayout root;
    public final TitleLayout titleLayout;

    public FragmentReceiptTutorialReminderBinding(ConstraintLayout root, DSMaterialButton button, MaterialTextView message, TitleLayout titleLayout) {
        this.root = root;
        this.button = button;
        this.message = message;
        this.titleLayout = titleLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * No parent is given, so the root gets no parent-derived layout params and is left detached.
     */
    public static FragmentReceiptTutorialReminderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Adding happens here rather than in inflate, so
     * the view is never attached twice.
     */
    public static FragmentReceiptTutorialReminderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_receipt_tutorial_reminder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentReceiptTutorialReminderBinding bind(View view) {
        // This child must exist as a FrameLayout, but no field keeps it.
        int i = R.id.dialog_unique_code_view_0164;
        if (((FrameLayout) ViewFinder.findChildViewById(R.id.dialog_unique_code_view_0164, view)) != null) {
            // Each step overwrites i before its lookup, so the exception reports exactly the id
            // that failed; if button is found but message is not, i is R.id.message.
            i = R.id.button;
            DSMaterialButton button = (DSMaterialButton) ViewFinder.findChildViewById(R.id.button, view);
            if (button != null) {
                i = R.id.message;
                MaterialTextView message = (MaterialTextView) ViewFinder.findChildViewById(R.id.message, view);
                if (message != null) {
                    i = R.id.titleLayout;
                    TitleLayout titleLayout = (TitleLayout) ViewFinder.findChildViewById(R.id.titleLayout, view);
                    if (titleLayout != null) {
                        // The root is cast rather than looked up, so a root that is not a
                        // ConstraintLayout fails with ClassCastException instead of the
                        // missing-view message.
                        return new FragmentReceiptTutorialReminderBinding((ConstraintLayout) view, button, message, titleLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
