/*
 * Binds a redemption list row from item_redemption. bind resolves six required children in a fixed
 * order: title, subtitle, a ShadowLayout around the image, the image, points text and reference
 * text. It wraps them with the ConstraintLayout root. The first missing ID throws a
 * NullPointerException naming that resource.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * <strong>Redemption item row</strong> layout ({@link R.layout#item_redemption}).
 */
public final class ItemRedemptionBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * The ShadowLayout that wraps the image, found under image_shadow_layout. It is separate from
     * the row root, which here is a ConstraintLayout.
     */
    public final ShadowLayout imageShadowLayout;

    public final ImageView iconImage;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    public final MaterialTextView statusText;

    public final MaterialTextView pointsText;

    /**
     * Parameter order differs from field declaration order. pointsText comes before statusText
     * here, although the fields declare them the other way.
     */
    public ItemRedemptionBinding(ConstraintLayout root,
                                 MaterialTextView titleText,
                                 MaterialTextView subtitleText,
                                 ShadowLayout imageShadowLayout,
                                 ImageView iconImage,
                                 MaterialTextView pointsText,
                                 MaterialTextView statusText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageShadowLayout = imageShadowLayout;
        this.iconImage = iconImage;
        this.pointsText = pointsText;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemRedemptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    public static ItemRedemptionBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_redemption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is redemption_title, redemption_subtitle, image_shadow_layout, icon_image, then
     * the root cast, points_text, reference_text. If several are missing, the earliest one in this
     * order is reported.
     */
    public static ItemRedemptionBinding bind(View view) {
        int id;
        id = R.id.redemption_title;
        MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (titleText == null) {
            return fail(view, id);
        }
        id = R.id.redemption_subtitle;
        MaterialTextView subtitleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (subtitleText == null) {
            return fail(view, id);
        }
        id = R.id.image_shadow_layout;
        ShadowLayout imageShadowLayout = (ShadowLayout) ViewFinder.findChildViewById(id, view);
        if (imageShadowLayout == null) {
            return fail(view, id);
        }
        id = R.id.icon_image;
        ImageView iconImage = (ImageView) ViewFinder.findChildViewById(id, view);
        if (iconImage == null) {
            return fail(view, id);
        }
        // The cast sits between icon_image and points_text, so a non-ConstraintLayout root fails
        // only after the first four children are found.
        ConstraintLayout root = (ConstraintLayout) view;
        id = R.id.points_text;
        MaterialTextView pointsText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (pointsText == null) {
            return fail(view, id);
        }
        id = R.id.reference_text;
        // The text under reference_text is exposed as statusText.
        MaterialTextView statusText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (statusText == null) {
            return fail(view, id);
        }
        // pointsText is passed before statusText to match the constructor's parameter order. Both
        // are MaterialTextView, so a swap would compile silently.
        return new ItemRedemptionBinding(
                root,
                titleText,
                subtitleText,
                imageShadowLayout,
                iconImage,
                pointsText,
                statusText
        );
    }

    /**
     * Never returns normally. The binding return type exists so bind can write return fail(...).
     */
    private static ItemRedemptionBinding fail(View view, int missingId) {
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
