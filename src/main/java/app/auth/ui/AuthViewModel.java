/*
 * Holds the observable state of a multi-field form as MutableLiveData. Text inputs start as empty
 * strings, flags start as FALSE, and result and event channels start with no value. A
 * MediatorLiveData lists eleven of the inputs as sources, and a change to any of them runs one
 * shared FormValidationLambda. The mediator is kept active by an observer attached with
 * observeForever in the constructor and detached in onCleared, so the two calls must stay paired.
 * Email, password and name validators are resolved from the global dependency container through
 * lazy values built with KoinProvider.
 */
package app.auth.ui;

import helpers.Lazies;

import support.GlobalKoinHolder;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth2.SocialLoginService;

import app.contact.SyncTarget;

import app.lifecycle.observer.FormValidationLambda;

import app.lifecycle.observer.FunctionObserver;

import container.DependencyContainer;

import di.DependencyComponent;

import formevents.ValidationTrigger;

import handlers.ViewModelCallback;

import kotlin.LazyThreadSafetyMode;

import lazyinit.LazyValue;

import qualifiers.NamedQualifier;

import resources.ResourceProvider;

public final class AuthViewModel extends ViewModel implements DependencyComponent {
    public final SocialLoginService authRepository;
    public final SyncTarget scope;
    public final ResourceProvider storage;
    /**
     * Requested with SYNCHRONIZED mode, so concurrent first reads share one initialization.
     */
    public final LazyValue koinDependency$delegate = Lazies.create(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLoader(this, 0));
    public final LazyValue emailValidator$delegate;
    public final LazyValue passwordValidator$delegate;
    public final LazyValue nameValidator$delegate = Lazies.create(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, new NamedQualifier("validator.name"), 2));
    public final MutableLiveData signUpResult;
    public final MutableLiveData signUpError;
    public final MutableLiveData phoneInput;
    public final MutableLiveData codeInput;
    public final MutableLiveData field1Input;
    public final MutableLiveData field2Input;
    public final MutableLiveData field3Input;
    public final MutableLiveData field4Input;
    public final MutableLiveData field5Input;
    public final MutableLiveData termsAccepted;
    public final MutableLiveData isLoading;
    public final MutableLiveData consentOption1;
    public final MutableLiveData consentOption2;
    public final MutableLiveData field6Input;
    public final MutableLiveData field7Input;
    public final MutableLiveData field8Input;
    public final MutableLiveData phoneNumber;
    public final MutableLiveData verificationCode;
    public final MutableLiveData navigateToHome;
    public final MutableLiveData showError;
    public final MutableLiveData showSuccess;
    public final MutableLiveData navigateBack;
    public final MutableLiveData showSocialError;
    public final MutableLiveData showWechatError;
    public final MutableLiveData wechatLoading;
    public final MutableLiveData openTerms;
    public final MutableLiveData openPrivacy;
    public final MutableLiveData showPhoneError;
    public final MutableLiveData showCodeError;
    public final SwitchObserver observer;
    public final MediatorLiveData mediator;

    public AuthViewModel(SocialLoginService authRepository, SyncTarget scope, ResourceProvider storage) {
        this.authRepository = authRepository;
        this.scope = scope;
        this.storage = storage;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The three validator lazies differ only in qualifier. The trailing 0, 1 and 2 pick
        // KoinProvider branches that all resolve the same way, so the qualifier alone decides
        // which validator is returned.
        this.emailValidator$delegate = Lazies.create(mode, new KoinProvider(this, new NamedQualifier("validator.email"), 0));
        this.passwordValidator$delegate = Lazies.create(mode, new KoinProvider(this, new NamedQualifier("validator.password"), 1));
        // No initial value, so getValue returns null here and on the other no-argument channels
        // below until something is set or posted.
        this.signUpResult = new MutableLiveData();
        this.signUpError = new MutableLiveData();
        // Text inputs start as empty strings, so their first value is a non-null string.
        this.phoneInput = new MutableLiveData("");
        this.codeInput = new MutableLiveData("");
        this.field1Input = new MutableLiveData("");
        this.field2Input = new MutableLiveData("");
        this.field3Input = new MutableLiveData("");
        this.field4Input = new MutableLiveData("");
        this.field5Input = new MutableLiveData("");
        // One Boolean.FALSE is shared by the four flags; Boolean is immutable, so setting one flag
        // never changes another.
        Boolean bool = Boolean.FALSE;
        this.termsAccepted = new MutableLiveData(bool);
        this.isLoading = new MutableLiveData(bool);
        this.consentOption1 = new MutableLiveData(bool);
        this.consentOption2 = new MutableLiveData(bool);
        this.field6Input = new MutableLiveData("");
        this.field7Input = new MutableLiveData("");
        this.field8Input = new MutableLiveData("");
        this.phoneNumber = new MutableLiveData();
        this.verificationCode = new MutableLiveData();
        this.navigateToHome = new MutableLiveData();
        this.showError = new MutableLiveData();
        this.showSuccess = new MutableLiveData();
        this.navigateBack = new MutableLiveData();
        this.showSocialError = new MutableLiveData();
        this.showWechatError = new MutableLiveData();
        this.wechatLoading = new MutableLiveData();
        this.openTerms = new MutableLiveData();
        this.openPrivacy = new MutableLiveData();
        this.showPhoneError = new MutableLiveData();
        this.showCodeError = new MutableLiveData();
        this.observer = new SwitchObserver(0, this);
        ViewModelCallback callback = new ViewModelCallback(6, this);
        MediatorLiveData mediator = new MediatorLiveData();
        // One validation instance receives the mediator, the callback and the same eleven inputs
        // that become sources below, so every trigger shares it. phoneInput and codeInput are not
        // passed and do not trigger validation.
        FormValidationLambda validation = new FormValidationLambda(mediator, callback, this.field1Input, this.field2Input, this.field3Input, this.field4Input, this.field5Input, this.termsAccepted, this.consentOption1, this.consentOption2, this.field6Input, this.field7Input, this.field8Input);
        // Re-run the form validation whenever any of the form inputs changes.
        mediator.addSource(this.field1Input, new FunctionObserver(0, new ValidationTrigger(validation, 16)));
        mediator.addSource(this.field2Input, new FunctionObserver(0, new ValidationTrigger(validation, 17)));
        mediator.addSource(this.field3Input, new FunctionObserver(0, new ValidationTrigger(validation, 18)));
        mediator.addSource(this.field4Input, new FunctionObserver(0, new ValidationTrigger(validation, 19)));
        mediator.addSource(this.field5Input, new FunctionObserver(0, new ValidationTrigger(validation, 20)));
        mediator.addSource(this.termsAccepted, new FunctionObserver(0, new ValidationTrigger(validation, 21)));
        mediator.addSource(this.consentOption1, new FunctionObserver(0, new ValidationTrigger(validation, 22)));
        mediator.addSource(this.consentOption2, new FunctionObserver(0, new ValidationTrigger(validation, 23)));
        mediator.addSource(this.field6Input, new FunctionObserver(0, new ValidationTrigger(validation, 24)));
        // Trigger numbers run 16 to 24 for the first nine sources, and 14 and 15 for field7Input
        // and field8Input; keep each number with its field if the sources are reordered.
        mediator.addSource(this.field7Input, new FunctionObserver(0, new ValidationTrigger(validation, 14)));
        mediator.addSource(this.field8Input, new FunctionObserver(0, new ValidationTrigger(validation, 15)));
        // A MediatorLiveData only listens to its sources while it has an active observer.
        // observeForever has no lifecycle owner, so validation runs from construction until
        // onCleared.
        mediator.observeForever(this.observer);
        this.mediator = mediator;
    }

    @Override
    public final void onCleared() {
        // Detaches the forever observer; without this the mediator would stay active and keep
        // reacting to input changes after the view model is cleared.
        this.mediator.removeObserver(this.observer);
    }

    @Override
    public final DependencyContainer getKoin() {
        // Every instance returns the same global container, which KoinProvider uses to resolve the
        // validators.
        return GlobalKoinHolder.get();
    }
}
