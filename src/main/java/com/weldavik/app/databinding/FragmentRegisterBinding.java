/*
 * Binds the register layout, rooted in a TitleLayout, but keeps only that root. bind still
 * requires seven children (two EditText views, three button views, a text view and a
 * ConstraintLayout) and throws NullPointerException naming the first one absent. A layout lacking
 * any of them therefore cannot be bound. The members appear in a different order from the other
 * bindings, with the constructor last, which does not change behaviour.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRegisterBinding implements ViewBinding {
    public final TitleLayout root;

    /**
     * Inflates with a null parent and does not attach.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The view is added here only, never by the
     * inflate call.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_register, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentRegisterBinding bind(View view) {
        int i = R.id.etPassword;
        // Each lookup only tests for presence and discards the result; for example, if etPassword
        // resolves but etUsername does not, the message names R.id.etUsername.
        if (((EditText) ViewFinder.findChildViewById(R.id.etPassword, view)) != null) {
            i = R.id.etUsername;
            if (((DSMaterialButton) ViewFinder.findChildViewById(R.id.etUsername, view)) != null) {
                i = R.id.promoCodeEditText;
                if (((EditText) ViewFinder.findChildViewById(R.id.promoCodeEditText, view)) != null) {
                    i = R.id.button;
                    if (((MaterialButton) ViewFinder.findChildViewById(R.id.button, view)) != null) {
                        i = R.id.textView;
                        if (((MaterialTextView) ViewFinder.findChildViewById(R.id.textView, view)) != null) {
                            // The root is cast before the last two lookups, so a root that is not
                            // a TitleLayout throws ClassCastException before registerOptionsLayout
                            // is checked.
                            TitleLayout titleLayout = (TitleLayout) view;
                            // The message names this child through getResourceName.
                            i = R.id.registerOptionsLayout;
                            if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.registerOptionsLayout, view)) != null) {
                                i = R.id.viewElement4;
                                if (((DSMaterialButton) ViewFinder.findChildViewById(R.id.viewElement4, view)) != null) {
                                    return new FragmentRegisterBinding(titleLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The sole constructor, which stores only the root.
     */
    public FragmentRegisterBinding(TitleLayout titleLayout) {
        this.root = titleLayout;
    }
}
