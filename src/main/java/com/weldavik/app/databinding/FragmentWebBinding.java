/*
 * Binds a layout holding an app bar and a WebView inside a FrameLayout, under a ConstraintLayout
 * root. The inflate overloads produce the root and hand it to bind. bind requires all three
 * children, in order, and throws naming the first one missing.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBar appBar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final WebView webView;

    /**
     * Plain assignment. Only bind verifies that the views exist.
     */
    public FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
            @NonNull FrameLayout frameLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so root is the layout's own top view. The
        // parent only affects layout params.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first sets id, so a break leaves id naming the absent view for the exception
        // below.
        missingId: {
            // This layout reuses the wallet app bar's id, fragment_wallet_app_bar.
            id = R.id.fragment_wallet_app_bar;
            AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.web_frame;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = (WebView) ViewFinder.findChildViewById(id, rootView);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a non-ConstraintLayout root
            // throws ClassCastException here.
            return new FragmentWebBinding((ConstraintLayout) rootView, appBar, frameLayout,
                    webView);
        }
        // Example: if web_view is missing, the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
