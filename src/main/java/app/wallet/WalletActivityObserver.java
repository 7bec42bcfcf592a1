/*
 * A one-argument callback for the wallet activity, whose branch is fixed by kind. Kinds 0 to 2
 * navigate to the wallet fragment and then show a dialog for adding a payment method: success,
 * failure or duplicate. Kind 3 opens a plain link screen with a URL, and any other kind passes an
 * ApiError to the activity's error handling. Each branch unwraps its payload with Event.take() and
 * does nothing when that returns null.
 */
package app.wallet;

import app.extensions.MapUtilsKt;

import app.lang.IndexedBitmap;

import kotlin.Unit;

import api.ApiError;

import app.config.AppConfig;
import app.dialog.DialogHelpersKt;
import app.events.Event;
import kotlin.jvm.functions.Function1;
import app.runtime.LambdaBase;

import app.flow.collect.TextBuilderUtils;

import com.weldavik.app.R;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.wallet.WalletActivity;

public final class WalletActivityObserver extends LambdaBase implements Function1 {
    public final int kind;
    public final WalletActivity activity;

    public WalletActivityObserver(WalletActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = kind;
        Unit r2 = Unit.INSTANCE;
        WalletActivity activity = this.activity;
        switch (i) {
            case 0:
                // Only whether take() returns non-null matters here; the Unit payload itself is
                // unused.
                if (((Unit) ((Event) p0).take()) != null) {
                    BaseActivity.navigateWithId$default(activity, R.id.action_global_toWalletFragment, null, 6);
                    int i2 = WalletActivity.DEFAULT_MODE;
                    // Only the success branch refreshes the view model, after navigating back to
                    // the wallet fragment.
                    activity.getViewModel().refresh();
                    // The dialog tag is the app config tag plus a suffix, e.g. tag "wallet" gives
                    // "wallet.add.payment".
                    DialogHelpersKt.showDialog(DialogHelpersKt.navigatorFor(activity, R.id.container), TextBuilderUtils.concat(((AppConfig) activity.getAppConfig()).tag, ".add.payment"), activity.getLocalizedString(2132017330), activity.getLocalizedString(2132017329), activity.getLocalizedString(2132017356), (String) null, 2131230839, false, 16);
                }
                return r2;
            case 1:
                ApiError error = (ApiError) ((Event) p0).take();
                if (error != null) {
                    BaseActivity.navigateWithId$default(activity, R.id.action_global_toWalletFragment, null, 6);
                    // The failure and duplicate branches share one icon resource and one button
                    // string resource, and differ in tag suffix, title and message.
                    DialogHelpersKt.showDialog(DialogHelpersKt.navigatorFor(activity, R.id.container), TextBuilderUtils.concat(((AppConfig) activity.getAppConfig()).tag, ".add.payment.fail"), activity.getLocalizedString(2132017328), activity.getLocalizedString(2132017327), activity.getLocalizedString(2132017346), (String) null, 2131230846, false, 16);
                }
                return r2;
            case 2:
                if (((Unit) ((Event) p0).take()) != null) {
                    BaseActivity.navigateWithId$default(activity, R.id.action_global_toWalletFragment, null, 6);
                    DialogHelpersKt.showDialog(DialogHelpersKt.navigatorFor(activity, R.id.container), TextBuilderUtils.concat(((AppConfig) activity.getAppConfig()).tag, ".add.payment.duplicated"), activity.getLocalizedString(2132017334), activity.getLocalizedString(2132017333), activity.getLocalizedString(2132017346), (String) null, 2131230846, false, 16);
                }
                return r2;
            case 3:
                String url = (String) ((Event) p0).take();
                if (url != null) {
                    // The URL travels in a Bundle under the key "url" to the plain link
                    // destination.
                    BaseActivity.navigateWithId$default(activity, R.id.action_global_toPlainLinkFragment, MapUtilsKt.bundleOf(new IndexedBitmap("url", url)), 2);
                }
                return r2;
            // Reached for any kind other than 0 to 3, including negative values.
            default:
                ApiError error2 = (ApiError) ((Event) p0).take();
                if (error2 != null) {
                    activity.handleError(error2, true);
                }
                return r2;
        }
    }
}
