/*
 * Wraps the inflated activity_announcement layout and exposes only its root, which must be a
 * RelativeLayout. Both inflate overloads end in bind, and bind does the cast.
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

public final class ActivityAnnouncementBinding implements ViewBinding {
    public final RelativeLayout root;

    public ActivityAnnouncementBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without attaching the view.
        // Attaching happens below only when asked, so attachToParent true needs a non-null parent
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with a ClassCastException.
        return new ActivityAnnouncementBinding((RelativeLayout) rootView);
    }
}
