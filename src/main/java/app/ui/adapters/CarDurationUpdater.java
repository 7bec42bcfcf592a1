/*
 * Coroutine body that writes a car's parked duration into a row's ownerText view. create copies
 * the captured binding and car into a new instance for each continuation. invoke builds one and
 * runs invokeSuspend at once, which finishes without suspending. Each run reads the parked
 * duration again, so running it repeatedly shows the current value.
 */
package app.ui.adapters;

import android.widget.TextView;

import app.dialog.LogUtil;
import app.parking.Car;

import com.weldavik.app.databinding.ItemCarBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CarDurationUpdater extends SuspendLambda implements Function2 {
    public final Car $item;
    public final ItemCarBinding $this_bindItem;

    public CarDurationUpdater(ItemCarBinding $this_bindItem, Car car, Continuation continuation) {
        super(2, continuation);
        this.$this_bindItem = $this_bindItem;
        this.$item = car;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CarDurationUpdater(this.$this_bindItem, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CarDurationUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure result passed in is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        TextView textView = this.$this_bindItem.ownerText;
        // getParkedDuration returns a boxed Long; a null value throws NullPointerException when
        // unboxed on the next line.
        Long parkedDuration = this.$item.getParkedDuration();
        textView.setText(LogUtil.formatDuration(false, parkedDuration.longValue()));
        return Unit.INSTANCE;
    }
}
