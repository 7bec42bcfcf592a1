/*
 * Gives callers typed access to the login and register buttons of the view_home_pre_login layout.
 * Both inflate overloads inflate the layout and hand its root to bind, which also accepts a root
 * inflated elsewhere. bind checks each required child in turn and throws on the first one absent,
 * so a binding exists only when every lookup succeeded.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHomePreLoginBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DSMaterialButton loginButton;

  public final DSMaterialButton registerButton;

  public ViewHomePreLoginBinding(ConstraintLayout rootView, DSMaterialButton loginButton,
      DSMaterialButton registerButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHomePreLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHomePreLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; parent, if given, only supplies layout parameters, and
    // addView attaches afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHomePreLoginBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this labelled block past the return. id still holds the id just
    // tried, so the message names the first missing view, such as register_button when only that
    // view is absent.
    missingId: {
      id = R.id.login_button;
      DSMaterialButton loginButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      DSMaterialButton registerButton =
          (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (registerButton == null) {
        break missingId;
      }

      // subtitle_text is required too, even though no field keeps it.
      id = R.id.subtitle_text;
      DSTextView subtitleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      return new ViewHomePreLoginBinding((ConstraintLayout) rootView, loginButton, registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
