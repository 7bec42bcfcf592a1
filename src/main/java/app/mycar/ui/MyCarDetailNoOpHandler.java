/*
 * Casts its single argument to Car and returns Unit with no other effect; INSTANCE is one shared
 * arity-1 instance.
 */
package app.mycar.ui;

import com.weldavik.app.model.parking.Car;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyCarDetailNoOpHandler extends Lambda implements Function1 {
    public static final MyCarDetailNoOpHandler INSTANCE = new MyCarDetailNoOpHandler(1);

    public MyCarDetailNoOpHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        Car car = (Car) value;
        return Unit.INSTANCE;
    }
}
