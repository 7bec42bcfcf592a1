package app.rules;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.weldavik.app.view.home.tutorial.AppTutorialActivity;

import kotlin.jvm.internal.Intrinsics;

import popup.ListPopup;

/**
 * Kind 0 passes every touch to a GestureDetector wrapping the tutorial swipe listener. Kind 1
 * watches touches on a popup list.
 */
public final class TutorialTouchListener implements View.OnTouchListener {
   // 0: forwards touches to a gesture detector, 1: intercepts touches for a popup list
   public final int kind;
   public final Object target;

   public TutorialTouchListener(Context context, AppTutorialActivity activity) {
      this.kind = 0;
      Intrinsics.checkNotNullParameter(context, "context");
      this.target = new GestureDetector(context, new TutorialGestureListener(activity));
   }

   public TutorialTouchListener(ListPopup popup) {
      this.kind = 1;
      this.target = popup;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(event, "p1");
         return ((GestureDetector)this.target).onTouchEvent(event);
      default:
         int action = event.getAction();
         int x = (int)event.getX();
         int y = (int)event.getY();
         ListPopup popup = (ListPopup)this.target;
         if (action == MotionEvent.ACTION_DOWN) {
            PopupWindow window = popup.popupWindow;
            // A press (ACTION_DOWN) inside the showing window schedules the popup runnable after 250
            // ms. A lift (ACTION_UP) cancels it, so only a press held that long runs it.
            if (window != null && window.isShowing() && x >= 0 && x < popup.popupWindow.getWidth() && y >= 0 && y < popup.popupWindow.getHeight()) {
               popup.handler.postDelayed(popup.popupRunnable, 250L);
               return false;
            }
         }

         if (action == MotionEvent.ACTION_UP) {
            popup.handler.removeCallbacks(popup.popupRunnable);
         }

         return false;
      }
   }
}
