/*
 * Binds a layout whose root is an AppBar and exposes only that root. inflate builds the view
 * detached, adds it to a parent when requested, and calls bind. bind checks the view for null,
 * casts it to AppBar, and stores it for getRoot.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class AppBarParkingBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarParkingBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarParkingBinding bind(@NonNull View view) {
        // A null view throws NullPointerException carrying "rootView". A root that is not an
        // AppBar fails at the cast with ClassCastException.
        if (view != null) {
            return new AppBarParkingBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarParkingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the returned root is unattached and has no parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarParkingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation lets viewGroup supply layout params only. If attachToParent is true, viewGroup
        // must be non-null.
        View root = layoutInflater.inflate(R.layout.app_bar_parking, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
