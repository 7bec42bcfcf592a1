/*
 * Coroutine body run when the app session starts. It logs the value held in sessionStartMillis as
 * a formatted total duration and passes the same number to the listener's setDurationMinutes.
 * invoke makes a new instance through create, copying the value and the listener, and runs
 * invokeSuspend immediately. The body never suspends, so invoke returns Unit.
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

public final class SessionStartedHandler extends SuspendLambda implements Function3 {
    /**
     * Logged as a total duration, not as a point in time, and forwarded unchanged.
     */
    public final long sessionStartMillis;
    public final CallbackDispatcher listener;

    public SessionStartedHandler(long timestamp, CallbackDispatcher callback, Continuation cont) {
        super(2, cont);
        this.sessionStartMillis = timestamp;
        this.listener = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new SessionStartedHandler(sessionStartMillis, listener, cont);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope api = (CoroutineScope) scope;
        Continuation cont = (Continuation) completion;
        SessionStartedHandler handler = (SessionStartedHandler) create(api, cont);
        Unit _unit = Unit.INSTANCE;
        handler.invokeSuspend(_unit);
        return _unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is logged.
        ResultKt.throwOnFailure(result);
        long duration = sessionStartMillis;
        String string = "app session started: " + DurationText.format(duration) + " in total";
        Log.d("**", string);
        listener.setDurationMinutes(duration);
        return Unit.INSTANCE;
    }
}
