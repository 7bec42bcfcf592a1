/*
 * Binds the referrer screen, a RelativeLayout root with an app bar, a label, two ShimmerText
 * views, a caption and a footnote. inflate creates the tree, attaches it only on request, and bind
 * checks eight children in a fixed order. An ImageView and a NestedScrollView must be present but
 * are not stored. The first missing child ends the call with NullPointerException naming its id.
 * Several fields differ in name from their ids; for example, primaryText comes from text and
 * caption from tvCaption.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ShimmerText;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentReferrerBinding implements ViewBinding {
    public final MaterialTextView caption;
    public final AppBar appBar;
    public final MaterialTextView footnote;
    public final MaterialTextView label;
    public final ShimmerText primaryText;
    public final ShimmerText secondaryText;
    public final RelativeLayout root;

    /**
     * Parameter order differs from field declaration order: appBar comes right after root, and
     * caption comes near the end.
     */
    public FragmentReferrerBinding(RelativeLayout root, AppBar appBar, MaterialTextView label, ShimmerText primaryText, ShimmerText secondaryText, MaterialTextView caption, MaterialTextView footnote) {
        this.root = root;
        this.appBar = appBar;
        this.label = label;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.caption = caption;
        this.footnote = footnote;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates with a null parent and no attachment.
     */
    public static FragmentReferrerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Attaching happens here only, because inflate
     * always gets false.
     */
    public static FragmentReferrerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_referrer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentReferrerBinding bind(View view) {
        // i follows the lookups, so the message names the id of the first lookup that returned
        // null.
        int i = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findChildViewById(R.id.appBar, view);
        if (appBar != null) {
            i = R.id.imageView;
            // This check only proves the ImageView is present; nothing keeps a reference to it.
            if (((ImageView) ViewFinder.findChildViewById(R.id.imageView, view)) != null) {
                i = R.id.label;
                MaterialTextView label = (MaterialTextView) ViewFinder.findChildViewById(R.id.label, view);
                if (label != null) {
                    i = R.id.scrollView;
                    if (((NestedScrollView) ViewFinder.findChildViewById(R.id.scrollView, view)) != null) {
                        i = R.id.text;
                        ShimmerText primaryText = (ShimmerText) ViewFinder.findChildViewById(R.id.text, view);
                        if (primaryText != null) {
                            // secondaryText comes from id textView2; if text resolves but
                            // textView2 does not, i equals R.id.textView2 when the throw happens.
                            i = R.id.textView2;
                            ShimmerText secondaryText = (ShimmerText) ViewFinder.findChildViewById(R.id.textView2, view);
                            if (secondaryText != null) {
                                i = R.id.tvCaption;
                                MaterialTextView caption = (MaterialTextView) ViewFinder.findChildViewById(R.id.tvCaption, view);
                                if (caption != null) {
                                    i = R.id.tvFootnote;
                                    MaterialTextView footnote = (MaterialTextView) ViewFinder.findChildViewById(R.id.tvFootnote, view);
                                    if (footnote != null) {
                                        // The root is cast only after all eight checks pass, so a
                                        // missing child is reported before a wrong root class
                                        // would surface.
                                        return new FragmentReferrerBinding((RelativeLayout) view, appBar, label, primaryText, secondaryText, caption, footnote);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
