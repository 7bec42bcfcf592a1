/*
 * Binds the fragment_payment_auth layout to final fields: an app bar, two buttons, a password
 * field and a message text view, all on a ConstraintLayout root. The password field is the app's
 * own EditText type from the widget.base package, not the framework class. bind resolves six IDs
 * in a fixed order, keeps five, and only requires password_label_text_view to exist. On the first
 * lookup that returns null, bind throws a NullPointerException naming that ID. Both inflate
 * overloads route through bind, and getRoot returns the bound root.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.EditText;

import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentAuthBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppBar appBar;

    public final MaterialButton authFirstButton;

    public final MaterialButton authSecondButton;

    /**
     * Typed as the app's own EditText from the widget.base package, so bind casts the found view
     * to that class. A plain framework EditText under password_edit_text would fail the cast.
     */
    public final EditText passwordEditText;

    public final MaterialTextView messageTextView;

    public FragmentPaymentAuthBinding(ConstraintLayout rootView, AppBar appBar, MaterialButton authFirstButton, MaterialButton authSecondButton, EditText passwordEditText, MaterialTextView messageTextView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.authFirstButton = authFirstButton;
        this.authSecondButton = authSecondButton;
        this.passwordEditText = passwordEditText;
        this.messageTextView = messageTextView;
    }

    /**
     * The checks run app_bar, auth_first_button, auth_second_button, password_edit_text,
     * password_label_text_view, message_text_view. Each one sets missingId first. For example, a
     * layout with everything but message_text_view fails at the last check and the message names
     * message_text_view.
     */
    public static FragmentPaymentAuthBinding bind(View view) {
        int missingId = R.id.app_bar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.app_bar, view);
        if (appBar != null) {
            missingId = R.id.auth_first_button;
            MaterialButton authFirstButton = (MaterialButton) ViewFinder.findView(R.id.auth_first_button, view);
            if (authFirstButton != null) {
                missingId = R.id.auth_second_button;
                MaterialButton authSecondButton = (MaterialButton) ViewFinder.findView(R.id.auth_second_button, view);
                if (authSecondButton != null) {
                    missingId = R.id.password_edit_text;
                    EditText passwordEditText = (EditText) ViewFinder.findView(R.id.password_edit_text, view);
                    if (passwordEditText != null) {
                        missingId = R.id.password_label_text_view;
                        // The label is checked but not stored, so the binding cannot reach it even
                        // though it must be present.
                        if (((MaterialTextView) ViewFinder.findView(R.id.password_label_text_view, view)) != null) {
                            missingId = R.id.message_text_view;
                            MaterialTextView messageTextView = (MaterialTextView) ViewFinder.findView(R.id.message_text_view, view);
                            if (messageTextView != null) {
                                return new FragmentPaymentAuthBinding((ConstraintLayout) view, appBar, authFirstButton, authSecondButton, passwordEditText, messageTextView);
                            }
                        }
                    }
                }
            }
        }
        // Every successful path returns inside the nest, so this runs only when a lookup returned
        // null, and missingId names that lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentPaymentAuthBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // binding.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentPaymentAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root itself, then adds it to
        // viewGroup when asked. A true attachToParent needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_payment_auth, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
