/*
 * Binds the activity_parking layout, exposing its root, which must be a FragmentContainerView.
 * Both inflate paths create the tree and hand it to bind, which rejects null and casts.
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

public final class ActivityParkingBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public ActivityParkingBinding(@NonNull FragmentContainerView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the view detached while a non-null parent informs its layout params.
        // The view is attached below only on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_parking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParkingBinding bind(@NonNull View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws a ClassCastException at this cast.
        FragmentContainerView root = (FragmentContainerView) rootView;

        return new ActivityParkingBinding(root);
    }
}
