/*
 * Handles values emitted to a settings fragment, with one branch per variant fixed at
 * construction. The branches cover a chosen language, toggle states for a QR code preference, for
 * notifications and for biometric flags, and one-shot events that carry results or API errors.
 * Each branch reads or updates state reached through the shared fragment field, such as its view
 * models, adapter and session, and returns Unit. The input is cast to the type each variant
 * expects, so pairing a variant with the wrong value type throws ClassCastException.
 */
package app.nav.terms;

import kotlin.Unit;

import Fe.i_2;

import G5.M2_2;

import appconfig.model.User;

import app.nav.AppLanguage;
import app.viewmodel.ApplyGuestFlowCoroutine;
import app.viewmodel.BioAuthViewModel;
import app.viewmodel.SessionViewModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import app.ads.state.ClickableRow;
import app.ads.state.ContentItem;
import app.core.BiometricAuthTask;
import app.core.BiometricAuthenticator;
import app.data.NotificationRepository;
import app.dispatch.TaggedAdapter;
import app.di2.AppPreferences;
import app.di2.UserSession;
import app.lifecycle.observer.SingleUseValue;
import app.notify.NotificationController;
import app.session.Cacher;
import app.ui.adapters.ErrorUtils;

import api.ApiError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.view.settings.SettingsFragment;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import xg.A_2;

