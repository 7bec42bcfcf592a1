/*
 * Binds the fragment_announcement layout to an AppBar and a DSTextView on a RelativeLayout root.
 * bind looks up fragment_wallet_app_bar and then title_text, throws a NullPointerException naming
 * the first one missing, and stores the title_text view as the content field.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentAnnouncementBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBar appBar;

    @NonNull
    public final DSTextView content;

    /**
     * bind is the caller that fills these three fields from the lookups.
     */
    public FragmentAnnouncementBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
                                       @NonNull DSTextView content) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the parent only lends layout params; attaching is done below on request.
        View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
        // id records the lookup in progress; if the app bar is found but title_text is not, the
        // exception names R.id.title_text.
        int id = R.id.fragment_wallet_app_bar;
        AppBar appBar = (AppBar) ViewFinder.findChildView(R.id.fragment_wallet_app_bar, rootView);
        if (appBar != null) {
            id = R.id.title_text;
            DSTextView description = (DSTextView) ViewFinder.findChildView(R.id.title_text, rootView);
            if (description != null) {
                // Reached only when both lookups succeed; the cast throws ClassCastException if
                // the root is not a RelativeLayout.
                return new FragmentAnnouncementBinding((RelativeLayout) rootView, appBar, description);
            }
        }
        // Reached only after a null lookup; getResourceName turns the recorded id into the name
        // shown in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
