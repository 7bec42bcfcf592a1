/*
 * Coroutine body run when the app session is about to end. It logs the remaining time in readable
 * form and passes remainingMillis to the listener's setDurationMinutes. invoke creates a new
 * instance through create, which copies remainingMillis and listener, and runs the body at once.
 * The body has no suspension point, so it completes within invoke, which returns Unit.
 */
package app.core;

import android.util.Log;
import app.libraries.CallbackDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import durations.DurationText;
import functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SessionEndingHandler extends SuspendLambda implements Function3 {
    public final long remainingMillis;

    public final CallbackDispatcher listener;

    public SessionEndingHandler(long remaining, CallbackDispatcher callback, Continuation cont) {
        super(2, cont);
        this.remainingMillis = remaining;
        this.listener = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new SessionEndingHandler(remainingMillis, listener, cont);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope api = (CoroutineScope) scope;
        Continuation cont = (Continuation) completion;
        SessionEndingHandler ending = (SessionEndingHandler) create(api, cont);
        Unit unit = Unit.INSTANCE;
        ending.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is logged or the listener is updated.
        ResultKt.throwOnFailure(result);
        long remaining = remainingMillis;
        String string = "app session will end soon: " + DurationText.format(remaining) + " remained";
        Log.d("**", string);
        // The value is passed unchanged, with no unit conversion.
        listener.setDurationMinutes(remaining);
        return Unit.INSTANCE;
    }
}
