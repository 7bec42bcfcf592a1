/*
 * Registers the app's persisted settings as typed properties on one shared store, and builds the
 * reflective metadata that every read and write hands back to them. The static block first fills
 * propertyDelegates, then creates the singleton, then builds each property from its value class, a
 * type object taken from a helper instance and, for PreferenceProperty entries, a default value.
 * Callers such as UserSession and the appQueue accessors here pass instance together with the
 * propertyDelegates entry at the matching index to getValue or setValue, so array order and field
 * order must stay aligned.
 */
package app.di2;

import android.content.res.Resources;

import appconfig.model.AppData;
import appconfig.model.AppQueue;
import app.enums.LoginMethod;
import crypto.EncryptedData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import app.util.reflect.PropertyStoreBase;
import prefs.PreferenceProperty;
import delegates.PreferenceDelegate;

import java.util.Locale;

public final class AppPreferences extends PropertyStoreBase {
    /**
     * Single shared store; every property below is created against it, and the accessors pass it
     * as the receiver.
     */
    public static final AppPreferences instance;
    public static final PreferenceProperty appUniqueId;
    /**
     * Declared as PreferenceDelegate and built with createDelegate, which, unlike createProperty,
     * is given no default value; bioAuthData and appQueue follow the same pattern.
     */
    public static final PreferenceDelegate appData;
    public static final PreferenceProperty memberNumber;
    public static final PreferenceProperty encryptedMemberNumber;
    public static final PreferenceProperty language;
    public static final PreferenceProperty accessToken;
    public static final PreferenceProperty isAppFirstLoad;
    public static final PreferenceProperty isCameraTutorialAccessed;
    public static final PreferenceProperty shouldLongReceiptAlertShow;
    public static final PreferenceProperty shouldMemberQrCodeShow;
    public static final PreferenceDelegate bioAuthData;
    public static final PreferenceProperty lastLoggedInMethod;
    public static final PreferenceProperty referralCode;
    public static final PreferenceDelegate appQueue;
    // Property metadata, indexed in the order the preferences are registered.
    public static final KProperty[] propertyDelegates;

    static {
        // Fifteen slots, one per registered preference, including the shouldAppTutorialShow entry
        // at index 9 that has no matching field; the other indices follow the field declarations
        // in order, e.g. accessToken is 5 and appQueue is 14.
        KProperty[] kPropertyArr = new KProperty[15];
        kPropertyArr[0] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appUniqueId", "getAppUniqueId()Ljava/lang/String;", 0));
        kPropertyArr[1] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appData", "getAppData()Lcom/examplemall/app/model/general/AppData;", 0));
        kPropertyArr[2] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "memberNumber", "getMemberNumber()Ljava/lang/String;", 0));
        kPropertyArr[3] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "encryptedMemberNumber", "getEncryptedMemberNumber()Ljava/lang/String;", 0));
        kPropertyArr[4] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "language", "getLanguage()Ljava/util/Locale;", 0));
        kPropertyArr[5] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0));
        kPropertyArr[6] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "isAppFirstLoad", "isAppFirstLoad()Z", 0));
        kPropertyArr[7] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "isCameraTutorialAccessed", "isCameraTutorialAccessed()Z", 0));
        kPropertyArr[8] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldLongReceiptAlertShow", "getShouldLongReceiptAlertShow()Z", 0));
        kPropertyArr[9] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldAppTutorialShow", "getShouldAppTutorialShow()Z", 0));
        kPropertyArr[10] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldMemberQrCodeShow", "getShouldMemberQrCodeShow()Z", 0));
        kPropertyArr[11] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "bioAuthData", "getBioAuthData()Lcom/examplemall/app/manager/base/EncryptedData;", 0));
        kPropertyArr[12] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "lastLoggedInMethod", "getLastLoggedInMethod()Lcom/examplemall/app/model/enums/LoginMethod;", 0));
        kPropertyArr[13] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "referralCode", "getReferralCode()Ljava/lang/String;", 0));
        kPropertyArr[14] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appQueue", "getAppQueue()Lcom/examplemall/app/model/general/AppQueue;", 0));
        // Stored first, ahead of the instance and the properties, so the array is complete before
        // any property object is created.
        propertyDelegates = kPropertyArr;
        // The store is built inside the static block so each createProperty and createDelegate
        // call below can receive it as its owner.
        AppPreferences appPreferences = new AppPreferences();
        instance = appPreferences;
        // String preferences get an empty string as their default; the type object is read from
        // the type field of a fresh helper instance.
        appUniqueId = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(String.class), new Item().type, "");
        appData = PropertyStoreBase.createDelegate(appPreferences, Reflection.getOrCreateKotlinClass(AppData.class), new AppDataProvider().type);
        memberNumber = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(String.class), new Section().type, "");
        encryptedMemberNumber = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(String.class), new EncryptedMemberNumberProvider().type, "");
        // The language default is the first entry of the system locale list, read once at class
        // load, so a later change of device language does not alter this default.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        // Throws if the locale lookup yields null instead of registering a null default.
        Intrinsics.checkNotNullExpressionValue(locale, "get(...)");
        language = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(Locale.class), new LocaleProvider().type, locale);
        accessToken = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(String.class), new IntentResultReceiver().type, "");
        // One Boolean.TRUE is shared as the default for all five flag preferences.
        Boolean valueOf = Boolean.TRUE;
        isAppFirstLoad = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(Boolean.class), new FirstLoadProvider().type, valueOf);
        isCameraTutorialAccessed = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(Boolean.class), new LoginViewModel().type, valueOf);
        shouldLongReceiptAlertShow = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(Boolean.class), new LongReceiptProvider().type, valueOf);
        // Registered without keeping a reference to the property.
        PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(Boolean.class), new AppTutorialProvider().type, valueOf);
        shouldMemberQrCodeShow = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(Boolean.class), new PaymentWebViewClient().type, valueOf);
        bioAuthData = PropertyStoreBase.createDelegate(appPreferences, Reflection.getOrCreateKotlinClass(EncryptedData.class), new BioAuthProvider().type);
        // The default is the NONE constant, not null, which fits the null check in
        // UserSession.setLastLoggedInMethod.
        lastLoggedInMethod = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(LoginMethod.class), new LastLoggedInProvider().type, LoginMethod.NONE);
        referralCode = PropertyStoreBase.createProperty(appPreferences, Reflection.getOrCreateKotlinClass(String.class), new RegisterViewModel().type, "");
        appQueue = PropertyStoreBase.createDelegate(appPreferences, Reflection.getOrCreateKotlinClass(AppQueue.class), new AppQueueProvider().type);
    }

    /**
     * Reads through the shared appQueue delegate with index 14, the slot registered for appQueue;
     * any other index would hand the delegate another property's metadata.
     */
    public final AppQueue getAppQueue() {
        KProperty property = propertyDelegates[14];
        return (AppQueue) appQueue.getValue(this, property);
    }

    /**
     * Writes through the same delegate and metadata slot as getAppQueue; no null check is made on
     * data here.
     */
    public final void setAppQueue(AppQueue data) {
        KProperty property = propertyDelegates[14];
        appQueue.setValue(this, data, property);
    }
}
