/*
 * Gives typed access to the view_badges_login_required layout and keeps its ConstraintLayout root
 * and two buttons. bind requires the title text, subtitle text, login button, space and register
 * button to exist, and throws naming the first one absent. inflate builds the tree and passes it
 * to bind. The same bind is also called on an included view by the badge detail banner's binding.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

public final class ViewBadgesLoginRequiredBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final DSMaterialButton loginButton;

   @NonNull
   public final DSMaterialButton registerButton;

   public ViewBadgesLoginRequiredBinding(@NonNull ConstraintLayout rootView,
       @NonNull DSMaterialButton loginButton, @NonNull DSMaterialButton registerButton) {
      this.rootView = rootView;
      this.loginButton = loginButton;
      this.registerButton = registerButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewBadgesLoginRequiredBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewBadgesLoginRequiredBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so the layout root is returned. It is added to the parent
      // only when attachToParent is true, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.view_badges_login_required, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ViewBadgesLoginRequiredBinding bind(@NonNull View rootView) {
      // Required children are looked up in turn; the first missing one is reported by its ID.
      int id;
      // The order of checks decides the reported ID. For example, if the space view is removed
      // while both buttons remain, id is left at R.id.space and the exception names it. If the
      // login button is also gone, loginButton is named instead, because it is checked earlier.
      missingId: {
        id = R.id.titleText;
        DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(R.id.titleText, rootView);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.subTitleText;
        DSTextView subTitleText = (DSTextView) ViewFinder.findChildViewById(R.id.subTitleText, rootView);
        if (subTitleText == null) {
          break missingId;
        }

        id = R.id.loginButton;
        DSMaterialButton loginButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.loginButton, rootView);
        if (loginButton == null) {
          break missingId;
        }

        id = R.id.space;
        Space space = (Space) ViewFinder.findChildViewById(R.id.space, rootView);
        if (space == null) {
          break missingId;
        }

        id = R.id.registerButton;
        DSMaterialButton registerButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.registerButton, rootView);
        if (registerButton == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a ConstraintLayout; this is checked only
        // after all five children are found.
        return new ViewBadgesLoginRequiredBinding((ConstraintLayout) rootView, loginButton,
            registerButton);
      }
      // The message uses the package:type/entry name of the ID left in id by the break.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
