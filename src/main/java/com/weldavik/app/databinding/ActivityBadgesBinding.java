/*
 * Binds the activity_badges layout, keeping just its ConstraintLayout root. The two inflate
 * overloads differ only in parent and attach options, and both delegate to bind for the cast.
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

public final class ActivityBadgesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityBadgesBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. A supplied parent shapes layout params, and
        // the addView below attaches the view only on request, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBadgesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;

        return new ActivityBadgesBinding(root);
    }
}
