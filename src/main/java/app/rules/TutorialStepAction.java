/*
 * Zero-argument steps of the app tutorial, with kind choosing the step. Kinds 0 and 1 make sure
 * the nav controller is on tutorial1Fragment and then set the model's highlight target, to the app
 * bar's left button or to the drawer row at adapter position 5. Kinds 2 and 3 navigate to the
 * second and third tutorial screens; any other kind clears the highlight and finishes the
 * activity.
 */
package app.rules;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavDestination;
import androidx.navigation.ActivityKt;

import com.weldavik.app.R;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.databinding.ActivityAppTutorialBinding;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.home.tutorial.AppTutorialActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TutorialStepAction extends Lambda<Unit> implements Function0<Unit> {
   public final int kind;
   public final AppTutorialActivity activity;

   public TutorialStepAction(AppTutorialActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      Unit unit = Unit.INSTANCE;
      AppTutorialActivity activity = this.activity;
      switch(this.kind) {
      case 0: {
         NavDestination destination = ActivityKt.findNavController(activity, R.id.navFragmentWrapper).getCurrentDestination();
         // Navigating only when the current destination is not tutorial1Fragment avoids navigating
         // again when that screen is already shown.
         if (destination == null || destination.getId() != R.id.tutorial1Fragment) {
            activity.navigateWithId(R.id.action_to_tutorial_1, null, null);
         }

         int pageCount = AppTutorialActivity.pageCount;
         activity.getTutorialModel().getHighlightTarget().setValue(((ActivityAppTutorialBinding)activity.getBinding()).appBar.findViewById(R.id.app_bar_left_button));
         return unit;
      }
      case 1: {
         NavDestination destination = ActivityKt.findNavController(activity, R.id.navFragmentWrapper).getCurrentDestination();
         if (destination == null || destination.getId() != R.id.tutorial1Fragment) {
            activity.navigateWithId(R.id.action_to_tutorial_1, null, null);
         }

         int pageCount = AppTutorialActivity.pageCount;
         MutableLiveData anchorView = activity.getTutorialModel().getHighlightTarget();
         // findViewHolderForAdapterPosition returns null when row 5 has no bound view, and then
         // the highlight target keeps its previous value.
         RecyclerView.ViewHolder holder = ((ActivityAppTutorialBinding)activity.getBinding()).drawer.getRecyclerView().findViewHolderForAdapterPosition(5);
         if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
               anchorView.setValue(itemView);
            }
         }

         return unit;
      }
      case 2:
         activity.navigateWithId(R.id.action_to_tutorial_2, null, null);
         return unit;
      case 3:
         activity.navigateWithId(R.id.action_to_tutorial_3, null, null);
         return unit;
      default: {
         int pageCount = AppTutorialActivity.pageCount;
         // Clearing the target first means observers of the highlight see null before the activity
         // closes.
         activity.getTutorialModel().getHighlightTarget().setValue(null);
         activity.finish();
         return unit;
      }
      }
   }
}
