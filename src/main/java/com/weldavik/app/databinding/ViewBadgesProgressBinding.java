/*
 * Gives typed access to the view_badges_progress layout: a title, a progress view, a count text
 * and an action button under a ConstraintLayout root. inflate builds the tree and hands its root
 * to bind. bind finds each child by ID in order and throws, naming the ID, for the first one
 * missing. The badge detail banner's binding also calls this bind on an included view.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ProgressView;

public final class ViewBadgesProgressBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Filled from the view with ID progressTitleText.
    */
   @NonNull
   public final DSTextView titleText;

   @NonNull
   public final ProgressView progressView;

   @NonNull
   public final DSTextView countText;

   /**
    * Filled from the view with ID progressActionButton.
    */
   @NonNull
   public final DSMaterialButton actionButton;

   public ViewBadgesProgressBinding(@NonNull ConstraintLayout rootView,
       @NonNull DSTextView titleText, @NonNull ProgressView progressView,
       @NonNull DSTextView countText, @NonNull DSMaterialButton actionButton) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.progressView = progressView;
      this.countText = countText;
      this.actionButton = actionButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewBadgesProgressBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewBadgesProgressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so the layout root is returned. The root is added to the
      // parent only when attachToParent is true, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.view_badges_progress, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ViewBadgesProgressBinding bind(@NonNull View rootView) {
      // Required children are looked up in turn; the first missing one is reported by its ID.
      int id;
      // Field names and IDs differ, so a failure names the ID and not the field. For example, a
      // missing title is reported as progressTitleText, and a missing action button as
      // progressActionButton.
      missingId: {
        id = R.id.progressTitleText;
        DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(R.id.progressTitleText, rootView);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.progressView;
        ProgressView progressView = (ProgressView) ViewFinder.findChildViewById(R.id.progressView, rootView);
        if (progressView == null) {
          break missingId;
        }

        id = R.id.countText;
        DSTextView countText = (DSTextView) ViewFinder.findChildViewById(R.id.countText, rootView);
        if (countText == null) {
          break missingId;
        }

        id = R.id.progressActionButton;
        DSMaterialButton actionButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.progressActionButton, rootView);
        if (actionButton == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
        // once all four children are found.
        return new ViewBadgesProgressBinding((ConstraintLayout) rootView, titleText, progressView,
            countText, actionButton);
      }
      // getResourceName turns the ID left in id into its package:type/entry form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
