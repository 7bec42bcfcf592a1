/*
 * A coroutine body for SessionViewModel that, from inside its own scope, passes two session bodies
 * to A_2.d: a SessionRefresher given flag, and a SessionObserverContinuation given only the owner.
 * create stores the scope it receives, and invokeSuspend reads it back. So the body must be
 * entered through invoke or create, not by calling invokeSuspend directly.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import xg.A_2;

public final class LaunchPairContinuation extends SuspendLambda implements Function2 {
    /**
     * Carried unchanged into every copy made by create, and from there into SessionRefresher only.
     */
    public final boolean flag;
    /**
     * Set only in create; it stays null on an instance made by the constructor alone.
     */
    public Object scope;
    public final SessionViewModel owner;

    public LaunchPairContinuation(SessionViewModel sessionViewModel, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.owner = sessionViewModel;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchPairContinuation muLaunchPair = new LaunchPairContinuation(owner, flag, continuation);
        muLaunchPair.scope = obj;
        return muLaunchPair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchPairContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so neither body is handed over.
        ResultKt.throwOnFailure(obj);
        // starts both session jobs as children of this scope
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        A_2.d(coroutineScope, null, new SessionRefresher(owner, flag, null), 3);
        A_2.d(coroutineScope, null, new SessionObserverContinuation(owner, null), 3);
        return Unit.INSTANCE;
    }
}
