/*
 * Handles values delivered to the tutorial activity, with kind choosing what the value is. Kind 0
 * receives the card height and sets the drawer list's bottom padding from it. Kind 1 receives a
 * page index, runs that page's step action from tutorialPages, moves the view pager and sets the
 * app bar, drawer and texts for pages 0 to 3. Other kinds receive the view to highlight: they
 * block swiping, clear the highlight view and then schedule the highlight once the view is laid
 * out.
 */
package app.rules;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.databinding.ActivityAppTutorialBinding;
import com.weldavik.app.view.home.tutorial.AppTutorialActivity;
import com.weldavik.app.widget.TutorialHighlightView;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.menu.NavigationDrawer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import runnables.IndexedRunnable;

import utils.DimenUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import java.util.List;

public final class TutorialStepChangeAction extends Lambda<Unit> implements Function1<Object, Unit> {
   public final int kind;
   public final AppTutorialActivity activity;

   public TutorialStepChangeAction(AppTutorialActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Unit invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      AppTutorialActivity activity = this.activity;
      switch(this.kind) {
      case 0: {
         Integer height = (Integer)value;
         int pageCount = AppTutorialActivity.pageCount;
         View recyclerView = ((ActivityAppTutorialBinding)activity.getBinding()).drawer.getRecyclerView();
         // Bottom padding is the height minus twice the drawer margin in pixels; a height of 600
         // with a 24 px margin gives 552, with the result truncated to int.
         int bottom = (int)(height.intValue() - DimenUtils.getDimenPixels(activity, R.dimen.app_tutorial_drawer_margin) * 2);
         recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottom);
         return unit;
      }
      case 1: {
         Integer page = (Integer)value;
         List pages = activity.tutorialPages;
         Intrinsics.checkNotNull(page);
         ((Function0)pages.get(page)).invoke();
         int index = page;
         ActivityAppTutorialBinding binding = (ActivityAppTutorialBinding)activity.getBinding();
         binding.viewPager.setCurrentItem(index);
         TextView actionButton = binding.actionButton;
         TextView titleText = binding.titleText;
         TextView descriptionText = binding.descriptionText;
         AppBar appBar = binding.appBar;
         NavigationDrawer drawer = binding.drawer;
         // Pages 0 and 1 show the app bar and pages 2 and 3 hide it; the drawer is opened only on
         // page 1 and closed on 0 and 2, and only page 3 shows the done label. An index above 3
         // changes nothing beyond the pager and the step action.
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index == 3) {
                     Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
                     ViewVisibilityKt.hideView(appBar);
                     descriptionText.setText(activity.getLocalizedString(R.string.app_tutorial_rewards_description));
                     titleText.setText(activity.getLocalizedString(R.string.app_tutorial_rewards_title));
                     actionButton.setText(activity.getLocalizedString(R.string.app_tutorial_done));
                  }
               } else {
                  Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
                  ViewVisibilityKt.hideView(appBar);
                  drawer.closeDrawer();
                  descriptionText.setText(activity.getLocalizedString(R.string.app_tutorial_wallet_description));
                  titleText.setText(activity.getLocalizedString(R.string.app_tutorial_wallet_title));
                  actionButton.setText(activity.getLocalizedString(R.string.app_tutorial_next));
               }
            } else {
               Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
               ViewVisibilityKt.showView(appBar);
               drawer.openDrawer();
               // Scrolls the drawer list to its last item so its end is in view when the menu page
               // opens.
               drawer.getRecyclerView().scrollToPosition(drawer.getItemAdapter().getAdapterItemCount() - 1);
               descriptionText.setText(activity.getLocalizedString(R.string.app_tutorial_menu_description));
               titleText.setText(activity.getLocalizedString(R.string.app_tutorial_menu_title));
               actionButton.setText(activity.getLocalizedString(R.string.app_tutorial_next));
            }
         } else {
            Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
            ViewVisibilityKt.showView(appBar);
            drawer.closeDrawer();
            descriptionText.setText(activity.getLocalizedString(R.string.app_tutorial_home_description));
            titleText.setText(activity.getLocalizedString(R.string.app_tutorial_home_title));
            actionButton.setText(activity.getLocalizedString(R.string.app_tutorial_next));
         }

         return unit;
      }
      default: {
         View anchor = (View)value;
         activity.isSwiping = false;
         ((ActivityAppTutorialBinding)activity.getBinding()).highlightView.update(null, null, 0.0F, 0.0F, 0.0F, 0.0F);
         if (anchor != null) {
            // Wait for the anchor to be laid out before highlighting it
            if (anchor.isLaidOut() && !anchor.isLayoutRequested()) {
               (new Handler(Looper.getMainLooper())).postDelayed(new IndexedRunnable(activity, 17, anchor), 500L);
            } else {
               // When the anchor is not laid out yet, LayoutHeightListener kind 1 waits for its
               // next layout, removes itself and then posts the same delayed runnable.
               anchor.addOnLayoutChangeListener(new LayoutHeightListener(activity, 1));
            }
         }

         // Only a null anchor re-enables swiping here; with an anchor, isSwiping stays false after
         // this call.
         if (anchor == null) {
            activity.isSwiping = true;
         }

         return unit;
      }
      }
   }
}
