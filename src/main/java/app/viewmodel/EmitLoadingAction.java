package app.viewmodel;

import kotlin.Unit;
import Te.Continuation;
import Ve.SuspendLambda;
import Ue.CoroutineSingletons;
import G5.i4_2;
import kotlin.jvm.functions.Function2;
import xg.CoroutineScope;
import app.lifecycle.observer.SingleUseValue;

/**
 * Coroutine body that posts a Unit event to owner.toastEvent. It has no suspension point, so it
 * finishes in a single invokeSuspend call.
 */
public final class EmitLoadingAction extends SuspendLambda implements Function2 {
    public final ParkingViewModel owner;

    public EmitLoadingAction(ParkingViewModel parkingViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = parkingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitLoadingAction(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitLoadingAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i4_2.b(obj);
        Unit unit = Unit.INSTANCE;
        // Uses m here, where the sibling actions use l. A new SingleUseValue is created on each
        // run.
        owner.toastEvent.postValue(new SingleUseValue<>(unit));
        return unit;
    }
}
