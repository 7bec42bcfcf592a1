/*
 * Exposes the login and sign-up buttons of the view_reward_detail_login layout under a
 * ConstraintLayout root. Inflation creates the root, and bind checks four children in order,
 * throwing on the first one missing.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewRewardDetailLoginBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DSMaterialButton loginButton;

  public final DSMaterialButton signupButton;

  public ViewRewardDetailLoginBinding(ConstraintLayout rootView, DSMaterialButton loginButton,
      DSMaterialButton signupButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewRewardDetailLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRewardDetailLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout parameters. addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reward_detail_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRewardDetailLoginBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to that view, whose resource name then
    // goes into the exception.
    missingId: {
      id = R.id.login_button;
      DSMaterialButton loginButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (loginButton == null) {
        break missingId;
      }

      // The root cast sits after the login button check, so a missing login button is reported
      // even when the root has the wrong type.
      ConstraintLayout rewardRoot = (ConstraintLayout) rootView;

      id = R.id.view_reward_detail_login_section_gap;
      Space sectionGap = (Space) ViewFinder.findChildViewById(id, rootView);
      if (sectionGap == null) {
        break missingId;
      }

      // signupButton is read from register_button, the same id ViewHomePreLoginBinding uses for
      // its register button.
      id = R.id.register_button;
      DSMaterialButton signupButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (signupButton == null) {
        break missingId;
      }

      // The section gap above and subtitle_text must both exist, though neither is stored.
      id = R.id.subtitle_text;
      DSTextView subtitleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      return new ViewRewardDetailLoginBinding(rewardRoot, loginButton, signupButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
