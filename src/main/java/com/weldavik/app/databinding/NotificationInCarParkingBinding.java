/*
 * Wraps the notification_in_car_parking layout and exposes only its RelativeLayout root. bind
 * still requires both images, the root_notification frame and the three notification texts to
 * exist, and throws naming the first one that is absent. The checks happen when bind runs, so a
 * layout without any of these views fails at that point. inflate builds the tree detached or
 * attached to a given parent, then binds it.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class NotificationInCarParkingBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   public NotificationInCarParkingBinding(@NonNull RelativeLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static NotificationInCarParkingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static NotificationInCarParkingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflated with attachToRoot false so the layout root comes back; the parent only
      // supplies layout params until it is added by hand when attachToParent is true, which then
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.notification_in_car_parking, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static NotificationInCarParkingBinding bind(@NonNull View rootView) {
      // Required children are looked up in turn; the first missing one is reported by its ID.
      int id;
      // The lookup order sets which ID is reported when several views are missing: img_arrow_up is
      // checked first, then img_car, the frame and the three texts. With both images missing, the
      // message names img_arrow_up.
      missingId: {
        id = R.id.img_arrow_up;
        ImageView imgArrowUp = (ImageView) ViewFinder.findChildViewById(R.id.img_arrow_up, rootView);
        if (imgArrowUp == null) {
          break missingId;
        }

        id = R.id.img_car;
        ImageView imgCar = (ImageView) ViewFinder.findChildViewById(R.id.img_car, rootView);
        if (imgCar == null) {
          break missingId;
        }

        // The cast comes after the two image checks. A root that is not a RelativeLayout therefore
        // raises ClassCastException only if both images were found; a missing image is reported
        // first.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        id = R.id.root_notification;
        FrameLayout rootNotification = (FrameLayout) ViewFinder.findChildViewById(R.id.root_notification, rootView);
        if (rootNotification == null) {
          break missingId;
        }

        id = R.id.txt_notification_description;
        TextView txtNotificationDescription = (TextView) ViewFinder.findChildViewById(R.id.txt_notification_description, rootView);
        if (txtNotificationDescription == null) {
          break missingId;
        }

        id = R.id.txt_notification_time;
        TextView txtNotificationTime = (TextView) ViewFinder.findChildViewById(R.id.txt_notification_time, rootView);
        if (txtNotificationTime == null) {
          break missingId;
        }

        id = R.id.txt_notification_title;
        TextView txtNotificationTitle = (TextView) ViewFinder.findChildViewById(R.id.txt_notification_title, rootView);
        if (txtNotificationTitle == null) {
          break missingId;
        }

        return new NotificationInCarParkingBinding(rootLayout);
      }
      // id holds the last ID assigned before the break, which is the one whose lookup returned
      // null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
