/*
 * One-shot layout listener for the tutorial activity. On its first layout pass it removes itself;
 * kind 0 then stores the view's height as the tutorial model's card height, and any other kind
 * posts an IndexedRunnable for the view on the main thread after 500 ms.
 */
package app.rules;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.weldavik.app.view.home.tutorial.AppTutorialActivity;

import runnables.IndexedRunnable;

public final class LayoutHeightListener implements View.OnLayoutChangeListener {
   public final int kind;
   public final AppTutorialActivity activity;

   public LayoutHeightListener(AppTutorialActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      AppTutorialActivity activity = this.activity;
      switch(this.kind) {
      case 0:
         // Removing the listener first means later layouts of the same view do not trigger it
         // again.
         view.removeOnLayoutChangeListener(this);
         int pageCount = AppTutorialActivity.pageCount;
         activity.getTutorialModel().getCardHeight().setValue(view.getHeight());
         return;
      default:
         view.removeOnLayoutChangeListener(this);
         (new Handler(Looper.getMainLooper())).postDelayed(new IndexedRunnable(activity, 17, view), 500L);
      }
   }
}
