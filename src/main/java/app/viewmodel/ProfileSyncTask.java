/*
 * A coroutine body with no suspension point that applies a User to the session of a
 * SessionViewModel. It posts TRUE to passcodeResult, activates the profile, stores the plain and
 * encrypted member numbers in AppPreferences and, when linkParam yields a value, the access token.
 * Only then are three follow-up tasks handed over with the captured scope, stateChanges emits TRUE
 * and passcodeResult gets FALSE. A mandatory-question flag of exactly FALSE also notifies
 * progressState.
 */
package app.viewmodel;

import appconfig.model.User;
import app.badge.ParcelUtils;
import app.delegate.PreferenceProperty;
import app.di2.AppPreferences;
import app.di2.UserSession;
import app.lifecycle.observer.SingleUseValue;
import app.reflect.ReflectUtils;
import app.storage.PreferencesStore;
import app.support.ActivationManager;
import crypto.AuthRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileSyncTask extends SuspendLambda implements Function2 {
    /**
     * Set only by create; an instance built directly by the constructor has it null, so the copy
     * that invoke builds is the one to run.
     */
    public Object scope;
    public final SessionViewModel viewModel;
    public final User profile;
    public final String linkParam;

    public ProfileSyncTask(SessionViewModel viewModel, User user, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.profile = user;
        this.linkParam = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionViewModel sessionViewModel = viewModel;
        User user = profile;
        String str = linkParam;
        ProfileSyncTask task = new ProfileSyncTask(sessionViewModel, user, str, continuation);
        // The scope is kept because invokeSuspend hands it to the follow-up tasks.
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume, before any state is touched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        SessionViewModel sessionViewModel = viewModel;
        SingleUseValue singleUseValue = new SingleUseValue(Boolean.TRUE);
        LiveEvent liveEvent = sessionViewModel.passcodeResult;
        liveEvent.postValue(singleUseValue);
        SessionViewModel sessionViewModel2 = this.viewModel;
        AuthRepository settingsStore = sessionViewModel2.settingsStore;
        ((ActivationManager) settingsStore).activate(profile);
        User user = profile;
        PreferencesStore userSession = sessionViewModel2.userStore;
        String memberNumber = user.getMemberNumber();
        // getClass is called only so that a null userStore throws NullPointerException here.
        userSession.getClass();
        String str = "value";
        // A null member number makes this throw, so neither number nor token is stored and
        // passcodeResult is not reset to FALSE.
        Intrinsics.checkNotNullParameter(memberNumber, str);
        AppPreferences appPreferences = AppPreferences.instance;
        PreferenceProperty preferenceProperty = appPreferences.memberNumber;
        KProperty[] kPropertyArr = AppPreferences.propertyDelegates;
        // The value goes to the shared AppPreferences.instance; userStore is only null-checked
        // above.
        preferenceProperty.setValue(appPreferences, memberNumber, kPropertyArr[2]);
        User user2 = profile;
        PreferencesStore userSession2 = sessionViewModel2.userStore;
        String memberNumberEncryption = user2.getMemberNumberEncryption();
        userSession2.getClass();
        Intrinsics.checkNotNullParameter(memberNumberEncryption, str);
        AppPreferences appPreferences2 = AppPreferences.instance;
        PreferenceProperty preferenceProperty2 = appPreferences2.encryptedMemberNumber;
        preferenceProperty2.setValue(appPreferences2, memberNumberEncryption, kPropertyArr[3]);
        // Only a non-null result is stored as the access token, through userStore cast to
        // UserSession.
        String resultUtils = ReflectUtils.nullIfEmpty(linkParam);
        if (resultUtils != null) {
            PreferencesStore userSession3 = sessionViewModel2.userStore;
            ((UserSession) userSession3).setAccessToken(resultUtils);
        }
        // The three tasks are handed over only after activation and the stores above, each with
        // the same captured scope and the same SessionViewModel.
        xg.A_2.d(coroutineScope, null, new InitialSyncTask(sessionViewModel2, null), 3);
        xg.A_2.d(coroutineScope, null, new PostLoginTask(sessionViewModel2, null), 3);
        xg.A_2.d(coroutineScope, null, new SessionBackgroundTask(sessionViewModel2, null), 3);
        AuthRepository authRepository = sessionViewModel2.settingsStore;
        ((ActivationManager) authRepository).stateChanges.emit(Boolean.TRUE);
        SessionViewModel sessionViewModel3 = viewModel;
        SingleUseValue singleUseValue2 = new SingleUseValue(Boolean.FALSE);
        LiveEvent liveEvent2 = sessionViewModel3.passcodeResult;
        // FALSE follows the TRUE posted at the start; an exception in any step in between leaves
        // TRUE as the last value posted here.
        liveEvent2.postValue(singleUseValue2);
        Boolean profileQuestionMandatoryComplete = profile.getProfileQuestionMandatoryComplete();
        // areEqual matches only an exact FALSE, so a flag of null or TRUE posts nothing to
        // progressState.
        if (Intrinsics.areEqual((Object) profileQuestionMandatoryComplete, (Object) Boolean.FALSE)) {
            SessionViewModel sessionViewModel4 = viewModel;
            Unit info = Unit.INSTANCE;
            ParcelUtils.postNotify(info, sessionViewModel4.progressState);
        }
        return Unit.INSTANCE;
    }
}
