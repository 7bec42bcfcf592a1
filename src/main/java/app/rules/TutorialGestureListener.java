/*
 * Turns gesture callbacks into tutorial navigation or tap state. For kind 0, a clearly horizontal
 * fling moves the tutorial model's current page index down or up by one; for kind 1, single and
 * double taps set flags on the ZoomageView. Callbacks a kind does not handle fall back to the base
 * class.
 */
package app.rules;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;


import com.jsibbold.zoomage.ZoomageView;
import com.weldavik.app.view.home.tutorial.AppTutorialActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two roles, chosen by kind. The target is cast to AppTutorialActivity or
 * ZoomageView to match, so each constructor fixes both together.
 */
public final class TutorialGestureListener extends GestureDetector.SimpleOnGestureListener {
   // 0: tutorial page swiping, 1: tap tracking for a ZoomageView
   public final int kind;
   public final Object target;

   public TutorialGestureListener(AppTutorialActivity activity) {
      this.kind = 0;
      this.target = activity;
   }

   public TutorialGestureListener(ZoomageView view) {
      this.kind = 1;
      this.target = view;
   }

   @Override
   public boolean onDoubleTapEvent(MotionEvent event) {
      switch(this.kind) {
      case 1:
         // Only ACTION_UP counts, so a double tap is recorded only when its second touch lifts.
         // Any double-tap event clears a pending single tap.
         if (event.getAction() == MotionEvent.ACTION_UP) {
            ((ZoomageView)this.target).doubleTapDetected = true;
         }

         ((ZoomageView)this.target).singleTapDetected = false;
         return false;
      default:
         return super.onDoubleTapEvent(event);
      }
   }

   @Override
   public final boolean onDown(MotionEvent event) {
      // Both kinds return true from onDown; for kind 0 this is what the touch listener returns for
      // ACTION_DOWN, so the view keeps receiving the events a later fling needs.
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(event, "e");
         return true;
      default:
         return true;
      }
   }

   @Override
   public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(end, "e2");
         float deltaX;
         try {
            // A null start event is treated as starting at 0,0, so the deltas become the end
            // coordinates.
            float deltaY = end.getY() - (start != null ? start.getY() : 0.0F);
            deltaX = end.getX() - (start != null ? start.getX() : 0.0F);
            // The move must be mostly horizontal and longer than 100 px: deltaX 150 with deltaY 40
            // passes, while deltaX 80, or deltaX 120 with deltaY 130, is ignored but still
            // consumed by returning true.
            if (!(Math.abs(deltaX) > Math.abs(deltaY)) || !(Math.abs(deltaX) > 100.0F)) {
               return true;
            }

            // Slow swipes, with a horizontal speed of 100 or less, are likewise consumed without
            // changing the page.
            if (!(Math.abs(velocityX) > 100.0F)) {
               return true;
            }
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }

         try {
            // A swipe to the right goes back one page, a swipe to the left goes forward
            if (deltaX > 0.0F) {
               AppTutorialActivity activity = (AppTutorialActivity)this.target;
               // isSwiping is cleared while a highlight anchor is pending (see the step change
               // action), so flings are swallowed until it is set again.
               if (!activity.isSwiping) {
                  return true;
               }

               Object page = activity.getTutorialModel().getCurrentPageIndex().getValue();
               Intrinsics.checkNotNull(page);
               int previous = ((Number)page).intValue() - 1;
               // On page 0 a right swipe has nowhere to go and is only consumed.
               if (previous < 0) {
                  return true;
               }

               activity.getTutorialModel().getCurrentPageIndex().setValue(previous);
               return true;
            }

            AppTutorialActivity activity = (AppTutorialActivity)this.target;
            if (!activity.isSwiping) {
               return true;
            }

            MutableLiveData currentPage = activity.getTutorialModel().getCurrentPageIndex();
            Object page = activity.getTutorialModel().getCurrentPageIndex().getValue();
            Intrinsics.checkNotNull(page);
            currentPage.setValue(((Number)page).intValue() + 1);
            return true;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      default:
         return super.onFling(start, end, velocityX, velocityY);
      }
   }

   @Override
   public boolean onSingleTapConfirmed(MotionEvent event) {
      switch(this.kind) {
      case 1:
         ((ZoomageView)this.target).singleTapDetected = false;
         return false;
      default:
         return super.onSingleTapConfirmed(event);
      }
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      switch(this.kind) {
      case 1:
         ((ZoomageView)this.target).singleTapDetected = true;
         return false;
      default:
         return super.onSingleTapUp(event);
      }
   }
}
