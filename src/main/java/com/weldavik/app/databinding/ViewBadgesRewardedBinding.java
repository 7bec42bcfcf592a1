/*
 * Gives typed access to the view_badges_rewarded layout: a title text, a points text and a claim
 * button under a ConstraintLayout root. inflate builds the tree and passes it to bind, which finds
 * the three children by ID in order and throws, naming the ID, for the first missing one. The
 * badge detail banner's binding also calls this bind on an included view.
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

public final class ViewBadgesRewardedBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final DSTextView titleText;

   /**
    * Filled from the view with ID subTitleText, so a missing points text is reported under that
    * ID.
    */
   @NonNull
   public final DSTextView pointsText;

   @NonNull
   public final DSMaterialButton claimButton;

   public ViewBadgesRewardedBinding(@NonNull ConstraintLayout rootView,
       @NonNull DSTextView titleText, @NonNull DSTextView pointsText,
       @NonNull DSMaterialButton claimButton) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.pointsText = pointsText;
      this.claimButton = claimButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewBadgesRewardedBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewBadgesRewardedBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so the layout root is returned. It is added to the parent
      // only when attachToParent is true, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.view_badges_rewarded, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ViewBadgesRewardedBinding bind(@NonNull View rootView) {
      // Required children are looked up in turn; the first missing one is reported by its ID.
      int id;
      // A break leaves id at the ID whose lookup returned null. For example, if both subTitleText
      // and claimButton are absent, the message names subTitleText, because it is checked first.
      missingId: {
        id = R.id.titleText;
        DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(R.id.titleText, rootView);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.subTitleText;
        DSTextView pointsText = (DSTextView) ViewFinder.findChildViewById(R.id.subTitleText, rootView);
        if (pointsText == null) {
          break missingId;
        }

        id = R.id.claimButton;
        DSMaterialButton claimButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.claimButton, rootView);
        if (claimButton == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
        // after all three children are found.
        return new ViewBadgesRewardedBinding((ConstraintLayout) rootView, titleText, pointsText,
            claimButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
