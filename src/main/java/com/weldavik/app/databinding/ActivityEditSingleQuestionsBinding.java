/*
 * Binds the activity_edit_single_questions layout, whose root must be a RelativeLayout, and
 * exposes only that root. Calls to inflate build the view tree and pass it to bind, which checks
 * for null and casts.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityEditSingleQuestionsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public ActivityEditSingleQuestionsBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEditSingleQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditSingleQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only informs layout params here. The view is attached by addView
        // below only when attachToParent is true, which fails with a NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.activity_edit_single_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditSingleQuestionsBinding bind(@NonNull View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws a ClassCastException here.
        return new ActivityEditSingleQuestionsBinding((RelativeLayout) rootView);
    }
}
