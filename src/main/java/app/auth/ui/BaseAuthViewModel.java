/*
 * Shares login state between view models: phone and code inputs, validity flags and event
 * channels, all as MutableLiveData. phoneValid and codeValid are merged by LiveDataCombiner into
 * one LiveData that is observed forever from the constructor until onCleared. loginWithWechat
 * starts a social login coroutine when the WeChat API exists and its app is installed, and
 * otherwise posts a failure event. postStatusEvent routes an account status to one of five
 * channels, each value tagged with an AuthChannel.
 */
package app.auth.ui;

import app.enums.AccountStatus;

import helpers.Lazies;
import helpers.LiveDataCombiner;

import support.GlobalKoinHolder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.callbacks.MultiCallback;

import app.lifecycle.observer.SingleUseValue;

import app.wechat.WeChatManager;

import app.auth2.SocialLoginService;

import container.DependencyContainer;

import coroutines.CoroutineLauncher;

import di.DependencyComponent;

import com.weldavik.app.model.enums.SocialMedia;
import com.weldavik.app.model.enums.VerificationType;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.LazyThreadSafetyMode;

import lazyinit.LazyValue;

import preferences.PreferencesStore;

import resources.ResourceProvider;

import session.SessionRepository;

public abstract class BaseAuthViewModel extends ViewModel implements DependencyComponent {

    public final SocialLoginService authRepository;
    public final ResourceProvider storage;
    public final PreferencesStore analytics;
    /**
     * loginWithWechat casts this to WeChatManager, so the instance given must be one or that call
     * throws ClassCastException.
     */
    public final SessionRepository wechatHost;

    public final LazyValue koinDependency$delegate;

    // ── Shared input state ────────────────────────────────────────────────

    public final MutableLiveData registerType;
    public final MutableLiveData phoneValid;
    public final MutableLiveData codeValid;

    // ── Shared event channels ─────────────────────────────────────────────

    public final MutableLiveData loginEvent;
    public final MutableLiveData phoneInput;
    public final MutableLiveData codeInput;
    public final MutableLiveData loginError;
    public final MutableLiveData loginSuccess;
    public final MutableLiveData registerError;

    // ── Account status event channels ─────────────────────────────────────

    public final MutableLiveData pendingStatus;
    public final MutableLiveData freezeStatus;
    public final MutableLiveData nonActivatedStatus;
    public final MutableLiveData activatedStatus;
    public final MutableLiveData nonRegisteredStatus;

    public final MutableLiveData wechatLaunchResult;

    public final MutableLiveData codeSentEvent;
    public final MutableLiveData sendCodeResult;

    public final MutableLiveData verifyCodeResult;

    public Observer observer;
    public LiveData combined;
    // ── Constructor ───────────────────────────────────────────────────────

    public BaseAuthViewModel(
            SocialLoginService authRepository,
            ResourceProvider storage,
            PreferencesStore analytics,
            SessionRepository wechatHost) {
        super();
        this.authRepository = authRepository;
        this.storage = storage;
        this.analytics = analytics;
        this.wechatHost = wechatHost;
        this.koinDependency$delegate = Lazies.create(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLoader(this, 1));
        // registerType starts as REGISTER_MOBILE; every other channel starts with no value, so
        // getValue returns null until something is set.
        this.registerType = new MutableLiveData(VerificationType.REGISTER_MOBILE);
        this.phoneValid = new MutableLiveData();
        this.codeValid = new MutableLiveData();
        this.loginEvent = new MutableLiveData();
        this.phoneInput = new MutableLiveData();
        this.codeInput = new MutableLiveData();
        this.loginError = new MutableLiveData();
        this.loginSuccess = new MutableLiveData();
        this.registerError = new MutableLiveData();
        this.pendingStatus = new MutableLiveData();
        this.freezeStatus = new MutableLiveData();
        this.nonActivatedStatus = new MutableLiveData();
        this.activatedStatus = new MutableLiveData();
        this.nonRegisteredStatus = new MutableLiveData();
        this.wechatLaunchResult = new MutableLiveData();
        this.codeSentEvent = new MutableLiveData();
        this.sendCodeResult = new MutableLiveData();
        this.verifyCodeResult = new MutableLiveData();
        this.observer = new SwitchObserver(1, this);
        // combined is built from phoneValid and codeValid with a callback bound to this view
        // model, and SwitchObserver(1) receives its values.
        LiveData mediator = LiveDataCombiner.combine(phoneValid, codeValid, new MultiCallback(2, this));
        // observeForever keeps combined active with no lifecycle owner, so onCleared must remove
        // this same observer.
        mediator.observeForever(observer);
        combined = mediator;
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────

    @Override
    public void onCleared() {
        combined.removeObserver(observer);
    }

    // ── Actions ────────────────────────────────────────────────────────────

    public final void clearInputs() {
        // setValue must run on the main thread, unlike the postValue calls elsewhere in this
        // class.
        phoneInput.setValue("");
        codeInput.setValue("");
    }

    public final void loginWithWechat() {
        // api may be null, so it is checked first and isWXAppInstalled is only called on a real
        // instance.
        IWXAPI api = ((WeChatManager) wechatHost).api;
        if (api != null && api.isWXAppInstalled()) {
            SocialMedia wechat = SocialMedia.WECHAT;
            // Runs the login job in viewModelScope, so it is cancelled when the view model is
            // cleared; this branch posts nothing itself.
            CoroutineLauncher.launch(
                    ViewModelKt.getViewModelScope(this), null, null, new SocialLoginJob(this, wechat, null), 3);
        } else {
            // A missing API and a missing app both post FALSE; postValue lets this run from any
            // thread.
            this.wechatLaunchResult.postValue(new SingleUseValue(Boolean.FALSE));
        }
    }

    /**
     * Example: (FREEZE, MOBILE) posts SingleUseValue(MOBILE) on freezeStatus only. A null status
     * throws NullPointerException at the switch, and any constant outside the five cases posts
     * nothing.
     */
    public void postStatusEvent(AccountStatus status, AuthChannel eventType) {
        switch (status) {
            case PENDING:
                this.pendingStatus.postValue(new SingleUseValue(eventType));
                break;
            case FREEZE:
                this.freezeStatus.postValue(new SingleUseValue(eventType));
                break;
            case NON_ACTIVATED:
                this.nonActivatedStatus.postValue(new SingleUseValue(eventType));
                break;
            case ACTIVATED:
                this.activatedStatus.postValue(new SingleUseValue(eventType));
                break;
            case NON_REGISTERED:
                this.nonRegisteredStatus.postValue(new SingleUseValue(eventType));
                break;
            default:
                break;
        }
    }

    @Override
    public final DependencyContainer getKoin() {
        // Same global container as AuthViewModel.getKoin, so both view models resolve from one
        // registry.
        return GlobalKoinHolder.get();
    }
}