public final class SettingsPreferenceHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final SettingsFragment fragment;

    public SettingsPreferenceHandler(SettingsFragment settingsFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The coroutine is launched only when the language's locale differs from the
                // fragment's current one, so picking the language already in use starts no work.
                AppLanguage appLanguage = (AppLanguage) obj;
                Intrinsics.checkNotNullParameter(appLanguage, "language");
                Locale locale = appLanguage.toLocale();
                SettingsFragment settingsFragment = this.fragment;
                if (!Intrinsics.areEqual(locale, settingsFragment.getLocale())) {
                    SessionViewModel viewModel = settingsFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    A_2.p(ViewModelKt.getViewModelScope(viewModel), null, null, new ApplyGuestFlowCoroutine(viewModel, appLanguage, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                SettingsFragment settingsFragment2 = this.fragment;
                // Throws NullPointerException if the parent activity's user config is null, before
                // the preference is written.
                Objects.requireNonNull((UserSession) settingsFragment2.getParentActivity().getUserConfig());
                AppPreferences preferences = AppPreferences.instance;
                Objects.requireNonNull(preferences);
                // Writes the boolean through the shouldMemberQrCodeShow delegate, passing the
                // property metadata at index 10 of propertyDelegates.
                AppPreferences.shouldMemberQrCodeShow.set(preferences, bool, AppPreferences.propertyDelegates[10]);
                return Unit.INSTANCE;
            case 2:
                Boolean bool2 = (Boolean) obj;
                // Turning the toggle off, or on while system notifications are already allowed,
                // saves the value at once. Turning it on while they are blocked saves nothing and
                // sends the user to the system settings instead.
                if (!bool2.booleanValue() || ((NotificationController) ((NotificationRepository) this.fragment.notificationManagerLazy.getValue())).requireNotificationManager().areNotificationsEnabled()) {
                    // The mask 6 sets bits 1 and 2, so under the Kotlin $default convention only
                    // the first flag is passed and the other two take their defaults.
                    BioAuthViewModel.setBioFlags$default(this.fragment.getBioAuthViewModel(), bool2, null, null, 6);
                } else {
                    // Marks the view model as authenticating before the settings screen is
                    // started.
                    this.fragment.getBioAuthViewModel().isAuthenticating = true;
                    NotificationController notificationController = (NotificationController) ((NotificationRepository) this.fragment.notificationManagerLazy.getValue());
                    Objects.requireNonNull(notificationController);
                    Intent intent = new Intent();
                    // API 26 and above opens the per-app notification settings with the package
                    // name as an extra. Older versions open the app details screen addressed by a
                    // package: URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets startActivity work when
                        // the controller's context is not an activity.
                        intent.setFlags(268435456);
                        intent.putExtra("android.provider.extra.APP_PACKAGE", notificationController.context.getPackageName());
                    } else {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setFlags(268435456);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("package:" + notificationController.context.getPackageName()));
                    }
                    notificationController.context.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 3:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                // Mask 5 sets bits 0 and 2, so only the second flag is passed.
                BioAuthViewModel.setBioFlags$default(this.fragment.getBioAuthViewModel(), null, bool3, null, 5);
                return Unit.INSTANCE;
            case 4:
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                // Mask 3 sets bits 0 and 1, so only the third flag is passed.
                BioAuthViewModel.setBioFlags$default(this.fragment.getBioAuthViewModel(), null, null, bool4, 3);
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SettingsFragment settingsFragment3 = this.fragment;
                // Enabling runs a biometric task whose completion goes to a TaggedAdapter tagged
                // 25 over the view model and whose errors go to Ce.b_2.e. Disabling clears the
                // tracker's user instead.
                if (booleanValue) {
                    BioAuthViewModel bioAuthViewModel = settingsFragment3.getBioAuthViewModel();
                    BiometricAuthenticator biometricAuthenticator = (BiometricAuthenticator) bioAuthViewModel.bioAuthService;
                    Objects.requireNonNull(biometricAuthenticator);
                    xe.d_2 completable = new BiometricAuthTask(biometricAuthenticator, 0);
                    TaggedAdapter onComplete = new TaggedAdapter(25, bioAuthViewModel);
                    d7.c_2 onError = Ce.b_2.e;
                    xe.e_2 observer = new Ee.b_2(onComplete, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    // subscribe the observer to the completable
                    try {
                        i_2 emitter = new i_2(observer);
                        // The observer receives the emitter before the task starts. A throwable
                        // from h is handed to M2_2.a and then to emitter.b rather than
                        // propagating.
                        observer.c(emitter);
                        try {
                            completable.h(emitter);
                        } catch (Throwable th) {
                            M2_2.a(th);
                            emitter.b(th);
                        }
                    } catch (NullPointerException e) {
                        // A NullPointerException passes through unchanged, while any other
                        // throwable is rethrown wrapped in a NullPointerException built by
                        // ErrorUtils.
                        throw e;
                    } catch (Throwable th) {
                        throw ErrorUtils.newNullPointerException(th, th, "Actually not, but can't throw other exceptions due to RS", th);
                    }
                } else {
                    ((UserSession) settingsFragment3.getBioAuthViewModel().tracker).setUser(null);
                }
                return Unit.INSTANCE;
            case 6:
                // Only a non-null take() result marks the item checked, and a null result leaves
                // it as it is.
                if (((SingleUseValue) obj).take() != null) {
                    SettingsFragment.setItemChecked(this.fragment, true);
                }
                return Unit.INSTANCE;
            case 7:
                // A non-null error is passed to checkAccess with true, and a null take() result
                // does nothing.
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                if (apiError != null) {
                    this.fragment.checkAccess(apiError, true);
                }
                return Unit.INSTANCE;
            case 8:
                if (((SingleUseValue) obj).take() != null) {
                    SettingsFragment.setItemChecked(this.fragment, false);
                }
                return Unit.INSTANCE;
            default:
                ApiError apiError2 = (ApiError) ((SingleUseValue) obj).take();
                if (apiError2 != null) {
                    SettingsFragment settingsFragment4 = this.fragment;
                    // The row's checked state mirrors the cached user's push opt-in, so a null
                    // session user, or one not opted in, gives false.
                    boolean z = true;
                    settingsFragment4.checkAccess(apiError2, true);
                    User user = ((Cacher) settingsFragment4.getSession()).session;
                    if (user == null || !user.isPushOptin()) {
                        z = false;
                    }
                    // Finds the first ClickableRow with the matching title, and if none exists,
                    // nothing is changed or redrawn.
                    Iterator it = ((Iterable) settingsFragment4.getAdapter().items).iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = it.next();
                        ContentItem contentItem = (ContentItem) next;
                        // 2132017898 is the title string resource of the row to update
                        if ((contentItem instanceof ClickableRow) && ((ClickableRow) contentItem).titleRes == 2132017898) {
                            match = next;
                            break;
                        }
                    }
                    ContentItem item = (ContentItem) match;
                    if (item != null) {
                        ((ClickableRow) item).checked = z;
                        // Passes the row's index in items to the adapter's g after its checked
                        // field changes.
                        settingsFragment4.getAdapter().g(settingsFragment4.getAdapter().items.indexOf(item));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
