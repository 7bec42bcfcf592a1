/*
 * Binds the dialog_unique_code layout. bind makes twenty-three child lookups and keeps fourteen of
 * the views as fields beside the root. Lookups run in one fixed nested order, and each step first
 * records the ID it is about to test. When a lookup yields null, the nesting unwinds and the
 * NullPointerException names exactly that view. Barriers, guidelines, several untyped views and
 * the nested scroll view are required but not stored. The inflate overloads feed their freshly
 * inflated tree into bind, and getRoot returns the ConstraintLayout root.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogUniqueCodeBinding implements ViewBinding {
    /**
     * Root of the dialog, cast from the view passed to bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton copyButton;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final MaterialTextView footnote;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final MaterialTextView hint;

    /**
     * Filled from the view with ID action_button, cast to ImageView. Fields here are matched to
     * views by ID, and IDs are shared with other layouts.
     */
    @NonNull
    public final ImageView iconImageView;

    /**
     * Holds the view found under item_payment_item_payment_icon, cast to ImageView.
     */
    @NonNull
    public final ImageView qrCodeImageView;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView adventureSubtitle;

    @NonNull
    public final ImageView appIconImageView;

    @NonNull
    public final ImageView closeButton;

    /**
     * Holds the view with ID dialog_unique_code_content_container. The layout's root is kept
     * separately in rootView.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * Holds the view found under message_text, cast to MaterialTextView.
     */
    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialButton shareButton;

    /**
     * Fifteen parameters in an order unlike the field declarations: closeButton and iconImageView
     * come right after the root, and bannerContainer comes last. bind passes them positionally, so
     * two parameters of the same type swapped in either place would compile and bind the wrong
     * views.
     */
    public DialogUniqueCodeBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView closeButton, @NonNull ImageView iconImageView,
                                   @NonNull ConstraintLayout contentContainer, @NonNull MaterialTextView subtitle,
                                   @NonNull MaterialTextView adventureSubtitle, @NonNull MaterialTextView title,
                                   @NonNull ImageView qrCodeImageView, @NonNull MaterialButton copyButton,
                                   @NonNull MaterialButton doneButton, @NonNull ImageView appIconImageView,
                                   @NonNull MaterialButton shareButton, @NonNull MaterialTextView footnote,
                                   @NonNull MaterialTextView hint, @NonNull FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.doneButton = doneButton;
        this.footnote = footnote;
        this.bannerContainer = bannerContainer;
        this.hint = hint;
        this.iconImageView = iconImageView;
        this.qrCodeImageView = qrCodeImageView;
        this.subtitle = subtitle;
        this.adventureSubtitle = adventureSubtitle;
        this.appIconImageView = appIconImageView;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.title = title;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUniqueCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUniqueCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false means the parent, if any, only contributes layout params; attaching is
        // handled explicitly below, before bind.
        View root = inflater.inflate(R.layout.dialog_unique_code, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUniqueCodeBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so it always names the failing view when a lookup
        // returns null. For example, if the close button, barrier, LinearLayout and action_button
        // are found but dialog_unique_code_content_container is missing, id is
        // R.id.dialog_unique_code_content_container at the throw.
        int id = R.id.dialog_unique_code_close_button;
        ImageView closeButton = (ImageView) ViewFinder.findChildView(R.id.dialog_unique_code_close_button, rootView);
        if (closeButton != null) {
            id = R.id.dialog_unique_code_view_0135;
            // The Barrier and the LinearLayout below are presence checks only; neither is stored.
            if ((Barrier) ViewFinder.findChildView(R.id.dialog_unique_code_view_0135, rootView) != null) {
                id = R.id.dialog_unique_code_view_0164;
                if ((LinearLayout) ViewFinder.findChildView(R.id.dialog_unique_code_view_0164, rootView) != null) {
                    id = R.id.action_button;
                    // The action_button ID is what fills iconImageView; the cast assumes this
                    // layout declares that ID on an ImageView.
                    ImageView iconImageView = (ImageView) ViewFinder.findChildView(R.id.action_button, rootView);
                    if (iconImageView != null) {
                        id = R.id.dialog_unique_code_content_container;
                        ConstraintLayout contentContainer = (ConstraintLayout) ViewFinder.findChildView(R.id.dialog_unique_code_content_container,
                                rootView);
                        if (contentContainer != null) {
                            id = R.id.dialog_unique_code_subtitle;
                            MaterialTextView subtitle = (MaterialTextView) ViewFinder.findChildView(R.id.dialog_unique_code_subtitle,
                                    rootView);
                            if (subtitle != null) {
                                id = R.id.dialog_unique_code_view_0228;
                                // No cast here, so any view type under this ID satisfies the
                                // check; only presence matters, and the reference is discarded.
                                if (ViewFinder.findChildView(R.id.dialog_unique_code_view_0228, rootView) != null) {
                                    id = R.id.dialog_unique_code_view_0229;
                                    // Another untyped presence check; the binding never stores
                                    // this view.
                                    if (ViewFinder.findChildView(R.id.dialog_unique_code_view_0229, rootView) != null) {
                                        id = R.id.dialog_unique_code_adventure_subtitle;
                                        MaterialTextView adventureSubtitle = (MaterialTextView) ViewFinder
                                                .findChildView(R.id.dialog_unique_code_adventure_subtitle, rootView);
                                        if (adventureSubtitle != null) {
                                            id = R.id.dialog_unique_code_view_02cf;
                                            // Presence-only check without a cast, like the two
                                            // above.
                                            if (ViewFinder.findChildView(R.id.dialog_unique_code_view_02cf, rootView) != null) {
                                                id = R.id.dialog_unique_code_view_02d0;
                                                // The two Guidelines are layout helpers; bind only
                                                // requires that they exist in the tree.
                                                if ((Guideline) ViewFinder.findChildView(R.id.dialog_unique_code_view_02d0, rootView)
                                                        != null) {
                                                    id = R.id.dialog_unique_code_view_02d4;
                                                    if ((Guideline) ViewFinder.findChildView(R.id.dialog_unique_code_view_02d4, rootView)
                                                            != null) {
                                                        id = R.id.dialog_unique_code_view_02df;
                                                        // Presence-only check on a ConstraintLayout; the
                                                        // binding keeps no reference to it.
                                                        if ((ConstraintLayout) ViewFinder.findChildView(R.id.dialog_unique_code_view_02df,
                                                                rootView) != null) {
                                                            id = R.id.message_text;
                                                            // The view found under message_text becomes the
                                                            // title field.
                                                            MaterialTextView title = (MaterialTextView) ViewFinder
                                                                    .findChildView(R.id.message_text, rootView);
                                                            if (title != null) {
                                                                id = R.id.item_payment_item_payment_icon;
                                                                // The view found under
                                                                // item_payment_item_payment_icon becomes
                                                                // qrCodeImageView.
                                                                ImageView qrCodeImageView = (ImageView) ViewFinder
                                                                        .findChildView(R.id.item_payment_item_payment_icon, rootView);
                                                                if (qrCodeImageView != null) {
                                                                    id = R.id.dialog_unique_code_copy_button;
                                                                    // From here through the hint, each found view is
                                                                    // stored, in the order the constructor expects.
                                                                    MaterialButton copyButton = (MaterialButton)
                                                                            ViewFinder.findChildView(R.id.dialog_unique_code_copy_button,
                                                                                    rootView);
                                                                    if (copyButton != null) {
                                                                        id = R.id.dialog_unique_code_done_button;
                                                                        MaterialButton doneButton = (MaterialButton)
                                                                                ViewFinder.findChildView(R.id.dialog_unique_code_done_button,
                                                                                        rootView);
                                                                        if (doneButton != null) {
                                                                            id = R.id.dialog_unique_code_app_icon_image_view;
                                                                            ImageView appIconImageView = (ImageView)
                                                                                    ViewFinder.findChildView(
                                                                                            R.id.dialog_unique_code_app_icon_image_view, rootView);
                                                                            if (appIconImageView != null) {
                                                                                id = R.id.dialog_unique_code_share_button;
                                                                                MaterialButton shareButton =
                                                                                        (MaterialButton) ViewFinder
                                                                                                .findChildView(
                                                                                                        R.id.dialog_unique_code_share_button,
                                                                                                        rootView);
                                                                                if (shareButton != null) {
                                                                                    id = R.id.dialog_unique_code_footnote;
                                                                                    MaterialTextView footnote =
                                                                                            (MaterialTextView)
                                                                                                    ViewFinder
                                                                                                    .findChildView(
                                                                                                            R.id.dialog_unique_code_footnote,
                                                                                                            rootView);
                                                                                    if (footnote != null) {
                                                                                        id = R.id.dialog_unique_code_hint;
                                                                                        MaterialTextView hint =
                                                                                                (MaterialTextView)
                                                                                                        ViewFinder
                                                                                                        .findChildView(
                                                                                                                R.id.dialog_unique_code_hint,
                                                                                                                rootView);
                                                                                        if (hint != null) {
                                                                                            // The root is cast here, before the last two
                                                                                            // lookups. A root that is not a ConstraintLayout
                                                                                            // therefore throws ClassCastException even when the
                                                                                            // scroll view or banner container is also missing.
                                                                                            ConstraintLayout rootLayout =
                                                                                                    (ConstraintLayout) rootView;
                                                                                            id = R.id.fragment_wallet_nested_scroll_view;
                                                                                            // The nested scroll view is required but not kept;
                                                                                            // the binding has no field for it.
                                                                                            if ((NestedScrollView) ViewFinder
                                                                                                    .findChildView(R.id.fragment_wallet_nested_scroll_view,
                                                                                                            rootView) != null) {
                                                                                                id = R.id.dialog_unique_code_banner_container;
                                                                                                FrameLayout bannerContainer =
                                                                                                        (FrameLayout) ViewFinder
                                                                                                                .findChildView(
                                                                                                                        R.id.dialog_unique_code_banner_container,
                                                                                                                        rootView);
                                                                                                if (bannerContainer != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. Arguments follow the constructor's
                                                                                                    // parameter order, not the field order.
                                                                                                    return new DialogUniqueCodeBinding(
                                                                                                            rootLayout, closeButton,
                                                                                                            iconImageView,
                                                                                                            contentContainer, subtitle,
                                                                                                            adventureSubtitle, title,
                                                                                                            qrCodeImageView, copyButton,
                                                                                                            doneButton, appIconImageView,
                                                                                                            shareButton, footnote, hint,
                                                                                                            bannerContainer);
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
        // Only reached after a null lookup; the recorded id is converted to its resource name for
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
