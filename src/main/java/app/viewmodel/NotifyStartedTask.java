/*
 * A coroutine body with no suspension point: each run wraps Unit in a new SingleUseValue, sets it
 * on parkingRecordEvent of the ParkingViewModel it was built with and returns Unit.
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

public final class NotifyStartedTask extends SuspendLambda implements Function2 {
    public final ParkingViewModel controller;

    public NotifyStartedTask(ParkingViewModel controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyStartedTask(controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy for the given continuation and runs it at once; the scope
        // argument is cast but not kept.
        return ((NotifyStartedTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown here, so no event is set.
        ResultKt.throwOnFailure(obj);
        ParkingViewModel parkingViewModel = controller;
        SingleUseValue singleUseValue = new SingleUseValue(Unit.INSTANCE);
        LiveEvent liveEvent = parkingViewModel.parkingRecordEvent;
        // Uses setValue, where NotifyFinishedTask uses postValue on cardEvent.
        liveEvent.setValue(singleUseValue);
        return Unit.INSTANCE;
    }
}
