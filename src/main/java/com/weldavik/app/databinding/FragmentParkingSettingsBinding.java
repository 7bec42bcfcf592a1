/*
 * Binds the fragment_parking_settings layout, a ConstraintLayout holding an app bar, a
 * delete-account button and three switch rows. Each row has a label and a description. bind walks
 * seventeen child IDs in a fixed nested order and builds the binding only when every one is found.
 * If any lookup returns null, it throws a NullPointerException naming that ID. Eight children are
 * kept as fields; the other nine are only required to exist. The inflate overloads inflate the
 * layout and pass its root to bind, and getRoot hands that root back.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingSettingsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppBar appBar;

    public final MaterialButton deleteAccountButton;

    /**
     * The three switches are kept as separate fields, each matched to the label of the same
     * ordinal, so first_switch goes with first_label_text_view, and so on.
     */
    public final SwitchMaterial firstSwitch;

    public final SwitchMaterial secondSwitch;

    public final SwitchMaterial thirdSwitch;

    /**
     * Only the label text views of the three rows are stored. The matching description text views
     * are checked in bind but are not reachable through the binding.
     */
    public final DSTextView firstLabelTextView;

    public final DSTextView secondLabelTextView;

    public final DSTextView thirdLabelTextView;

    public FragmentParkingSettingsBinding(ConstraintLayout rootView, AppBar appBar, MaterialButton deleteAccountButton, SwitchMaterial firstSwitch, SwitchMaterial secondSwitch, SwitchMaterial thirdSwitch, DSTextView firstLabelTextView, DSTextView secondLabelTextView, DSTextView thirdLabelTextView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.deleteAccountButton = deleteAccountButton;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.firstLabelTextView = firstLabelTextView;
        this.secondLabelTextView = secondLabelTextView;
        this.thirdLabelTextView = thirdLabelTextView;
    }

    /**
     * Lookup order is app bar, delete button, footer_layout, the three line views, the three
     * switches, then description and label pairs for rows one to three, and finally subtitle and
     * toggle title. Changing the order changes which ID is reported when several are missing. For
     * example, if both third_switch and first_label_text_view are absent, third_switch is named,
     * because it is checked first.
     */
    public static FragmentParkingSettingsBinding bind(View view) {
        int missingId = R.id.app_bar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.app_bar, view);
        if (appBar != null) {
            missingId = R.id.delete_account_button;
            MaterialButton deleteAccountButton = (MaterialButton) ViewFinder.findView(R.id.delete_account_button, view);
            if (deleteAccountButton != null) {
                missingId = R.id.footer_layout;
                // footer_layout is cast to LinearLayout here, so in this layout that ID must
                // resolve to a LinearLayout or a subclass, or the cast throws before the null
                // check.
                if (((LinearLayout) ViewFinder.findView(R.id.footer_layout, view)) != null) {
                    missingId = R.id.first_line_view;
                    // The three line views are read as plain View with no cast, so any view type
                    // satisfies these checks. Their results are discarded after the null test.
                    if (ViewFinder.findView(R.id.first_line_view, view) != null) {
                        missingId = R.id.second_line_view;
                        if (ViewFinder.findView(R.id.second_line_view, view) != null) {
                            missingId = R.id.third_line_view;
                            if (ViewFinder.findView(R.id.third_line_view, view) != null) {
                                missingId = R.id.first_switch;
                                SwitchMaterial firstSwitch = (SwitchMaterial) ViewFinder.findView(R.id.first_switch, view);
                                if (firstSwitch != null) {
                                    missingId = R.id.second_switch;
                                    SwitchMaterial secondSwitch = (SwitchMaterial) ViewFinder.findView(R.id.second_switch, view);
                                    if (secondSwitch != null) {
                                        missingId = R.id.third_switch;
                                        SwitchMaterial thirdSwitch = (SwitchMaterial) ViewFinder.findView(R.id.third_switch, view);
                                        if (thirdSwitch != null) {
                                            missingId = R.id.first_description_text_view;
                                            // Descriptions and labels alternate per row: each
                                            // row's description is checked before that row's label
                                            // is stored.
                                            if (((DSTextView) ViewFinder.findView(R.id.first_description_text_view, view)) != null) {
                                                missingId = R.id.first_label_text_view;
                                                DSTextView firstLabelTextView = (DSTextView) ViewFinder.findView(R.id.first_label_text_view, view);
                                                if (firstLabelTextView != null) {
                                                    missingId = R.id.second_description_text_view;
                                                    if (((DSTextView) ViewFinder.findView(R.id.second_description_text_view, view)) != null) {
                                                        missingId = R.id.second_label_text_view;
                                                        DSTextView secondLabelTextView = (DSTextView) ViewFinder.findView(R.id.second_label_text_view, view);
                                                        if (secondLabelTextView != null) {
                                                            missingId = R.id.third_description_text_view;
                                                            if (((DSTextView) ViewFinder.findView(R.id.third_description_text_view, view)) != null) {
                                                                missingId = R.id.third_label_text_view;
                                                                DSTextView thirdLabelTextView = (DSTextView) ViewFinder.findView(R.id.third_label_text_view, view);
                                                                if (thirdLabelTextView != null) {
                                                                    missingId = R.id.subtitle_text_view;
                                                                    // The last two checks, subtitle_text_view and
                                                                    // toggle_title_text_view, gate the whole binding
                                                                    // even though neither is kept. A layout lacking only
                                                                    // these two still fails, and the message names
                                                                    // subtitle_text_view.
                                                                    if (((DSTextView) ViewFinder.findView(R.id.subtitle_text_view, view)) != null) {
                                                                        missingId = R.id.toggle_title_text_view;
                                                                        if (((DSTextView) ViewFinder.findView(R.id.toggle_title_text_view, view)) != null) {
                                                                            return new FragmentParkingSettingsBinding((ConstraintLayout) view, appBar, deleteAccountButton, firstSwitch, secondSwitch, thirdSwitch, firstLabelTextView, secondLabelTextView, thirdLabelTextView);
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
        // missingId is reassigned before every lookup, so here it holds the ID of the check that
        // returned null. The deep nesting exits to this single error path from any level.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentParkingSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // binding.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentParkingSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned View as the layout root, which is
        // what bind casts to ConstraintLayout. The manual addView for attachToParent true then
        // needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_parking_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
