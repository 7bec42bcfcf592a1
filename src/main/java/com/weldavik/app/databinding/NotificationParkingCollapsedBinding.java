/*
 * Binds the notification_parking_collapsed layout, whose root is a single TextView with no
 * children to look up. inflate builds the view and bind only checks the root for null and casts
 * it.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class NotificationParkingCollapsedBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;

   public NotificationParkingCollapsedBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static NotificationParkingCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static NotificationParkingCollapsedBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the TextView itself is returned; it is added to the parent
      // only when attachToParent is true.
      View root = inflater.inflate(R.layout.notification_parking_collapsed, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static NotificationParkingCollapsedBinding bind(@NonNull View rootView) {
     // A null root fails here with an NPE whose message is rootView. A root that is not a TextView
     // fails the cast below with ClassCastException.
     if (rootView == null) {
         throw new NullPointerException("rootView");
     }

     return new NotificationParkingCollapsedBinding((TextView) rootView);
   }
}
