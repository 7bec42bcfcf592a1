/*
 * Gives typed access to the views of the view_announcement layout: an auto-sliding pager, a close
 * button, a container frame and an action button, all under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind. bind finds the four children in a fixed order and
 * throws, naming the ID, for the first one it cannot find. Only when all four are present is the
 * binding built, so every field is non-null after construction through bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.AutoSlideViewPager;

public final class ViewAnnouncementBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AutoSlideViewPager pager;

   @NonNull
   public final ImageButton closeButton;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final DSMaterialButton actionButton;

   public ViewAnnouncementBinding(@NonNull ConstraintLayout rootView,
       @NonNull AutoSlideViewPager pager, @NonNull ImageButton closeButton,
       @NonNull FrameLayout container, @NonNull DSMaterialButton actionButton) {
      this.rootView = rootView;
      this.pager = pager;
      this.closeButton = closeButton;
      this.container = container;
      this.actionButton = actionButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflated with attachToRoot false so the layout root is returned. The parent
      // supplies layout params, and the root is added to it by hand only when attachToParent is
      // true, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.view_announcement, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ViewAnnouncementBinding bind(@NonNull View rootView) {
      // Required children are looked up in turn; the first missing one is reported by its ID.
      int id;
      // Breaking out skips the return, and id still holds the ID that failed. For example, with
      // the pager and close button present but the container absent, id is R.id.container and the
      // message names it, even if actionButton is also missing.
      missingId: {
        id = R.id.pager;
        AutoSlideViewPager pager = (AutoSlideViewPager) ViewFinder.findChildViewById(R.id.pager, rootView);
        if (pager == null) {
          break missingId;
        }

        id = R.id.closeButton;
        ImageButton closeButton = (ImageButton) ViewFinder.findChildViewById(R.id.closeButton, rootView);
        if (closeButton == null) {
          break missingId;
        }

        id = R.id.container;
        FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(R.id.container, rootView);
        if (container == null) {
          break missingId;
        }

        id = R.id.actionButton;
        DSMaterialButton actionButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.actionButton, rootView);
        if (actionButton == null) {
          break missingId;
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout; this is reached
        // only after all four lookups succeed.
        return new ViewAnnouncementBinding((ConstraintLayout) rootView, pager, closeButton,
            container, actionButton);
      }
      // getResourceName gives the package:type/entry form of the missing ID for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
