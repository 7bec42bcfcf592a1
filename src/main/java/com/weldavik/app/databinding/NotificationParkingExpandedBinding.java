/*
 * Binds the notification_parking_expanded layout, whose root is a LinearLayout with no children to
 * look up. inflate builds the view and bind only checks the root for null and casts it.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class NotificationParkingExpandedBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   public NotificationParkingExpandedBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static NotificationParkingExpandedBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static NotificationParkingExpandedBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the LinearLayout itself is returned; it is added to the parent
      // only when attachToParent is true.
      View root = inflater.inflate(R.layout.notification_parking_expanded, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static NotificationParkingExpandedBinding bind(@NonNull View rootView) {
     // A null root fails here with an NPE whose message is rootView. A root that is not a
     // LinearLayout fails the cast below with ClassCastException.
     if (rootView == null) {
         throw new NullPointerException("rootView");
     }

     return new NotificationParkingExpandedBinding((LinearLayout) rootView);
   }
}
