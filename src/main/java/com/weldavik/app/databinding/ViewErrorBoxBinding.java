/*
 * Gives typed access to the view_error_box layout, a RelativeLayout root with one message text.
 * inflate builds the tree and passes it to bind, which requires the messageText child and
 * otherwise throws naming its ID.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

public final class ViewErrorBoxBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialTextView messageText;

   public ViewErrorBoxBinding(@NonNull RelativeLayout rootView,
       @NonNull MaterialTextView messageText) {
      this.rootView = rootView;
      this.messageText = messageText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewErrorBoxBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewErrorBoxBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so the RelativeLayout root is returned. It is added to the
      // parent only when attachToParent is true, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.view_error_box, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ViewErrorBoxBinding bind(@NonNull View rootView) {
      int id;
      // With a single lookup, the only ID this block can report is messageText; a break skips the
      // return and goes to the throw.
      missingId: {
        id = R.id.messageText;
        MaterialTextView messageText = (MaterialTextView) ViewFinder.findChildViewById(R.id.messageText, rootView);
        if (messageText == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a RelativeLayout, but only after
        // messageText is found.
        return new ViewErrorBoxBinding((RelativeLayout) rootView, messageText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
