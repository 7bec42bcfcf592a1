package app.biometric2;

import androidx.lifecycle.I_2;
import androidx.lifecycle.W_2;
import androidx.lifecycle.b0_2;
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

public final class PasswordViewModel extends b0_2 implements KoinComponent {
    public final ProfileRepository settingsStore;
    public final ResourceProvider resourceProvider;
    public final AuthRepository userRepository;
    public final PhoneRepository bioAuthService;
    public final Integer initialStep;
    public final Lazy validator;
    public final I_2 loadingState;
    public final I_2 errorMessage;
    public final I_2 successEvent;
    public final I_2 navigationEvent;
    public final I_2 biometricEnabled;
    public final I_2 attemptsLeft;
    public final I_2 passwordError;
    public final I_2 confirmError;
    public final I_2 passwordText;
    public final I_2 confirmText;
    public final I_2 hintText;
    public final I_2 dialogEvent;
    public final I_2 toastEvent;
    public final I_2 finishEvent;
    public final I_2 retryEvent;
    public final I_2 closeEvent;
    public final I_2 clearEvent;
    public final SwitchObserver observer;

    public PasswordViewModel(ProfileRepository settingsStore, ResourceProvider resourceProvider, PreferencesStore preferencesStore, AuthRepository userRepository, PhoneRepository bioAuthService, Integer initialStep) {
        super();
        // Only bioAuthService is null-checked here; it is cast and used without further checks
        // below.
        Intrinsics.checkNotNullParameter(bioAuthService, "bioAuthService");
        this.settingsStore = settingsStore;
        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        this.bioAuthService = bioAuthService;
        this.initialStep = initialStep;
        StringQualifier qualifier = new StringQualifier("validator.password");
        // The password validator is resolved from Koin on first access, exactly once, even with
        // concurrent callers.
        this.validator = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, qualifier, 5));
        this.loadingState = new I_2();
        this.errorMessage = new I_2();
        this.successEvent = new I_2();
        this.navigationEvent = new I_2();
        this.biometricEnabled = new I_2();
        // Attempts start at 5, and both text fields start as empty strings rather than null.
        this.attemptsLeft = new I_2(5);
        this.passwordError = new I_2();
        this.confirmError = new I_2();
        this.passwordText = new I_2("");
        this.confirmText = new I_2("");
        this.hintText = new I_2();
        this.dialogEvent = new I_2();
        this.toastEvent = new I_2();
        this.finishEvent = new I_2();
        this.retryEvent = new I_2();
        this.closeEvent = new I_2();
        this.clearEvent = new I_2();
        this.observer = new SwitchObserver(19, this);
        // Registered here and removed in d(); the same observer instance must be used for both
        // calls.
        this.loadingState.g(this.observer);
        boolean bioStatus;
        // When the device cannot authenticate, biometrics are disabled without reading any stored
        // data.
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

            // The comparison is between strings; a missing stored token or a missing session
            // leaves null on that side.
            bioStatus = Intrinsics.areEqual(storedToken, memberNumber);
        }
        this.biometricEnabled.l(bioStatus);
        // The prompt title is fixed once, at construction, from a string resource with no format
        // arguments.
        Object[] formatArgs = new Object[0];
        ((BiometricAuthenticator)bioAuthService).title = ((LocaleManager)resourceProvider).getString(2132018077, formatArgs);
    }

    @Override
    public final void d() {
        this.loadingState.j(this.observer);
    }

    public final void submit() {
        Object enabled = this.biometricEnabled.d();
        // Only an explicit false blocks; any other value, including null, launches the prompt
        // coroutine.
        if (!Intrinsics.areEqual(enabled, false)) {
            CoroutineLauncher.launch(W_2.i(this),
                    null, null, new ObservableSubscriber(this, null), 3);
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinContext.get();
    }
}
