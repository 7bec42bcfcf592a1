/*
 * Drives a login screen with optional biometric sign-in on top of BaseAuthViewModel. The
 * constructor decides once whether biometrics are usable and seeds the LiveData fields the view
 * reads. It also joins loginInput, passwordInput and errorMessage into one mediator, which an
 * observer watches until onCleared detaches it. The view calls postStatusEvent, clearFields and
 * resetState to push messages, wipe inputs, or reset one-shot events and start a login coroutine.
 */
package app.auth.ui2;

import app.enums.AccountStatus;
import app.enums.LoginMethod;

import app.auth.ui.AuthChannel;
import app.auth.ui.BaseAuthViewModel;
import app.auth.ui.KoinProvider;
import app.auth.ui.KoinResolver;
import app.auth.ui.SwitchObserver;

import app.bridge.BridgeHandler;

import support.LiveDataCombiner;
import support.Lazies;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import app.auth2.SocialLoginService;

import app.di2.AppPreferences;
import app.di2.AppPreferencesStore;
import app.di2.AppResourceProvider;

import app.lifecycle.observer.SingleUseValue;

import app.core.BiometricAuthenticator;

import repositories.PhoneRepository;
import repositories.SessionRepository;

import coroutines.CoroutineLauncher;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import resources.ResourceProvider;

import storage.PreferencesStore;

import org.koin.core.qualifier.StringQualifier;

public final class BioAuthViewModel extends BaseAuthViewModel {
    public final SocialLoginService authRepository;
    public final PhoneRepository bioAuthService;
    public final MutableLiveData errorMessage;
    public final ResourceProvider preferences;
    public final Lazy emailValidator;
    public final Lazy passwordValidator;
    public final MutableLiveData lockState;
    public final PreferencesStore settings;
    public final MutableLiveData statusMessage;
    public final MutableLiveData biometricEnabled;
    public final MutableLiveData successMessage;
    public final MutableLiveData loading;
    public final MutableLiveData resultMessage;
    public final MutableLiveData dialogState;
    public LoginMethod loginState;

    public BioAuthViewModel(
            SocialLoginService authRepository,
            PhoneRepository bioAuthService,
            ResourceProvider preferences,
            PreferencesStore settings,
            SessionRepository passwordStrength
    ) {
        super(authRepository, preferences, settings, passwordStrength);
        // Only these two arguments are null-checked here; the others go to the base constructor as
        // given.
        Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        Intrinsics.checkParameterIsNotNull(bioAuthService, "bioAuthService");
        this.authRepository = authRepository;
        this.bioAuthService = bioAuthService;
        this.preferences = preferences;
        this.settings = settings;

        // Both validators are resolved on first access, with synchronized initialization so
        // concurrent first reads share one instance; emailValidator is looked up under the
        // "validator.password" qualifier.
        passwordValidator = Lazies.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 15));
        emailValidator = Lazies.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, new StringQualifier("validator.password"), 3));

        loginState = LoginMethod.NONE;
        errorMessage = new MutableLiveData();
        successMessage = new MutableLiveData();
        biometricEnabled = new MutableLiveData();

        lockState = new MutableLiveData();
        statusMessage = new MutableLiveData();
        loading = new MutableLiveData();
        resultMessage = new MutableLiveData();
        dialogState = new MutableLiveData();

        // The casts require bioAuthService to be a BiometricAuthenticator, settings an
        // AppPreferencesStore and preferences an AppResourceProvider; any other implementation
        // throws ClassCastException here.
        BiometricAuthenticator authenticator = (BiometricAuthenticator) bioAuthService;
        // Biometric login is offered only when the device can authenticate and stored bio auth
        // data exists. If either test fails, the stored data is set to null. For example, a device
        // that can no longer authenticate starts with biometricEnabled false and no leftover data.
        boolean isEnabled = authenticator.canAuthenticate() && ((AppPreferencesStore) settings).getBioAuthData() != null;
        if (!isEnabled) {
            ((AppPreferencesStore) settings).setBioAuthData(null);
        }

        biometricEnabled.setValue(isEnabled);
        authenticator.title = ((AppResourceProvider) preferences).getString(R.string.biometric_prompt_subtitle_login, new Object[0]);
        // lockState starts from the last login method held in the AppPreferences singleton, not
        // from the loginState field, which begins as NONE.
        lockState.setValue(AppPreferences.instance.getLastLoggedInMethod());

        MediatorLiveData combinedMediator = LiveDataCombiner.combine(loginInput, passwordInput, errorMessage, new BridgeHandler(17, this));
        observer = new SwitchObserver(11, this);

        // observeForever is not tied to any lifecycle, so the observer keeps firing until
        // onCleared removes it; the mediator is kept in a field so that removal can reach it.
        combinedMediator.observeForever(observer);
        mediator = combinedMediator;
    }

    @Override
    public void onCleared() {
        // Removing the forever observer before the base cleanup stops the mediator from holding on
        // to this view model after it is cleared.
        mediator.removeObserver(observer);
        super.onCleared();
    }

    @Override
    public void postStatusEvent(AccountStatus status, AuthChannel channel) {

        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(channel, "eventType");

        // Base handling runs for every status; a FREEZE status also posts the reactivation text as
        // a single-use message, and postValue allows this from a background thread.
        super.postStatusEvent(status, channel);
        if (status == AccountStatus.FREEZE) {
            statusMessage.postValue(new SingleUseValue(((AppResourceProvider) preferences).getString(R.string.reactivation_account, new Object[0])));
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the error LiveData is reset to an
     * empty string after clearErrors runs.
     */
    public void clearFields() {
        loginInput.setValue("");
        passwordInput.setValue("");
        secondaryInput.setValue("");
        clearErrors();
        errorMessage.setValue("");
    }

    public void resetState() {
        // Posts fresh single-use values so observers see a neutral state (no result, empty texts,
        // loading false). The LoginAttempt coroutine then runs in viewModelScope, which cancels it
        // when the view model is cleared.
        resultMessage.postValue(new SingleUseValue(null));
        errorEvent.postValue(new SingleUseValue(""));
        statusMessage.postValue(new SingleUseValue(""));
        loading.postValue(new SingleUseValue(Boolean.FALSE));

        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LoginAttempt(this, null), 3);
    }
}
