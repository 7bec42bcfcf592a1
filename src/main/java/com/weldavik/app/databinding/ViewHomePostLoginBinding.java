/*
 * Gives typed access to the view_home_post_login layout: an avatar, a collapsible header section,
 * a name text, two buttons, a progress bar and an arrow image under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind finds twelve views by ID in a fixed order,
 * throws naming the first one missing, and keeps eight of them plus the root in the binding.
 * Several fields take their views from IDs with different names.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewHomePostLoginBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView avatarImage;

   /**
    * Filled from the view with ID collapseHeaderBox.
    */
   @NonNull
   public final ExpandableLayout expandableLayout;

   /**
    * Filled from the view with ID collapseHeaderContentLayout. The collapseHeaderContentBox view,
    * also a ConstraintLayout, is only checked for presence.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final DSTextView nameText;

   @NonNull
   public final DSMaterialButton firstButton;

   /**
    * Filled from the view with ID progressView, cast to ProgressBar.
    */
   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final DSMaterialButton secondButton;

   @NonNull
   public final ImageView arrowImage;

   public ViewHomePostLoginBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView avatarImage, @NonNull ExpandableLayout expandableLayout,
       @NonNull ConstraintLayout contentLayout, @NonNull DSTextView nameText,
       @NonNull DSMaterialButton firstButton, @NonNull ProgressBar progressBar,
       @NonNull DSMaterialButton secondButton, @NonNull ImageView arrowImage) {
      this.rootView = rootView;
      this.avatarImage = avatarImage;
      this.expandableLayout = expandableLayout;
      this.contentLayout = contentLayout;
      this.nameText = nameText;
      this.firstButton = firstButton;
      this.progressBar = progressBar;
      this.secondButton = secondButton;
      this.arrowImage = arrowImage;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewHomePostLoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewHomePostLoginBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so the layout root is returned. The parent gives layout
      // params, and the root is added to it only when attachToParent is true, which then needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.view_home_post_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ViewHomePostLoginBinding bind(@NonNull View rootView) {
      // Required children are looked up in turn; the first missing one is reported by its ID.
      int id;
      // There are twelve lookups, from avatarImage to arrowImage, and any break leaves id at the
      // ID that failed. For example, with all views up to subTitleText present and nameText
      // missing, id is R.id.nameText, and the message names it even if the later buttons are also
      // absent.
      missingId: {
        id = R.id.avatarImage;
        ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(R.id.avatarImage, rootView);
        if (avatarImage == null) {
          break missingId;
        }

        id = R.id.avatarImageBox;
        // Held as a plain View with no cast, so any view type under this ID passes; only its
        // presence is checked.
        View avatarImageBox = ViewFinder.findChildViewById(R.id.avatarImageBox, rootView);
        if (avatarImageBox == null) {
          break missingId;
        }

        id = R.id.collapseHeaderText;
        DSTextView collapseHeaderText = (DSTextView) ViewFinder.findChildViewById(R.id.collapseHeaderText, rootView);
        if (collapseHeaderText == null) {
          break missingId;
        }

        id = R.id.collapseHeaderBox;
        ExpandableLayout collapseHeaderBox = (ExpandableLayout) ViewFinder.findChildViewById(R.id.collapseHeaderBox, rootView);
        if (collapseHeaderBox == null) {
          break missingId;
        }

        id = R.id.collapseHeaderContentBox;
        ConstraintLayout collapseHeaderContentBox = (ConstraintLayout) ViewFinder.findChildViewById(R.id.collapseHeaderContentBox, rootView);
        if (collapseHeaderContentBox == null) {
          break missingId;
        }

        id = R.id.collapseHeaderContentLayout;
        ConstraintLayout collapseHeaderContentLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.collapseHeaderContentLayout, rootView);
        if (collapseHeaderContentLayout == null) {
          break missingId;
        }

        id = R.id.subTitleText;
        DSTextView subTitleText = (DSTextView) ViewFinder.findChildViewById(R.id.subTitleText, rootView);
        if (subTitleText == null) {
          break missingId;
        }

        // The cast happens after the first seven lookups. If one of those views is missing, that
        // ID is reported before any ClassCastException for a root that is not a ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = R.id.nameText;
        DSTextView nameText = (DSTextView) ViewFinder.findChildViewById(R.id.nameText, rootView);
        if (nameText == null) {
          break missingId;
        }

        id = R.id.firstButton;
        DSMaterialButton firstButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.firstButton, rootView);
        if (firstButton == null) {
          break missingId;
        }

        id = R.id.progressView;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progressView, rootView);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.secondButton;
        DSMaterialButton secondButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.secondButton, rootView);
        if (secondButton == null) {
          break missingId;
        }

        id = R.id.arrowImage;
        ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(R.id.arrowImage, rootView);
        if (arrowImage == null) {
          break missingId;
        }

        // The arguments map IDs to fields: collapseHeaderBox becomes expandableLayout,
        // collapseHeaderContentLayout becomes contentLayout, and the progressView lookup becomes
        // progressBar.
        return new ViewHomePostLoginBinding(rootLayout, avatarImage,
            collapseHeaderBox, collapseHeaderContentLayout, nameText, firstButton, progressBar,
            secondButton, arrowImage);
      }
      // getResourceName gives the package:type/entry name of the ID left in id for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
