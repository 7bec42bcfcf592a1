/*
 * Reacts to two observed values of the car list fragment, picked by type. Type 0 takes a car list
 * from a SingleUseValue, gives it to the adapter, calls the adapter's f(), and then sets
 * loadingState to a new SingleUseValue holding false. Any other type passes the wrapped Boolean to
 * setVisible.
 */
package app.mycar.ui;

import com.weldavik.app.view.parking.mycar.MyCarListFragment;

import app.ui.adapters.CarAdapter;

import java.util.List;

import app.lifecycle.observer.SingleUseValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyCarListStateHandler extends Lambda implements Function1 {
    public final int type;
    public final MyCarListFragment fragment;

    public MyCarListStateHandler(MyCarListFragment myCarListFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = myCarListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) ((SingleUseValue) obj).take();
                // A null take() result changes nothing, so loadingState is set only after a list
                // has reached the adapter.
                if (list != null) {
                    MyCarListFragment myCarListFragment = this.fragment;
                    CarAdapter adapter = myCarListFragment.adapter;
                    // The adapter must be assigned before a list arrives, or
                    // UninitializedPropertyAccessException naming it is thrown.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.items = list;
                    adapter.f();
                    myCarListFragment.getParkingViewModel().loadingState.setValue(new SingleUseValue(Boolean.FALSE));
                }
                return Unit.INSTANCE;
            default:
                // Unboxing a null value into the primitive throws NullPointerException before
                // setVisible runs.
                boolean booleanValue = (Boolean) ((SingleUseValue) obj).value;
                this.fragment.setVisible(booleanValue);
                return Unit.INSTANCE;
        }
    }
}
