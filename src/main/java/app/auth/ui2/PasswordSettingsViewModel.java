/*
 * Holds state for a password settings screen in fourteen LiveData fields, with a password
 * validator that is looked up in Koin only when first used. Implementing KoinComponent lets the
 * lazy KoinProvider resolve through getKoin, which returns the global Koin instance. The
 * constructor combines state4 and state5 through a CallbackDispatcher into one LiveData. A
 * SwitchObserver watches that LiveData forever, so a change to either source reaches the observer
 * for the model's lifetime.
 */
package app.auth.ui2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.ui.KoinProvider;
import app.auth.ui.SwitchObserver;

import app.auth2.SocialLoginService;

import app.continuation.ConfigRepository;

import app.dispatch2.CallbackDispatcher;

import kotlin.jvm.internal.Intrinsics;

import crypto.AuthRepository;

import support.LiveDataCombiner;
import support.Lazies;

import platform.KoinPlatformTools;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import resources.ResourceProvider;

import storage.PreferencesStore;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.qualifier.StringQualifier;

public final class PasswordSettingsViewModel extends ViewModel implements KoinComponent {

    public final SocialLoginService authRepository;
    public final ConfigRepository cache;
    public final ResourceProvider preferences;
    public final PreferencesStore settings;
    public final AuthRepository passwordStore;
    public final Lazy passwordValidator;
    public final MutableLiveData state1;
    public final MutableLiveData state2;
    public final MutableLiveData state3;
    public final MutableLiveData state4;
    public final MutableLiveData state5;
    public final MutableLiveData state6;
    public final MutableLiveData state7;
    public final MutableLiveData state8;
    public final MutableLiveData state9;
    public final MutableLiveData state10;
    public final MutableLiveData state11;
    public final MutableLiveData state12;
    public final MutableLiveData state13;
    public final MutableLiveData state14;

    public PasswordSettingsViewModel(SocialLoginService authRepository, ConfigRepository cache, ResourceProvider preferences, PreferencesStore settings, AuthRepository passwordStore) {

        // Only authRepository is null-checked; cache, preferences, settings and passwordStore are
        // stored as given.
        Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        this.authRepository = authRepository;
        this.cache = cache;
        this.preferences = preferences;
        this.settings = settings;
        this.passwordStore = passwordStore;
        // Synchronized lazy initialization resolves the validator under the "validator.password"
        // qualifier once, on first access, even when several threads read it at the same time.
        this.passwordValidator = Lazies.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, new StringQualifier("validator.password"), 4));

        this.state1 = new MutableLiveData();
        this.state2 = new MutableLiveData();
        this.state3 = new MutableLiveData();
        this.state4 = new MutableLiveData();
        this.state5 = new MutableLiveData();
        this.state6 = new MutableLiveData();
        this.state7 = new MutableLiveData();
        this.state8 = new MutableLiveData();
        this.state9 = new MutableLiveData();
        this.state10 = new MutableLiveData();
        this.state11 = new MutableLiveData();
        this.state12 = new MutableLiveData();
        this.state13 = new MutableLiveData();
        this.state14 = new MutableLiveData();

        LiveData combinedLive = LiveDataCombiner.combineWith(
                state4,
                state5,
                new CallbackDispatcher(23, this)
        );

        // The observer is attached with observeForever and no lifecycle owner, so it stays
        // subscribed independently of any screen.
        SwitchObserver observer = new SwitchObserver(12, this);
        combinedLive.observeForever(observer);
    }

    @Override
    public Koin getKoin() {
        // Dependencies are resolved from the platform-wide Koin instance returned by
        // KoinPlatformTools rather than from a scoped container.
        return KoinPlatformTools.getKoin();
    }

}
