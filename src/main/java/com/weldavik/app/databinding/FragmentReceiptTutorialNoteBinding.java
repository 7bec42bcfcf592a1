/*
 * Wraps the inflated tutorial-note layout, whose root is a ScrollView, and holds typed references
 * to its shimmer text and its label. Either inflate overload builds the view tree and hands it to
 * bind, which looks up both required children and throws if one is absent. bind can also be called
 * directly on a view inflated elsewhere.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ShimmerText;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptTutorialNoteBinding implements ViewBinding {
    public final MaterialTextView label;
    public final ScrollView root;
    public final ShimmerText text;

    public FragmentReceiptTutorialNoteBinding(ScrollView root, MaterialTextView label, ShimmerText text) {
        this.root = root;
        this.text = text;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so no container layout params are applied and nothing is attached.
     */
    public static FragmentReceiptTutorialNoteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so the view is added at most once, here. When attachToParent
     * is true, viewGroup must be non-null, or addView throws.
     */
    public static FragmentReceiptTutorialNoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_receipt_tutorial_note, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentReceiptTutorialNoteBinding bind(View view) {
        // i always holds the id being looked up, so the exception names the first missing child;
        // with text present but title absent, the message ends in the resource name of R.id.title.
        int i = R.id.text;
        ShimmerText text = (ShimmerText) ViewFinder.findChildViewById(R.id.text, view);
        if (text != null) {
            i = R.id.title;
            MaterialTextView label = (MaterialTextView) ViewFinder.findChildViewById(R.id.title, view);
            if (label != null) {
                // Casting the root throws ClassCastException if bind receives a view that is not a
                // ScrollView.
                return new FragmentReceiptTutorialNoteBinding((ScrollView) view, label, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
