/*
 * Holds the resume state of ParkingViewModel.fetchParkingStatus. On resume it stores the incoming
 * value and calls that method again with itself as the continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {
    public Object result;
    public final ParkingViewModel owner;
    public int label;
    public ParkingViewModel source;

    public LoadContinuation2(ParkingViewModel parkingViewModel, Continuation continuation) {
        super(continuation);
        this.owner = parkingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The OR below sets only the sign bit, so the step number in the low bits survives; for
        // example, label 1 becomes 0x80000001.
        this.result = obj;
        // marks the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ParkingViewModel.fetchParkingStatus(this.owner, this);
    }
}
