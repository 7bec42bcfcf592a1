/*
 * Continuation object for ParkingViewModel.applyRecordUpdate. invokeSuspend saves the resumed
 * value in result, ORs Integer.MIN_VALUE into resultFlags, and re-enters applyRecordUpdate with 0
 * and itself as the continuation.
 */
package app.viewmodel;

import app.parking.Car;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RedemptionContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public ParkingViewModel request;
    public Car repository;
    public int page;

    public final ParkingViewModel owner;

    public RedemptionContinuation(ParkingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.applyRecordUpdate(0, this);
    }
}
