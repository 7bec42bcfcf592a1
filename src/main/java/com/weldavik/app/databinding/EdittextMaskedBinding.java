/*
 * Binds the edittext_masked layout: a TextInputLayout root and the LPMaskedEditText found under
 * masked_input. With a single required child, bind checks it directly instead of tracking an ID
 * through nested ifs, and the root is stored both as rootView and as inputLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.weldavik.app.R;
import com.weldavik.app.widget.LPMaskedEditText;

import androidx.viewbinding.ViewBinding;

public final class EdittextMaskedBinding implements ViewBinding {
    @NonNull
    public final TextInputLayout rootView;

    @NonNull
    public final LPMaskedEditText maskedInput;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * bind passes the same root object for rootView and inputLayout.
     */
    public EdittextMaskedBinding(@NonNull TextInputLayout rootView,
                                 @NonNull LPMaskedEditText maskedInput, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.maskedInput = maskedInput;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static EdittextMaskedBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EdittextMaskedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false leaves attaching to the explicit addView below; the parent only gives layout
        // params.
        View root = inflater.inflate(R.layout.edittext_masked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdittextMaskedBinding bind(@NonNull View rootView) {
        LPMaskedEditText maskedInput = (LPMaskedEditText) ViewFinder.findChildView(R.id.masked_input, rootView);
        // A missing masked_input is reported by its resource name in a NullPointerException.
        if (maskedInput == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.masked_input);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast happens only after the child check passes; a root of another type throws
        // ClassCastException.
        TextInputLayout rootLayout = (TextInputLayout) rootView;
        return new EdittextMaskedBinding(rootLayout, maskedInput, rootLayout);
    }
}
