/*
 * Binds the activity_edit_profile layout and exposes only its root, which bind casts to
 * ConstraintLayout. inflate without a parent forwards to the three-argument form, which inflates
 * the layout and then calls bind.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityEditProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityEditProfileBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching the view, while a non-null parent still shapes
        // layout params. Attachment happens just below when requested, and that request needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root view of another class makes this cast throw a ClassCastException before any
        // binding is built.
        ConstraintLayout root = (ConstraintLayout) rootView;

        return new ActivityEditProfileBinding(root);
    }
}
