/*
 * A coroutine body with no suspension point: each run wraps Unit in a new SingleUseValue, posts it
 * to cardEvent of the ParkingViewModel it was built with and returns Unit.
 */
package app.viewmodel;

import app.lifecycle.observer.SingleUseValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyFinishedTask extends SuspendLambda implements Function2 {
    public final ParkingViewModel controller;

    public NotifyFinishedTask(ParkingViewModel parkingViewModel, Continuation continuation) {
        super(2, continuation);
        this.controller = parkingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyFinishedTask(controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy for the given continuation and runs it at once; the scope
        // argument is cast but not kept.
        return ((NotifyFinishedTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown here, so no event is posted.
        ResultKt.throwOnFailure(obj);
        ParkingViewModel parkingViewModel = controller;
        SingleUseValue singleUseValue = new SingleUseValue(Unit.INSTANCE);
        LiveEvent liveEvent = parkingViewModel.cardEvent;
        // Uses postValue, where NotifyStartedTask uses setValue on its event.
        liveEvent.postValue(singleUseValue);
        return Unit.INSTANCE;
    }
}
