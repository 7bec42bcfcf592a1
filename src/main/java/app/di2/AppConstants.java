/*
 * Holds fixed request codes, intent action strings, event names and a store link, plus one name
 * built at construction from the app's string resources, all exposed through the AppConfig
 * interface.
 */
package app.di2;

import android.content.Context;

import app.ui.adapters.CommonUtils;
import com.weldavik.app.R;
import core.AppConfig;

public final class AppConstants implements AppConfig {
    public final int firstRequestCode = 10001;
    public final String playStoreUrl = "https://play.google.com/store/apps/details?id=com.tencent.mm";
    public final String popUpAdsAction = "com.example.mall.navigation.pop.up.ads";
    public final String promptDialogAction = "com.example.mall.navigation.prompt.dialog";
    public final String qrCodeDialogAction = "com.example.mall.navigation.qr.code.dialog";
    public final int secondRequestCode = 20001;
    public final String skipParkingAction = "com.example.mall.navigation.skip.parking";
    public final String bottomCalendarAction = "com.example.mall.navigation.bottom.calendar";
    public final String bottomPickerAction = "com.example.mall.navigation.bottom.picker";
    /**
     * Set only in the constructor, so reading any constant here first needs an instance built with
     * a Context, even though the other fields are literals.
     */
    public final String prefixedAppName;
    public final String forceLogoutEvent = "com.example.mall.event.force.logout";
    public final String resetSessionEvent = "com.example.mall.event.reset.session";
    public final String notifySessionEvent = "com.example.mall.event.notify.session";

    /**
     * Reads R.string.app_name through the given context and passes "OS_" and that name to
     * CommonUtils.concat; a null context fails at getString.
     */
    public AppConstants(Context context) {
        String appName = context.getString(R.string.app_name);
        this.prefixedAppName = CommonUtils.concat("OS_", appName);
    }
}
