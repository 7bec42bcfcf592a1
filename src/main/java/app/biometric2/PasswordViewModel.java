/*
 * Holds the state of a password screen as LiveData fields and decides at construction whether
 * biometric sign-in is on. The constructor first creates the LiveData fields. It then registers a
 * forever observer on loadingState, which onCleared removes, and sets biometricEnabled and the
 * authenticator's prompt title. The password validator is resolved lazily through Koin. submit
 * launches ObservableSubscriber in viewModelScope to start the biometric task, unless
 * biometricEnabled is false.
 */
package app.biometric2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import app.auth.ui.KoinProvider;
import app.auth.ui.SwitchObserver;
import app.continuation2.ProfileRepository;
import app.core.BiometricAuthenticator;
import app.di2.LocaleManager;
import app.di2.UserSession;
import app.support.ActivationManager;
import appconfig.model.User;
import kotlin.jvm.internal.Intrinsics;
import crypto.AuthRepository;
import crypto.EncryptedData;
import dependencies.KoinContext;
import resources.ResourceProvider;
import preferences.PreferencesStore;
import phone.PhoneRepository;
import coroutines.CoroutineLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.StringQualifier;

public final class PasswordViewModel extends ViewModel implements KoinComponent {
    public final ProfileRepository settingsStore;
    public final ResourceProvider resourceProvider;
    public final AuthRepository userRepository;
    public final PhoneRepository bioAuthService;
    public final Integer initialStep;
    /**
     * Resolved from Koin under the "validator.password" qualifier on first access; SYNCHRONIZED
     * mode means concurrent first reads still produce a single instance.
     */
    public final Lazy validator;
    public final MutableLiveData loadingState;
    public final MutableLiveData errorMessage;
    public final MutableLiveData successEvent;
    public final MutableLiveData navigationEvent;
    public final MutableLiveData biometricEnabled;
    public final MutableLiveData attemptsLeft;
    public final MutableLiveData passwordError;
    public final MutableLiveData confirmError;
    public final MutableLiveData passwordText;
    public final MutableLiveData confirmText;
    public final MutableLiveData hintText;
    public final MutableLiveData dialogEvent;
    public final MutableLiveData toastEvent;
    public final MutableLiveData finishEvent;
    public final MutableLiveData retryEvent;
    public final MutableLiveData closeEvent;
    public final MutableLiveData clearEvent;
    public final SwitchObserver observer;

    public PasswordViewModel(ProfileRepository settingsStore, ResourceProvider resourceProvider, PreferencesStore preferencesStore, AuthRepository userRepository, PhoneRepository bioAuthService, Integer initialStep) {
        super();
        // bioAuthService must be non-null because the constructor casts it and calls
        // canAuthenticate on it.
        Intrinsics.checkNotNullParameter(bioAuthService, "bioAuthService");
        this.settingsStore = settingsStore;
        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        this.bioAuthService = bioAuthService;
        this.initialStep = initialStep;
        StringQualifier qualifier = new StringQualifier("validator.password");
        this.validator = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, qualifier, 5));
        this.loadingState = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.successEvent = new MutableLiveData();
        this.navigationEvent = new MutableLiveData();
        this.biometricEnabled = new MutableLiveData();
        // attemptsLeft starts at 5, and passwordText and confirmText start as empty strings; the
        // other LiveData fields start with no value.
        this.attemptsLeft = new MutableLiveData(5);
        this.passwordError = new MutableLiveData();
        this.confirmError = new MutableLiveData();
        this.passwordText = new MutableLiveData("");
        this.confirmText = new MutableLiveData("");
        this.hintText = new MutableLiveData();
        this.dialogEvent = new MutableLiveData();
        this.toastEvent = new MutableLiveData();
        this.finishEvent = new MutableLiveData();
        this.retryEvent = new MutableLiveData();
        this.closeEvent = new MutableLiveData();
        this.clearEvent = new MutableLiveData();
        // observeForever attaches the observer without a lifecycle owner, so it stays registered
        // until onCleared removes it.
        this.observer = new SwitchObserver(19, this);
        this.loadingState.observeForever(this.observer);
        boolean bioStatus;
        // When the device cannot authenticate, biometrics are off whatever token is stored.
        if (!((BiometricAuthenticator)bioAuthService).canAuthenticate()) {
            bioStatus = false;
        } else {
            // biometrics count as enabled only when the stored token belongs to the signed-in member
            EncryptedData bioData = ((UserSession)preferencesStore).getBioAuthData();
            String storedToken = null;
            if (bioData != null) {
                storedToken = bioData.token;
            }

            ActivationManager activationManager = (ActivationManager)userRepository;
            User user = activationManager.session;
            String memberNumber = null;
            if (user != null) {
                memberNumber = user.getMemberNumberEncryption();
            }

            // Both values must be present and equal. For example, a stored token "abc" with member
            // number "abc" gives true, but "abc" with no session or a null member number gives
            // false.
            bioStatus = storedToken != null && Intrinsics.areEqual(storedToken, memberNumber);
        }
        // LiveData.setValue must be called on the main thread, so this view model has to be
        // constructed there.
        this.biometricEnabled.setValue(bioStatus);
        // Sets the authenticator's prompt title from a string resource with no format arguments,
        // before any submit call can start the biometric task.
        Object[] formatArgs = new Object[0];
        ((BiometricAuthenticator)bioAuthService).title = ((LocaleManager)resourceProvider).getString(2132018077, formatArgs);
    }

    @Override
    public final void onCleared() {
        // Without this removal the forever observer, which holds this view model, would stay
        // attached to loadingState after the view model is cleared.
        this.loadingState.removeObserver(this.observer);
    }

    public final void submit() {
        // Only an explicit false blocks the launch; true and a null value both start a new
        // ObservableSubscriber.
        Object enabled = this.biometricEnabled.getValue();
        if (!Intrinsics.areEqual(enabled, false)) {
            // Every call launches a separate coroutine in viewModelScope, so repeated submits
            // start independent subscriptions, and all of them are cancelled when the scope ends.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                    null, null, new ObservableSubscriber(this, null), 3);
        }
    }

    @Override
    public final Koin getKoin() {
        // Supplies the Koin instance used by the lazy validator lookup, taken from
        // KoinContext.get.
        return KoinContext.get();
    }
}
