/*
 * Binds the fragment_edit_single_questions_multiple_choice layout, keeping only the RelativeLayout
 * root and the app bar. bind also demands a FlexboxLayout badge_set_container and a
 * MaterialTextView question_label. Either one missing makes bind throw, yet neither is stored, so
 * this binding gives no access to them.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentEditSingleQuestionsMultipleChoiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppBar appbar;

    public FragmentEditSingleQuestionsMultipleChoiceBinding(@NonNull final RelativeLayout rootView, @NonNull final AppBar appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditSingleQuestionsMultipleChoiceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditSingleQuestionsMultipleChoiceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_edit_single_questions_multiple_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditSingleQuestionsMultipleChoiceBinding bind(@NonNull final View rootView) {
        int id = R.id.appbar;
        final AppBar appbar = (AppBar) ViewFinder.findChildViewById(R.id.appbar, rootView);
        if (appbar != null) {
            // badge_set_container must exist and be a FlexboxLayout, or the cast throws
            // ClassCastException; the reference is only tested for null and then dropped.
            id = R.id.badge_set_container;
            final FlexboxLayout badgeSetContainer = (FlexboxLayout) ViewFinder.findChildViewById(R.id.badge_set_container, rootView);
            if (badgeSetContainer != null) {
                // The same rule holds for question_label, which must be a MaterialTextView.
                id = R.id.question_label;
                final MaterialTextView questionLabel = (MaterialTextView) ViewFinder.findChildViewById(R.id.question_label, rootView);
                if (questionLabel != null) {
                    // The constructor takes only root and appbar, so the two views looked up above
                    // are discarded here.
                    return new FragmentEditSingleQuestionsMultipleChoiceBinding((RelativeLayout) rootView, appbar);
                }
            }
        }
        // id names the last lookup attempted. With appbar present and badge_set_container absent,
        // the message carries badge_set_container's resource name and question_label is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
