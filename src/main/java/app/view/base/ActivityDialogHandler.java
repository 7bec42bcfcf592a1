/*
 * A single callback whose behaviour is picked by kind, fixed at construction, reacting to dialog
 * results and status events for a BaseActivity. Kinds 0 to 3 receive a Boolean and restart
 * MainActivity on a cleared task; kind 3 reloads view-model data first. Kind 4 unwraps a
 * ServiceStatus, stores it on the UserSession and routes it to app-mode handling or a coroutine
 * launch. Any other kind unwraps a Boolean and shows the force-logout or restart dialog. Every
 * path returns Unit.
 */
package app.view.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.flow.collect.TextBuilderUtils;

import com.weldavik.app.R;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.base.BaseActivity;

import app.di2.AppConstants;
import app.di2.UserSession;

import app.dialog.DialogHelpersKt;

import app.nav.ServiceStatus;

import app.lifecycle.observer.SingleUseValue;

import app.viewmodel.LaunchPairContinuation;
import app.viewmodel.SessionViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

public final class ActivityDialogHandler extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke; every value above 4 takes the default branch.
     */
    public final int kind;

    public final BaseActivity activity;

    public ActivityDialogHandler(BaseActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The argument is cast but its value is not read, so true and false both restart;
                // a non-Boolean throws here.
                Boolean it = (Boolean) o;
                BaseActivity.startActivityClearTask(activity, MainActivity.class);
                break;
            case 1:
                Boolean it2 = (Boolean) o;
                BaseActivity.startActivityClearTask(activity, MainActivity.class);
                break;
            case 2:
                Boolean it3 = (Boolean) o;
                BaseActivity.startActivityClearTask(activity, MainActivity.class);
                break;
            case 3:

                Boolean it4 = (Boolean) o;
                // The data reload is requested before the task is cleared and MainActivity is
                // started.
                activity.getViewModel().reloadData();
                BaseActivity.startActivityClearTask(activity, MainActivity.class);
                break;
            case 4:

                // A null from take() skips all handling, including the UserSession update.
                ServiceStatus status = (ServiceStatus) ((SingleUseValue) o).take();
                if (status != null) {
                    UserSession userSession = (UserSession) activity.getUserConfig();
                    // The status is stored before the switch, so every non-null status is recorded
                    // whichever branch runs.
                    userSession.serviceStatus = status;
                    switch (status) {
                        case CLIX_SERVICE_DOWN:
                            // CLIX_SERVICE_DOWN reloads data, then shares the handleAppMode call
                            // with the next three statuses.
                            activity.getViewModel().reloadData();
                            // falls through
                        case SERVER_DOWN:
                        case FORCE_UPDATE:
                        case QUEUING: {
                            activity.handleAppMode(status);
                            break;

                        }
                        case NORMAL:
                            SessionViewModel viewModel = activity.getViewModel();
                            // NORMAL skips handleAppMode and launches LaunchPairContinuation with
                            // true in the view model's scope, so the work is tied to that view
                            // model's lifetime.
                            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new LaunchPairContinuation(viewModel, true, null), 3, null);
                            break;
                    }
                }
                break;
            default:
                // True picks the force-logout dialog, false the restart dialog, and null shows
                // nothing. Each key is promptDialogAction plus a suffix; ".restart" is the key
                // ActivityObserver kind 0 listens on.
                Boolean it5 = (Boolean) ((SingleUseValue) o).take();
                if (it5 != null) {
                    if ((boolean) it5) {
                        DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(activity, R.id.navHostFragment), TextBuilderUtils.concat(((AppConstants) activity.getAppConfig()).promptDialogAction, ".force.logout"), activity.getLocalizedString(2132017205), activity.getLocalizedString(2132017317), activity.getLocalizedString(2132017362), null, 0, false, 48);
                    } else {
                        DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(activity, R.id.navHostFragment), TextBuilderUtils.concat(((AppConstants) activity.getAppConfig()).promptDialogAction, ".restart"), activity.getLocalizedString(2132017205), activity.getLocalizedString(2132017189), activity.getLocalizedString(2132017362), null, 0, false, 48);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
