/*
 * Checks that the multiple choice question layout, rooted at a ScrollView, contains a flexbox
 * choice area, a description text and a submit button, then wraps only the root. Callers get no
 * typed child fields, so they must reach the children from getRoot() some other way. bind throws
 * naming the first of the three IDs that is absent.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentQuestionsMultipleChoiceBinding implements ViewBinding {
    public final ScrollView rootView;

    public FragmentQuestionsMultipleChoiceBinding(ScrollView scrollView) {
        this.rootView = scrollView;
    }

    public static FragmentQuestionsMultipleChoiceBinding bind(View view) {
        // i tracks the ID being checked so the throw names it, for example R.id.submitButton when
        // only that view is missing.
        int i = R.id.choiceLayout;
        if (((FlexboxLayout) ViewFinder.findView(R.id.choiceLayout, view)) != null) {
            i = R.id.descriptionText;
            if (((MaterialTextView) ViewFinder.findView(R.id.descriptionText, view)) != null) {
                i = R.id.submitButton;
                if (((MaterialButton) ViewFinder.findView(R.id.submitButton, view)) != null) {
                    // A root that is not a ScrollView fails this cast.
                    return new FragmentQuestionsMultipleChoiceBinding((ScrollView) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentQuestionsMultipleChoiceBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentQuestionsMultipleChoiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_questions_multiple_choice, viewGroup, false);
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
