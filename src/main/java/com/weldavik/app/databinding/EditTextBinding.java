/*
 * Binds the edit_text layout, whose root is itself a TextInputLayout holding a text input and an
 * error text view. bind needs two lookups, edit_text_input and then warning_text, and throws a
 * NullPointerException naming whichever is missing first. After the first lookup succeeds, the
 * root is cast to TextInputLayout and stored twice, once as rootView and once as inputLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class EditTextBinding implements ViewBinding {
    @NonNull
    public final TextInputLayout rootView;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialTextView errorText;

    /**
     * bind passes the same object for rootView and inputLayout, so both fields refer to the root.
     */
    public EditTextBinding(@NonNull TextInputLayout rootView,
                           @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
                           @NonNull MaterialTextView errorText) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only supplies layout params, and
        // attaching is done below when asked for.
        View root = inflater.inflate(R.layout.edit_text, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View rootView) {
        // id names the lookup in progress. If edit_text_input is found but warning_text is not, id
        // ends as R.id.warning_text for the message.
        int id = R.id.edit_text_input;
        TextInputEditText description = (TextInputEditText) ViewFinder.findChildView(R.id.edit_text_input, rootView);
        if (description != null) {
            // The root is cast before warning_text is looked up, so a root of the wrong type
            // throws ClassCastException first.
            TextInputLayout rootLayout = (TextInputLayout) rootView;
            id = R.id.warning_text;
            MaterialTextView errorMessage = (MaterialTextView) ViewFinder.findChildView(R.id.warning_text, rootView);
            if (errorMessage != null) {
                return new EditTextBinding(rootLayout,
                        description, rootLayout,
                        errorMessage
                );
            }
        }
        // Only reached after a null lookup; the message carries the resource name of the recorded
        // id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
