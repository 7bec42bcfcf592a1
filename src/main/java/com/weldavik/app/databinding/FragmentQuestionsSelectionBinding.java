/*
 * Checks that the selection question layout, rooted at a ScrollView, has a content layout, a
 * description text, a submit button and two EditText fields, and then wraps only the root. None of
 * the five children is kept, so the binding checks that they exist but gives no typed access to
 * them. inflate inflates the layout and routes it through bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.EditText;

import androidx.viewbinding.ViewBinding;

public final class FragmentQuestionsSelectionBinding implements ViewBinding {
    public final ScrollView rootView;

    public FragmentQuestionsSelectionBinding(ScrollView scrollView) {
        this.rootView = scrollView;
    }

    public static FragmentQuestionsSelectionBinding bind(View view) {
        // i holds the ID under check when the nested ifs fall through; for example, it is
        // R.id.remarkEditText if every view except that one exists.
        int i = R.id.contentLayout;
        if (((ConstraintLayout) ViewFinder.findView(R.id.contentLayout, view)) != null) {
            i = R.id.descriptionText;
            if (((MaterialTextView) ViewFinder.findView(R.id.descriptionText, view)) != null) {
                i = R.id.submitButton;
                if (((MaterialButton) ViewFinder.findView(R.id.submitButton, view)) != null) {
                    i = R.id.answerEditText;
                    // This EditText is the app's own widget class from the widget.base package,
                    // not android.widget.EditText, so a plain Android EditText with this ID fails
                    // the cast.
                    if (((EditText) ViewFinder.findView(R.id.answerEditText, view)) != null) {
                        i = R.id.remarkEditText;
                        if (((EditText) ViewFinder.findView(R.id.remarkEditText, view)) != null) {
                            // A root that is not a ScrollView throws ClassCastException here.
                            return new FragmentQuestionsSelectionBinding((ScrollView) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentQuestionsSelectionBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach; the caller places getRoot().
        return inflate(layoutInflater, null, false);
    }

    public static FragmentQuestionsSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_questions_selection, viewGroup, false);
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
