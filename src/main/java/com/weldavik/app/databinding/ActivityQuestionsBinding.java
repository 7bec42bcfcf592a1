/*
 * Binds the activity_questions layout, but instead of a plain root cast, bind first confirms that
 * eleven required child views are present before wrapping the root ConstraintLayout. The lookups
 * run in a fixed order and each one updates id before it runs, so a failure reports exactly which
 * view was absent. The binding stores only the root; the children are looked up to prove they
 * exist and are not kept. Both inflate overloads send the new tree through this same check.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.StepView;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityQuestionsBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityQuestionsBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static ActivityQuestionsBinding bind(View rootView) {
        // Holds the ID of the lookup in progress; when a lookup comes back null, this is the value
        // named in the exception message.
        int id;
        // The only normal exit from this labeled block is the return once every lookup succeeds;
        // any null result falls out of the nested ifs to the error path below.
        missingId: {
            // Each step sets id before its lookup. For example, if appBar and btNext are found but
            // btPrev is null, id is R.id.btPrev when control reaches the throw.
            id = R.id.appBar;
            // Each result is cast to the widget type the layout is expected to hold. A view with
            // the right ID but another class fails with ClassCastException, not the missing-view
            // message.
            AppBar appBar = (AppBar) ViewFinder.findChildViewById(R.id.appBar, rootView);
            if (appBar != null) {
                id = R.id.btNext;
                ImageButton btNext = (ImageButton) ViewFinder.findChildViewById(R.id.btNext, rootView);
                if (btNext != null) {
                    id = R.id.btPrev;
                    DSTextView btPrev = (DSTextView) ViewFinder.findChildViewById(R.id.btPrev, rootView);
                    if (btPrev != null) {
                        id = R.id.container;
                        FragmentContainerView container = (FragmentContainerView) ViewFinder.findChildViewById(R.id.container, rootView);
                        if (container != null) {
                            id = R.id.container_header;
                            FrameLayout containerHeader = (FrameLayout) ViewFinder.findChildViewById(R.id.container_header, rootView);
                            if (containerHeader != null) {
                                id = R.id.layoutBottom;
                                ConstraintLayout layoutBottom = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layoutBottom, rootView);
                                if (layoutBottom != null) {
                                    id = R.id.layoutInfo;
                                    ConstraintLayout layoutInfo = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layoutInfo, rootView);
                                    if (layoutInfo != null) {
                                        id = R.id.stepSubTitle;
                                        MaterialTextView stepSubTitle = (MaterialTextView) ViewFinder.findChildViewById(R.id.stepSubTitle, rootView);
                                        if (stepSubTitle != null) {
                                            id = R.id.stepTitle;
                                            MaterialTextView stepTitle = (MaterialTextView) ViewFinder.findChildViewById(R.id.stepTitle, rootView);
                                            if (stepTitle != null) {
                                                id = R.id.stepView;
                                                ConstraintLayout stepView = (ConstraintLayout) ViewFinder.findChildViewById(R.id.stepView, rootView);
                                                if (stepView != null) {
                                                    id = R.id.stepper;
                                                    StepView stepper = (StepView) ViewFinder.findChildViewById(R.id.stepper, rootView);
                                                    if (stepper != null) {
                                                        // All eleven views were found, but the root itself
                                                        // must still be a ConstraintLayout for this cast to
                                                        // succeed.
                                                        return new ActivityQuestionsBinding((ConstraintLayout) rootView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full name, e.g.
        // com.weldavik.app:id/stepper.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name, and the exception
        // also propagates out of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with no parent, so the inflated root gets no layout params from a parent and stays
     * detached.
     */
    public static ActivityQuestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind checks;
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_questions, parent, false);
        
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
