/*
 * Binds the activity_main layout, exposing only its ConstraintLayout root. bind first confirms
 * through ViewFinder that the fragment container child exists, and throws with that child's
 * resource name if it does not. The container itself is not kept in a field. inflate builds the
 * tree and passes it to bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityMainBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; a non-null parent supplies only layout params.
        // The addView below attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        // There is one required child, so a break always means the fragment container was absent
        // and id is R.id.navFragmentWrapper.
        missingId: {
            id = R.id.navFragmentWrapper;
            FragmentContainerView navFragmentWrapper = (FragmentContainerView) ViewFinder.findChildView(id, rootView);
            if (navFragmentWrapper == null) {
                break missingId;
            }

            // Reached only when the container is found. A root that is not a ConstraintLayout
            // throws a ClassCastException here.
            return new ActivityMainBinding((ConstraintLayout) rootView);
        }
        // The message carries the full resource name of the missing container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
