/*
 * Binds the activity_points_transaction layout, storing its root as a plain View with no cast, so
 * any root type works. inflate builds the tree and forwards it to bind.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityPointsTransactionBinding implements ViewBinding {
    @NonNull
    public final View root;

    public ActivityPointsTransactionBinding(@NonNull View root) {
        this.root = root;
    }


    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPointsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False leaves attachment to the branch below. A non-null parent only supplies layout
        // params, and attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_points_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointsTransactionBinding bind(@NonNull View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is wrapped directly; no child views are looked up.
        return new ActivityPointsTransactionBinding(rootView);
    }
}
