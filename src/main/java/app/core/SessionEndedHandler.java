/*
 * Coroutine body run when the app session ends. It logs the event, sets the app queue in
 * AppPreferences to null, and posts Unit on the reset-session live event taken from MainActivity's
 * app config. invoke builds a fresh copy through create and runs invokeSuspend straight away; the
 * body has no suspension point, so it finishes within that call.
 */
package app.core;

import android.util.Log;
import app.di2.AppConstants;
import app.di2.AppPreferences;
import app.libraries.CallbackDispatcher;
import kotlin.Unit;
import com.weldavik.app.view.MainActivity;
import kotlin.coroutines.Continuation;
import functions.Function3;
import helpers.LiveEventBus;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import livedata.LiveDataSource;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SessionEndedHandler extends SuspendLambda implements Function3 {

    public final CallbackDispatcher listener;

    public SessionEndedHandler(CallbackDispatcher callback, Continuation cont) {
        super(2, cont);
        this.listener = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new SessionEndedHandler(listener, cont);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope api = (CoroutineScope) scope;
        Continuation cont = (Continuation) completion;
        // create copies only listener, so each invocation works on a new instance with the same
        // target.
        SessionEndedHandler handler = (SessionEndedHandler) create(api, cont);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any side effect.
        ResultKt.throwOnFailure(result);
        String string = "app session ended";
        Log.d("**", string);
        AppPreferences.instance.setAppQueue(null);
        // listener.target must be a MainActivity, or this cast throws ClassCastException.
        LiveDataSource resetSessionSource = LiveEventBus.of(((AppConstants) ((MainActivity) listener.target).getAppConfig()).resetSessionEvent);
        Unit unit = Unit.INSTANCE;
        resetSessionSource.emit(unit);
        return unit;
    }
}
