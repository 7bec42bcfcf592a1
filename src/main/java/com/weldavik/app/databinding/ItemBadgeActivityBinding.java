/*
 * Binds the badge-activity item layout, whose root is a ShadowLayout, and exposes an image, three
 * MaterialTextViews and one DSTextView. The inflate overloads create the tree and pass its root to
 * bind. bind requires eight child ids in order and throws with the first missing one's resource
 * name. Four of those children are only checked for presence, and the root object fills both
 * rootView and shadowLayout.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.widget.base.ShadowLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemBadgeActivityBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. A binding from bind holds this same object in
     * shadowLayout.
     */
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView textView;

    /**
     * bind fills this from item_badge_activity_extra_text.
     */
    @NonNull
    public final MaterialTextView secondTextView;

    /**
     * bind fills this from the view with id message_text.
     */
    @NonNull
    public final DSTextView dsTextView;

    /**
     * bind fills this from item_badge_activity_info_text.
     */
    @NonNull
    public final MaterialTextView thirdTextView;

    @NonNull
    public final ShadowLayout shadowLayout;

    /**
     * Assigns the values with no checks, so direct callers must supply every view themselves.
     */
    public ItemBadgeActivityBinding(@NonNull ShadowLayout rootView, @NonNull ImageView imageView,
            @NonNull MaterialTextView textView, @NonNull MaterialTextView secondTextView,
            @NonNull DSTextView dsTextView, @NonNull MaterialTextView thirdTextView,
            @NonNull ShadowLayout shadowLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.dsTextView = dsTextView;
        this.thirdTextView = thirdTextView;
        this.shadowLayout = shadowLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBadgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the layout's own top view, not the
        // parent.
        View root = inflater.inflate(R.layout.item_badge_activity, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id naming the missing view.
        missingId: {
            id = R.id.logo_image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_text;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (materialTextView == null) {
                break missingId;
            }

            // This container, the ExpandableLayout and the reward content layout must all exist,
            // but none of them is stored.
            id = R.id.dialog_unique_code_content_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (constraintLayout == null) {
                break missingId;
            }

            // ExpandableLayout is a View subclass, so it is found and cast like any other child.
            id = R.id.detailLayout;
            ExpandableLayout expandableLayout = (ExpandableLayout) ViewFinder.findChildViewById(id, rootView);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.item_badge_activity_extra_text;
            MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (materialTextView3 == null) {
                break missingId;
            }

            id = R.id.view_reward_detail_reward_content_layout;
            ConstraintLayout measureContentLayout = (ConstraintLayout) ViewFinder.findChildViewById(id,
                    rootView);
            if (measureContentLayout == null) {
                break missingId;
            }

            id = R.id.message_text;
            DSTextView textView6 = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.item_badge_activity_info_text;
            MaterialTextView textView7 = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView7 == null) {
                break missingId;
            }

            // This cast and the one in the return below apply to the same object, so both fields
            // point to the root.
            ShadowLayout shadowLayout = (ShadowLayout) rootView;

            // Argument mapping: title_text becomes textView, extra_text becomes secondTextView,
            // message_text becomes dsTextView and info_text becomes thirdTextView.
            return new ItemBadgeActivityBinding((ShadowLayout) rootView, imageView,
                    materialTextView, materialTextView3, textView6, textView7, shadowLayout);
        }
        // Example: if detailLayout is missing, id holds R.id.detailLayout and the message ends
        // with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
