/*
 * Reacts to values observed by MainActivity, with the mode chosen at construction picking the
 * reaction. Mode 0 opens a link, mode 1 either ends the session or starts a session-timeout
 * polling task, and the other modes set the service status back to NORMAL. Every branch returns
 * Unit.
 */
package app.bridge;

import H5.j0_2;

import kotlin.Unit;

import android.util.Log;

import com.weldavik.app.view.MainActivity;

import app.core.PollingTask;
import app.core.SessionTimeoutManager;
import app.di2.AppConstants;
import app.di2.AppPreferences;
import app.dialog.DialogHelpersKt;
import app.handlers.MainActivityCallback2;
import app.lifecycle.observer.SingleUseValue;
import app.nav.ServiceStatus;
import app.service.SessionTimeoutService;
import appconfig.model.AppQueue;

import xg.A_2;
import kotlinx.coroutines.Dispatchers;

public final class MainActivityCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                // A null link fails here. The activity's own handleLink gets the first chance, and
                // only when it returns false is the link sent to the nav controller found under
                // that view id.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "link");
                // Static read kept for its class initialization; the value is not used.
                int unusedActivityValue = MainActivity.s;
                if (!mainActivity.handleLink(str)) {
                    DialogHelpersKt.navigateToInitialLink(DialogHelpersKt.findActivityNavController(mainActivity, 2131428235), str);
                }
                return unit;
            case 1:
                // The value is read with take, and a null result skips the whole branch without
                // touching the session.
                wg.a_2 duration = (wg.a_2) ((SingleUseValue) obj).take();
                if (duration != null) {
                    SessionTimeoutService service = (SessionTimeoutService) mainActivity.sessionTimeoutService.getValue();
                    // Built with code 4 and the activity; it is used only as the callback handed
                    // to the PollingTask below.
                    MainActivityCallback2 onTimeout = new MainActivityCallback2(4, mainActivity);
                    ((SessionTimeoutManager) service).getClass();
                    // Static read kept for its class initialization; the value is not used.
                    int unusedDurationValue = wg.a_2.d;
                    long rawDuration = duration.a;
                    // When wg.a_2.d with SECONDS returns zero or less, the session ends at once:
                    // the stored AppQueue is set to null and Unit is sent through the activity's
                    // resetSessionEvent. Only a positive result reaches the polling branch.
                    if (wg.a_2.d(rawDuration, wg.c_2.SECONDS) <= 0L) {
                        Log.d("**", "app session ended");
                        AppPreferences.instance.setAppQueue(null);
                        j0_2.a(((AppConstants) mainActivity.t()).resetSessionEvent).d(unit);
                    } else {
                        AppQueue appQueue2 = AppPreferences.instance.getAppQueue2();
                        // The alert lead time comes from the stored AppQueue when one exists;
                        // otherwise 5000 is used.
                        long sessionAlertDuration = appQueue2 != null ? appQueue2.getSessionAlertDuration() : 5000L;
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long endTime2 = wg.a_2.b(rawDuration) + currentTimeMillis2;
                        long endTime = wg.a_2.b(rawDuration) + currentTimeMillis;
                        // Each end time is a fresh clock reading plus wg.a_2.b of the raw
                        // duration. Both end times go into the task together with the raw
                        // duration, the alert lead time and onTimeout.
                        PollingTask pollingTask = new PollingTask(rawDuration, sessionAlertDuration, endTime, endTime2, onTimeout, null);
                        // The task is passed to A_2.p, together with a value built by A_2.b from
                        // Dispatchers.getDefault().
                        A_2.p(A_2.b(Dispatchers.getDefault()), null, null, pollingTask, 3);
                    }
                }
                return unit;
            case 2:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                // The wrapper's content is not read; any emission sets the status to NORMAL.
                mainActivity.setServiceStatus(ServiceStatus.NORMAL);
                return unit;
            default:
                SingleUseValue booleanEvent = (SingleUseValue) obj;
                // Unlike mode 2, it calls l on the result of mainActivity.v() before setting the
                // status to NORMAL.
                mainActivity.v().l();
                mainActivity.setServiceStatus(ServiceStatus.NORMAL);
                return unit;
        }
    }
}
