/*
 * Binds a layout with a RelativeLayout root, exposing one text view. inflate reads
 * R.layout.fragment_store_filter and passes the root to bind. bind requires a text view and an
 * image view, but keeps only the text view.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemAnnouncementBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind fills this from the view with id rounded.
     */
    @NonNull
    public final MaterialTextView textView;

    public ItemAnnouncementBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false, so root is the inflated layout's own top view.
        // The parent only shapes layout params.
        View root = inflater.inflate(R.layout.fragment_store_filter, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.rounded;
            MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            // This id is given as a literal number rather than an R.id constant. bind needs the
            // view present but does not store it. If the number is not a known resource,
            // getResourceName below throws Resources.NotFoundException.
            id = 2131428084;
            ImageView view = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (view == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after both lookups, so a wrong root type throws
            // ClassCastException only once both views are found.
            return new ItemAnnouncementBinding((RelativeLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
