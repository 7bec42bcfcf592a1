/*
 * Holds name, email and password editing state. Each field has input, value, error and hint
 * LiveData, plus a validator resolved lazily from Koin by string qualifier. Other LiveData carry
 * loading, save-enabled, success, failure, toast, dialog and navigate-back signals to the view.
 * The constructor puts a permanent observer on loading that wraps a DispatchLambda bound to this
 * model. onCleared detaches sourceObserver from whatever LiveData is held in mediator.
 */
package app.password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.ui.KoinProvider;
import app.auth.ui.SwitchObserver;
import app.contact.SyncTarget;
import app.continuation.ConfigRepository;
import app.dispatch3.DispatchLambda;
import app.parking2.ObserverAdapter;

import crypto.AccountRepository;

import factories.LazyFactory;

import helpers.KoinHelper;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import resources.ResourceProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.qualifier.StringQualifier;

public final class ProfileEditViewModel extends ViewModel implements KoinComponent {
    public final MutableLiveData editType;
    public final MutableLiveData emailError;
    public final MutableLiveData emailHint;
    public final MutableLiveData emailInput;
    public final MutableLiveData emailValue;
    public final Lazy emailValidator;
    public final MutableLiveData loading;
    public final MutableLiveData dialogMessage;
    /**
     * The constructor does not set this, so it can be null; onCleared checks for that before
     * detaching.
     */
    public LiveData mediator;
    public final MutableLiveData navigateBack;
    public final MutableLiveData nameError;
    public final MutableLiveData nameHint;
    public final MutableLiveData nameInput;
    public final MutableLiveData nameValue;
    public final Lazy nameValidator;
    public final MutableLiveData passwordError;
    public final MutableLiveData passwordHint;
    public final MutableLiveData passwordInput;
    public final MutableLiveData passwordValue;
    public final Lazy passwordValidator;
    public final ConfigRepository dataSource;
    public final SwitchObserver sourceObserver;
    public final ResourceProvider profileRepository;
    public final MutableLiveData saveEnabled;
    public final AccountRepository resources;
    public final MutableLiveData showFailure;
    public final MutableLiveData showLoading;
    public final MutableLiveData showSuccess;
    public final MutableLiveData showToast;
    public final SyncTarget userSession;

    public ProfileEditViewModel(final ResourceProvider profileRepository, final ConfigRepository dataSource, final SyncTarget userSession, final AccountRepository resources) {
        this.profileRepository = profileRepository;
        this.dataSource = dataSource;
        this.userSession = userSession;
        this.resources = resources;
        // Each validator is looked up only on first access. SYNCHRONIZED mode makes threads that
        // race on that first access share one instance.
        final Lazy lazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, new StringQualifier("validator.email"), 6));
        emailValidator = lazy;
        final Lazy lazy2 = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, new StringQualifier("validator.password"), 7));
        passwordValidator = lazy2;
        final Lazy lazy3 = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, new StringQualifier("validator.name"), 8));
        nameValidator = lazy3;
        loading = new MutableLiveData();
        // Inputs and errors start as empty strings, so observers never get null from them. The
        // LiveData below start with no value at all.
        nameInput = new MutableLiveData("");
        emailInput = new MutableLiveData("");
        passwordInput = new MutableLiveData("");
        nameError = new MutableLiveData("");
        emailError = new MutableLiveData("");
        passwordError = new MutableLiveData("");
        saveEnabled = new MutableLiveData();
        showSuccess = new MutableLiveData();
        showFailure = new MutableLiveData();
        navigateBack = new MutableLiveData();
        showLoading = new MutableLiveData();
        showToast = new MutableLiveData();
        nameValue = new MutableLiveData();
        emailValue = new MutableLiveData();
        passwordValue = new MutableLiveData();
        editType = new MutableLiveData();
        nameHint = new MutableLiveData();
        emailHint = new MutableLiveData();
        passwordHint = new MutableLiveData();
        dialogMessage = new MutableLiveData();
        // Kept in a field so onCleared can remove this exact observer instance from mediator.
        sourceObserver = new SwitchObserver(21, this);
        final DispatchLambda dispatchLambda = new DispatchLambda(24, this);
        // observeForever ties the observer to no lifecycle owner, so it sees every change to
        // loading until removeObserver is called.
        loading.observeForever(new ObserverAdapter(27, dispatchLambda));
    }

    @Override
    public final void onCleared() {
        // Read into a local so the null check and the removal use the same reference.
        final LiveData mediator = this.mediator;
        if (mediator != null) {
            mediator.removeObserver(sourceObserver);
        }
    }

    @Override
    public final Koin getKoin() {
        // KoinComponent lookups made through this model resolve against the global instance
        // returned here.
        return KoinHelper.koinInstance();
    }
}
