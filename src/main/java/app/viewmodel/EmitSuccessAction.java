/*
 * Runs once without suspending: wraps Unit in a new SingleUseValue and sets it on the owning
 * ParkingViewModel's receiptEvent. create copies only the owner into each new instance.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.lifecycle.observer.SingleUseValue;

public final class EmitSuccessAction extends SuspendLambda implements Function2 {
    public final ParkingViewModel owner;

    public EmitSuccessAction(ParkingViewModel parkingViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = parkingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitSuccessAction(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and starts it with Unit, so separate
        // launches share nothing but the owner.
        return ((EmitSuccessAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no event is set in that case.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // LiveData.setValue delivers synchronously and must be called on the main thread.
        owner.receiptEvent.setValue(new SingleUseValue<>(unit));
        return unit;
    }
}
