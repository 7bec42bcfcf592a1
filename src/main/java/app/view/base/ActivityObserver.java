/*
 * An androidx Observer whose kind selects how a BaseActivity reacts to a posted value, mostly by
 * showing an alert dialog through the activity's navigation controller. Each dialog is keyed by
 * promptDialogAction plus a suffix. Kind 0 also subscribes to the restart dialog's result, so
 * answering it restarts MainActivity through ActivityDialogHandler kind 2. Values wrapped in
 * SingleUseValue show a dialog only when take() yields non-null. Kind 1 shows a message containing
 * a duration, and kind 2 posts a logout event while logged in.
 */
package app.view.base;

import androidx.lifecycle.Observer;

import app.flow.collect.TextBuilderUtils;

import com.weldavik.app.R;
import com.weldavik.app.view.base.BaseActivity;

import app.di2.AppConstants;

import app.dialog.DialogHelpersKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationResult;

import app.lifecycle.observer.SingleUseValue;

import app.badges.ui.DispatchListener;

import app.ui2.ViewHelper;

import android.view.View;

public final class ActivityObserver implements Observer {

    /**
     * Chooses the branch in onChanged; any value other than 0 to 4 shows the generic error dialog.
     */
    public final int kind;

    public final BaseActivity activity;

    public ActivityObserver(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                Unit unit = (Unit) it;
                // The result listener is attached before the dialog is shown. This key must match
                // the ".restart" key passed below, or the answer never reaches the handler.
                NavigationResult result = DialogHelpersKt.getNavigationResult(DialogHelpersKt.findActivityNavController(activity, R.id.navHostFragment), ((AppConstants) activity.getAppConfig()).promptDialogAction + ".restart", activity, false);
                ActivityDialogHandler handler = new ActivityDialogHandler(activity, 2);
                result.onResult(new DispatchListener(5, handler));
                DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(activity, R.id.navHostFragment), TextBuilderUtils.concat(((AppConstants) activity.getAppConfig()).promptDialogAction, ".restart"), activity.getLocalizedString(2132017190), activity.getLocalizedString(2132017189), activity.getLocalizedString(2132017362), null, 0, false, 48);
                break;
            case 1:
                Object[] args = new Object[1];
                // A non-Long value throws on this cast. For example, 30 becomes the string "30"
                // and fills the single format argument of the localized message.
                long duration = ((Long) it).longValue();
                View view = activity.getBinding().getRoot();
                args[0] = String.valueOf(duration);
                ViewHelper.showMessage(view, activity.getLocalizedString(2132017191, args));
                break;
            case 2:
                Unit unit1 = (Unit) it;
                // Comparing against TRUE treats a null or FALSE login state alike, so no logout
                // event is posted in either case.
                if (Intrinsics.areEqual(activity.getViewModel().isLoggedIn.getValue(), Boolean.TRUE)) {
                    activity.getViewModel().logoutEvent.l(new SingleUseValue(Unit.INSTANCE));
                }
                break;
            case 3:
                SingleUseValue unit2 = (SingleUseValue) it;
                if ((Unit) unit2.take() != null) {
                    // This dialog uses the same key and texts as the true branch of
                    // ActivityDialogHandler's default kind.
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(activity, R.id.navHostFragment), TextBuilderUtils.concat(((AppConstants) activity.getAppConfig()).promptDialogAction, ".force.logout"), activity.getLocalizedString(2132017205), activity.getLocalizedString(2132017317), activity.getLocalizedString(2132017362), null, 0, false, 48);
                }
                break;
            case 4:
                SingleUseValue unit3 = (SingleUseValue) it;
                if ((Unit) unit3.take() != null) {
                    // The ".no.internet.connection" suffix keeps this dialog's result separate
                    // from the restart and logout keys.
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(activity, R.id.navHostFragment), TextBuilderUtils.concat(((AppConstants) activity.getAppConfig()).promptDialogAction, ".no.internet.connection"), activity.getLocalizedString(2132017211), activity.getLocalizedString(2132017210), activity.getLocalizedString(2132017397), null, 0, false, 48);
                }
                break;
            default:
                SingleUseValue unit4 = (SingleUseValue) it;
                if ((Unit) unit4.take() != null) {
                    // Passes 112 as the last argument, where every other dialog in this class
                    // passes 48.
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(activity, R.id.navHostFragment), TextBuilderUtils.concat(((AppConstants) activity.getAppConfig()).promptDialogAction, ".generic.error"), activity.getLocalizedString(2132017205), activity.getLocalizedString(2132017204), activity.getLocalizedString(2132017397), null, 0, false, 112);
                }
        }
    }
}
