/*
 * Binds the dialog_web_view layout and exposes its back, close and refresh images, a title, a
 * progress bar and a WebView as typed fields on a RelativeLayout root. bind walks eight child IDs
 * in a fixed order. It stores six of them and only presence-checks a RelativeLayout header and a
 * ConstraintLayout. The first missing one is named in a NullPointerException. Fields are matched
 * by ID rather than by name, and several IDs are shared with other layouts' bindings.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWebViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final WebView webView;

    /**
     * Parameter order matches the field declarations; bind passes its local variables in this same
     * order.
     */
    public DialogWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
                                @NonNull ImageView closeButton, @NonNull MaterialTextView title,
                                @NonNull ImageView refreshButton, @NonNull ProgressBar loadingIndicator,
                                @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.title = title;
        this.refreshButton = refreshButton;
        this.loadingIndicator = loadingIndicator;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false leaves attaching to the code below; the parent, if given, only shapes the layout
        // params.
        View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebViewBinding bind(@NonNull View rootView) {
        // id holds the ID of the current lookup. For example, if the first two images and the
        // header are found but dialog_unique_code_view_02df is not, that ID is what the exception
        // names.
        int id = R.id.dialog_unique_code_close_button;
        // The view under dialog_unique_code_close_button fills backButton, and the one under
        // action_button fills closeButton.
        ImageView backButton = (ImageView) ViewFinder.findChildView(R.id.dialog_unique_code_close_button, rootView);
        if (backButton != null) {
            id = R.id.action_button;
            ImageView closeButton = (ImageView) ViewFinder.findChildView(R.id.action_button, rootView);
            if (closeButton != null) {
                // The root is cast before the remaining lookups, so a root that is not a
                // RelativeLayout throws ClassCastException before any later missing view is
                // reported.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                id = R.id.web_view_header;
                // The header RelativeLayout and the ConstraintLayout below are required to exist
                // but are not stored.
                if ((RelativeLayout) ViewFinder.findChildView(R.id.web_view_header, rootView) != null) {
                    id = R.id.dialog_unique_code_view_02df;
                    if ((ConstraintLayout) ViewFinder.findChildView(R.id.dialog_unique_code_view_02df, rootView) != null) {
                        id = R.id.web_view_title;
                        MaterialTextView title = (MaterialTextView) ViewFinder.findChildView(R.id.web_view_title, rootView);
                        if (title != null) {
                            id = R.id.dialog_unique_code_app_icon_image_view;
                            // The view found under dialog_unique_code_app_icon_image_view becomes
                            // refreshButton.
                            ImageView webviewRefresh = (ImageView) ViewFinder.findChildView(R.id.dialog_unique_code_app_icon_image_view, rootView);
                            if (webviewRefresh != null) {
                                id = R.id.progress_card_background;
                                // The progress_card_background ID is expected to be a ProgressBar
                                // here and becomes loadingIndicator.
                                ProgressBar webviewSpinner = (ProgressBar) ViewFinder.findChildView(R.id.progress_card_background,
                                        rootView);
                                if (webviewSpinner != null) {
                                    id = R.id.web_view;
                                    WebView webView = (WebView) ViewFinder.findChildView(R.id.web_view, rootView);
                                    if (webView != null) {
                                        // webviewRefresh and webviewSpinner land in the
                                        // refreshButton and loadingIndicator parameter slots.
                                        return new DialogWebViewBinding(rootLayout, backButton, closeButton, title, webviewRefresh, webviewSpinner, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName makes the recorded id readable
        // for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
