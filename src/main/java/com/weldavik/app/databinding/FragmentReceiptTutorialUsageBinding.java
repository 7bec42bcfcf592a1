/*
 * Binds the tutorial-usage screen: a ConstraintLayout root holding a title, a second text, a
 * button, tabs, a ShimmerText and a ViewPager2. inflate creates the tree, attaches it only when
 * asked, and hands it to bind. bind checks seven children one after another and throws on the
 * first one absent. One of them, a ConstraintLayout with id view, must be present but is not
 * stored. Several fields have names that differ from their ids, so match each id in bind before
 * editing the layout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ShimmerText;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptTutorialUsageBinding implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout root;
    public final ShimmerText shimmerText;
    public final TabLayout tabs;
    public final MaterialTextView title;
    public final MaterialTextView viewElement6;
    public final ViewPager2 viewPager;

    /**
     * The second MaterialTextView parameter becomes viewElement6, and the argument order does not
     * follow field declaration order, so anyone constructing this directly must follow this
     * signature.
     */
    public FragmentReceiptTutorialUsageBinding(ConstraintLayout root, MaterialTextView title, MaterialTextView materialTextView2, MaterialButton button, TabLayout tabs, ShimmerText shimmerText, ViewPager2 viewPager) {
        this.root = root;
        this.title = title;
        this.viewElement6 = materialTextView2;
        this.button = button;
        this.tabs = tabs;
        this.shimmerText = shimmerText;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Uses a null parent and no attachment, leaving the root detached.
     */
    public static FragmentReceiptTutorialUsageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Attaching is done here only, never by the
     * inflate call.
     */
    public static FragmentReceiptTutorialUsageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_receipt_tutorial_usage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentReceiptTutorialUsageBinding bind(View view) {
        // The error message for this first required view resolves its name through getResourceName.
        int i = R.id.title_text;
        MaterialTextView title = (MaterialTextView) ViewFinder.findChildViewById(R.id.title_text, view);
        if (title != null) {
            i = R.id.view;
            // This child is required for the binding to succeed, though no field keeps it.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.view, view);
            if (constraintLayout != null) {
                i = R.id.viewElement6;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildViewById(R.id.viewElement6, view);
                if (materialTextView2 != null) {
                    i = R.id.button;
                    MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(R.id.button, view);
                    if (button != null) {
                        i = R.id.tabs;
                        TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(R.id.tabs, view);
                        if (tabs != null) {
                            // The root is cast only here, after the tabs lookup; a root of another
                            // type throws ClassCastException before the ShimmerText check runs.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                            i = R.id.textView8;
                            // shimmerText is read from id textView8; if this lookup returns null,
                            // i already equals R.id.textView8 and the message names that id.
                            ShimmerText shimmerText = (ShimmerText) ViewFinder.findChildViewById(R.id.textView8, view);
                            if (shimmerText != null) {
                                i = R.id.viewPager;
                                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.viewPager, view);
                                if (viewPager != null) {
                                    return new FragmentReceiptTutorialUsageBinding(constraintLayout2, title, materialTextView2, button, tabs, shimmerText, viewPager);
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
