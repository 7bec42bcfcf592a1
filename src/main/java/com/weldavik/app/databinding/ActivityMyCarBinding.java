/*
 * Binds the activity_my_car layout, whose root is itself a FragmentContainerView, and exposes only
 * that root. inflate builds the tree and defers to bind for the null check and cast.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityMyCarBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public ActivityMyCarBinding(@NonNull FragmentContainerView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False means a parent only sets layout params here. Attachment happens below when
        // attachToParent is true, and a null parent then throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCarBinding bind(@NonNull View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a FragmentContainerView, or this cast throws a
        // ClassCastException.
        FragmentContainerView root = (FragmentContainerView) rootView;

        return new ActivityMyCarBinding(root);
    }
}
