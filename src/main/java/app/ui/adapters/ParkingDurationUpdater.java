/*
 * Coroutine body that writes a car's parked duration, formatted by LogUtil.formatDuration, into
 * textView2 of an InCarParkingViewHolder's binding. create copies the captured car and holder into
 * a fresh instance for each continuation. invoke builds one and runs invokeSuspend at once, which
 * completes without suspending. Each run reads the duration again from the car.
 */
package app.ui.adapters;

import app.dialog.LogUtil;
import com.weldavik.app.model.parking.Car;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ParkingDurationUpdater extends SuspendLambda implements Function2 {
    /**
     * Only this holder's binding is used, to reach textView2.
     */
    public final InCarParkingViewHolder $this_apply;
    public final Car $item;

    public ParkingDurationUpdater(Car car, InCarParkingViewHolder inCarParkingViewHolder, Continuation continuation) {
        super(2, continuation);
        this.$item = car;
        this.$this_apply = inCarParkingViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParkingDurationUpdater(this.$item, this.$this_apply, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParkingDurationUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any view is written.
        ResultKt.throwOnFailure(obj);
        // A null boxed Long throws NullPointerException when unboxed on the next line.
        Long parkedDuration = this.$item.getParkedDuration();
        String formatDuration = LogUtil.formatDuration(false, parkedDuration.longValue());
        this.$this_apply.binding.textView2.setText(formatDuration);
        return Unit.INSTANCE;
    }
}
