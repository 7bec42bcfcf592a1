/*
 * Binds a layout whose root view is an AppBar and holds only that root. inflate builds the tree
 * detached, optionally adds it to a parent, and then calls bind. bind verifies the view is
 * non-null, casts it to AppBar, and stores it as the value getRoot returns.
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

public final class AppBarReceiptTutorialReminderBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarReceiptTutorialReminderBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarReceiptTutorialReminderBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". Any other view type
        // than AppBar throws ClassCastException at the cast.
        if (view != null) {
            return new AppBarReceiptTutorialReminderBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarReceiptTutorialReminderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so this form always returns a
        // detached root.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarReceiptTutorialReminderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so viewGroup only supplies layout params. When attachToParent is true, viewGroup
        // must not be null.
        View root = layoutInflater.inflate(R.layout.app_bar_receipt_tutorial_reminder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
