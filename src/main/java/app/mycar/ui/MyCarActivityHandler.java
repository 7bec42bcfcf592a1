/*
 * Reacts to one-shot view-model events on the car screen by hiding the loading dialog, navigating,
 * showing alert dialogs or routing errors, with the constructor's mode picking the reaction. Each
 * event arrives wrapped in a SingleUseValue and is read with take, so an event already taken
 * yields null and the handler does nothing. The pending-action cases read and then clear the
 * shared pendingAction field on the parking view model. The failure case registers another
 * instance of this class in mode 5, which refreshes the wallet once the failure dialog returns a
 * result.
 */
package app.mycar.ui;

import android.os.Bundle;

import api.ApiError;

import bundle.MapUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.parking.mycar.MyCarActivity;

import app.di2.AppConstants;

import core.IndexedBitmap;
import kotlin.Unit;

import app.dialog.DialogHelpersKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.lifecycle.observer.SingleUseValue;

import app.badges.ui.DispatchListener;

import androidx.navigation.NavController;

import signals.Signals;

import app.flow.collect.TextBuilderUtils;

import viewmodel.ActionType;
import app.viewmodel.ActionTypeObject;

public final class MyCarActivityHandler extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 7 each choose a reaction, and any other value routes an
     * ApiError to the activity's error handler.
     */
    public final int mode;
    public final MyCarActivity activity;

    /**
     * Always returns Unit. The argument is a SingleUseValue in every mode except 5, which receives
     * a Boolean dialog result.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MyCarActivity myCarActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Only an explicit false hides the dialog; null (already taken) and true leave it
                // as it is.
                Boolean boolValue = (Boolean) ((SingleUseValue) obj).take();
                if (boolValue != null && !boolValue.booleanValue()) {
                    myCarActivity.hideLoadingDialog();
                }
                return unit;
            case 1:
                if (((Unit) ((SingleUseValue) obj).take()) != null) {
                    int i = MyCarActivity.ZERO;
                    // Counts the cars currently held in the car list, treating a missing wrapper
                    // or a missing list as zero cars.
                    SingleUseValue singleUseValue = (SingleUseValue) myCarActivity.getParkingViewModel().carList.getValue();
                    int size = 0;
                    if (singleUseValue != null) {
                        List list = (List) singleUseValue.value;
                        if (list != null) {
                            size = list.size();
                        }
                    }
                    // Calling getClass throws NullPointerException when the config is null.
                    myCarActivity.getCommonConfig().getClass();
                    // With 5 or more cars stored, an alert dialog is shown instead of navigating;
                    // with 4 cars the navigation goes ahead.
                    if (size >= ((int) 5)) {
                        DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998), ((AppConstants) myCarActivity.getAppConfig()).dialogRequestKey, myCarActivity.getLocalizedString(2132017777), myCarActivity.getLocalizedString(2132017776), myCarActivity.getLocalizedString(2132017346), null, 2131230846, false, 80);
                    } else {
                        TextBuilderUtils.navigateSafely(DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998), 2131427530, null, null);
                    }
                }
                return unit;
            case 2:
                // A non-null URL is passed to the next destination as the bundle entry named url.
                String url = (String) ((SingleUseValue) obj).take();
                if (url != null) {
                    BaseActivity.navigateWithId(myCarActivity, 2131427452, MapUtilsKt.bundleOf(new IndexedBitmap("url", url)), 2);
                }
                return unit;
            case 3:
                if (((Unit) ((SingleUseValue) obj).take()) != null) {
                    int i2 = MyCarActivity.ZERO;
                    // The pending action decides the navigation: the two open actions go to
                    // different destinations, CLOSE pops the back stack, and any other value,
                    // including null, navigates nowhere.
                    ActionType action = (ActionType) myCarActivity.getParkingViewModel().pendingAction.getValue();
                    if (Intrinsics.areEqual(action, ActionTypeObject.OPEN_PRIMARY)) {
                        DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998).navigate(2131427538, null, null, null);
                    } else if (Intrinsics.areEqual(action, ActionTypeObject.OPEN_SECONDARY)) {
                        DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998).navigate(2131427407, null, null, null);
                    } else if (Intrinsics.areEqual(action, ActionTypeObject.CLOSE)) {
                        DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998).popBackStack();
                    }
                    // Cleared after use so that a later event does not replay the same action.
                    myCarActivity.getParkingViewModel().pendingAction.setValue(null);
                }
                return unit;
            case 4:
                if (((Unit) ((SingleUseValue) obj).take()) != null) {
                    int i3 = MyCarActivity.ZERO;
                    ActionType actionType = (ActionType) myCarActivity.getParkingViewModel().pendingAction.getValue();
                    if (Intrinsics.areEqual(actionType, ActionTypeObject.OPEN_PRIMARY)) {
                        DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998).navigate(2131427538, null, null, null);
                    } else if (Intrinsics.areEqual(actionType, ActionTypeObject.OPEN_SECONDARY)) {
                        DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998).navigate(2131427407, null, null, null);
                    } else if (Intrinsics.areEqual(actionType, ActionTypeObject.CLOSE)) {
                        DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998).popBackStack();
                    }
                    // Navigates the same way as mode 3, then shows an alert keyed by the
                    // configured dialog key plus the .add.payment.duplicated suffix; pendingAction
                    // is cleared after the dialog is requested.
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998), TextBuilderUtils.concat(((AppConstants) myCarActivity.getAppConfig()).dialogRequestKey, ".add.payment.duplicated"), myCarActivity.getLocalizedString(2132017334), myCarActivity.getLocalizedString(2132017333), myCarActivity.getLocalizedString(2132017346), null, 2131230846, false, 16);
                    myCarActivity.getParkingViewModel().pendingAction.setValue(null);
                }
                return unit;
            case 5:
                Boolean bool = (Boolean) obj;
                int i4 = MyCarActivity.ZERO;
                // The Boolean value is ignored, so any result from the payment-failure dialog
                // triggers a wallet refresh.
                Signals.emit(myCarActivity.getWalletViewModel().refreshEvent);
                return unit;
            case 6:
                if (((ApiError) ((SingleUseValue) obj).take()) != null) {
                    DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998).popBackStack();
                    // The listener is registered before the dialog is shown, so the result
                    // delivered under the .add.payment.fail key reaches a mode 5 handler.
                    DialogHelpersKt.setResultListener(DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998), ((AppConstants) myCarActivity.getAppConfig()).dialogRequestKey + ".add.payment.fail", myCarActivity, true).observe(new DispatchListener(24, new MyCarActivityHandler(myCarActivity, 5)));
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998), TextBuilderUtils.concat(((AppConstants) myCarActivity.getAppConfig()).dialogRequestKey, ".add.payment.fail"), myCarActivity.getLocalizedString(2132017328), myCarActivity.getLocalizedString(2132017327), myCarActivity.getLocalizedString(2132017346), null, 2131230846, false, 16);
                }
                return unit;
            case 7:
                if (((Unit) ((SingleUseValue) obj).take()) != null) {
                    NavController navController = DialogHelpersKt.findActivityNavController(myCarActivity, 2131427998);
                    String requestKey = ((AppConstants) myCarActivity.getAppConfig()).requestKey;
                    // Throws if the configured request key is null, before any navigation happens.
                    Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                    navController.getClass();
                    Bundle bundle = new Bundle();
                    // The request key reaches the destination under the bundle key requestKey.
                    bundle.putString("requestKey", requestKey);
                    navController.navigate(2131427449, bundle, null, null);
                }
                return unit;
            default:
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                if (apiError != null) {
                    // Passes the error on with true as the second argument.
                    myCarActivity.handleError(apiError, true);
                }
                return unit;
        }
    }

    /**
     * super(1) gives the function an arity of one argument, and the activity is kept for the
     * handler's whole lifetime.
     */
    public MyCarActivityHandler(MyCarActivity myCarActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = myCarActivity;
    }
}
