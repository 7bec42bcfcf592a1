/*
 * A coroutine body that submits the current access token, together with the user carried by an
 * ApiErrorResult, to the owning SessionViewModel's submitMessage. The result is fixed at
 * construction and copied into each instance that create makes, so every launch sees the same
 * data.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import api.ApiErrorResult;
import app.di2.UserSession;
import appconfig.model.User;

public final class SaveItemContinuation extends SuspendLambda implements Function2 {
    public final SessionViewModel      owner;
    public final ApiErrorResult result;

    public SaveItemContinuation(SessionViewModel sessionViewModel, ApiErrorResult result, Continuation continuation) {
        super(2, continuation);
        this.owner = sessionViewModel;
        this.result = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveItemContinuation(owner, result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveItemContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // The token is read before the user check, so getAccessToken runs even when nothing is
        // submitted. userStore must be a UserSession, or the cast throws ClassCastException.
        String value = ((UserSession) owner.userStore).getAccessToken();
        // Data of another type throws ClassCastException; null data ends the body with no
        // submission.
        User user = (User) result.data;
        if (user == null) return unit;
        owner.submitMessage(value, user);
        return unit;
    }
}
