/*
 * Binds the fragment_edit_single_questions_selection layout, keeping only the RelativeLayout root
 * and the app bar. bind insists on five children in order (appbar, button_container,
 * question_label, selected_value_view, value_view) and throws a NullPointerException naming the
 * first missing one. Only appbar is passed on to the binding.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.EditText;

import androidx.viewbinding.ViewBinding;

public final class FragmentEditSingleQuestionsSelectionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppBar appbar;

    /**
     * Only two views reach this constructor; the other four children that bind checks cannot be
     * reached from an instance.
     */
    public FragmentEditSingleQuestionsSelectionBinding(@NonNull final RelativeLayout rootView, @NonNull final AppBar appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditSingleQuestionsSelectionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditSingleQuestionsSelectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_edit_single_questions_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditSingleQuestionsSelectionBinding bind(@NonNull final View rootView) {
        int id = R.id.appbar;
        final AppBar appbar = (AppBar) ViewFinder.findChildViewById(R.id.appbar, rootView);
        if (appbar != null) {
            // From here on, each lookup only checks existence and type. The casts to
            // ConstraintLayout, MaterialTextView and EditText throw ClassCastException for a view
            // of another type, and the local references are dropped when bind returns.
            id = R.id.button_container;
            final ConstraintLayout buttonContainer = (ConstraintLayout) ViewFinder.findChildViewById(R.id.button_container, rootView);
            if (buttonContainer != null) {
                id = R.id.question_label;
                final MaterialTextView questionLabel = (MaterialTextView) ViewFinder.findChildViewById(R.id.question_label, rootView);
                if (questionLabel != null) {
                    // selected_value_view and value_view are both EditText under distinct IDs, and
                    // both must be present.
                    id = R.id.selected_value_view;
                    final EditText selectedValueView = (EditText) ViewFinder.findChildViewById(R.id.selected_value_view, rootView);
                    if (selectedValueView != null) {
                        id = R.id.value_view;
                        final EditText valueView = (EditText) ViewFinder.findChildViewById(R.id.value_view, rootView);
                        if (valueView != null) {
                            return new FragmentEditSingleQuestionsSelectionBinding((RelativeLayout) rootView, appbar);
                        }
                    }
                }
            }
        }
        // Worked case: button_container and question_label are found but selected_value_view is
        // missing. id was set to R.id.selected_value_view just before its lookup, so the message
        // names it and value_view is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
