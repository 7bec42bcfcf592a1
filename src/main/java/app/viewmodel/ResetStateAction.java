/*
 * Runs once without suspending: passes InitialCheckoutState.INSTANCE to the m method of the owning
 * ParkingViewModel's parkingStatus. create copies only the owner into each new instance.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateAction extends SuspendLambda implements Function2 {
    public final ParkingViewModel owner;

    public ResetStateAction(ParkingViewModel parkingViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = parkingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateAction(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy made by create and starts it with Unit.
        return ((ResetStateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the call on parkingStatus is skipped.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        owner.parkingStatus.m(InitialCheckoutState.INSTANCE);
        return unit;
    }
}
