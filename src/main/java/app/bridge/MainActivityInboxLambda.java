/*
 * Wraps a MainActivity and a numeric selector in a no-argument Kotlin function whose invoke()
 * sends the activity to a fixed screen and returns Unit. The selector is checked on each call, so
 * one class can back several callbacks: 0 opens the inbox, 1 opens the receipt screen, and any
 * other value also opens the inbox. The second navigation argument is always null.
 */
package app.bridge;

import kotlin.jvm.internal.Lambda;

import app.nav.Screen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.weldavik.app.view.MainActivity;

public final class MainActivityInboxLambda extends Lambda implements Function0 {

    // Selects which screen invoke() opens
    public final int variant;
    public final MainActivity activity;

    public MainActivityInboxLambda(MainActivity mainActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                int flagsInbox = MainActivity.NAV_FLAGS;
                mainActivity.navigateToScreen(Screen.INBOX, null);
                return unit;
            case 1:
                int flagsReceipt = MainActivity.NAV_FLAGS;
                mainActivity.navigateToScreen(Screen.RECEIPT, null);
                return unit;
            default:
                int flagsDefault = MainActivity.NAV_FLAGS;
                mainActivity.navigateToScreen(Screen.INBOX, null);
                return unit;
        }
    }
}
