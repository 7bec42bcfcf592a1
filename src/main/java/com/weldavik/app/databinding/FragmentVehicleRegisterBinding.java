/*
 * Gives typed access to the views of the vehicle-registration layout, so callers need not repeat
 * lookups. Both inflate overloads build the view tree and pass its root to bind, and callers with
 * an already inflated root can call bind directly. bind checks each required id in a fixed order,
 * stops at the first one that is absent, and throws with that id's resource name, so a binding
 * returned by bind has every field filled. Some views are required by bind but get no field, and
 * the root object serves as both rootView and titleLayout.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.widget.MaskedEditTextLayout;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentVehicleRegisterBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. When the binding comes from bind, this is the same
     * object as titleLayout.
     */
    @NonNull
    public final TitleLayout rootView;

    @NonNull
    public final MaskedEditTextLayout maskedEditLayout;

    @NonNull
    public final Group group;

    /**
     * bind fills this from the view with id dialog_unique_code_app_icon_image_view.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText editTextSecond;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final MaterialCheckBox checkBox;

    /**
     * bind fills this from the view with id fragment_wallet_text_view_third.
     */
    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final EditText editTextThird;

    public FragmentVehicleRegisterBinding(@NonNull TitleLayout rootView,
            @NonNull MaskedEditTextLayout maskedEditLayout, @NonNull Group group,
            @NonNull MaterialButton button, @NonNull EditText editText,
            @NonNull EditText editTextSecond, @NonNull RecyclerView recyclerView,
            @NonNull TitleLayout titleLayout, @NonNull MaterialCheckBox checkBox,
            @NonNull MaterialTextView textView, @NonNull EditText editTextThird) {
        this.rootView = rootView;
        this.maskedEditLayout = maskedEditLayout;
        this.group = group;
        this.button = button;
        this.editText = editText;
        this.editTextSecond = editTextSecond;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.checkBox = checkBox;
        this.textView = textView;
        this.editTextThird = editTextThird;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so LayoutInflater returns the layout's
        // own root rather than the parent, which is the view bind needs. The parent is still
        // passed so the root gets layout params suited to that container.
        View root = inflater.inflate(R.layout.fragment_vehicle_register, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleRegisterBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this block leaves id naming
        // the missing view. Control then skips the return and reaches the throw below.
        missingId: {
            id = R.id.vehicle_register_card_input;
            // A null result from ViewFinder counts as absent. The cast assumes the layout declares
            // this id with a compatible type, otherwise it throws ClassCastException.
            MaskedEditTextLayout maskedEditLayout = (MaskedEditTextLayout) ViewFinder.findChildViewById(id, rootView);
            if (maskedEditLayout == null) {
                break missingId;
            }

            id = R.id.vehicle_register_octopus_group;
            Group group = (Group) ViewFinder.findChildViewById(id, rootView);
            if (group == null) {
                break missingId;
            }

            id = R.id.message_text;
            // This view must exist for bind to succeed, but it is not handed to the binding.
            MaterialTextView materialTextView4 = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (materialTextView4 == null) {
                break missingId;
            }

            id = R.id.dialog_unique_code_app_icon_image_view;
            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (button == null) {
                break missingId;
            }

            id = R.id.vehicle_register_octopus_input;
            EditText editText = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (editText == null) {
                break missingId;
            }

            id = R.id.vehicle_register_octopus_digit_input;
            EditText editTextSecond = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (editTextSecond == null) {
                break missingId;
            }

            // This container, like the plate label and the terms hint further down, is checked
            // only for presence and gets no field.
            id = R.id.vehicle_register_content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.vehicle_register_plate_label;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (materialTextView == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast partway through the lookups, so a root of another type fails with
            // ClassCastException before the remaining ids are checked. The same object is later
            // passed as rootView as well.
            TitleLayout titleLayout = (TitleLayout) rootView;

            id = R.id.vehicle_register_tnc_check_box;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, rootView);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_text_view_third;
            MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.vehicle_register_plate_input;
            EditText editTextThird = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (editTextThird == null) {
                break missingId;
            }

            id = R.id.vehicle_register_tnc_hint;
            DSTextView textView4 = (DSTextView) ViewFinder.findChildViewById(id, rootView);
            if (textView4 == null) {
                break missingId;
            }

            // The arguments follow the constructor's field order, not the lookup order. For
            // example, textView receives the view found under fragment_wallet_text_view_third, and
            // the root appears twice.
            return new FragmentVehicleRegisterBinding((TitleLayout) rootView, maskedEditLayout,
                    group, button, editText, editTextSecond, recyclerView, titleLayout, checkBox,
                    textView, editTextThird);
        }
        // Example: if the group lookup returned null, id still holds
        // R.id.vehicle_register_octopus_group. getResourceName turns it into its full
        // package:type/entry name, which ends the exception message. An id unknown to the
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
