/*
 * Reacts to observed values of the parking settings fragment, picked by type. Type 0 passes the
 * Boolean in a SingleUseValue's value field to setVisible. Any other type calls q() on the
 * fragment's nav controller when take() returns non-null.
 */
package app.mycar.ui;

import com.weldavik.app.view.parking.mycar.MyCarParkingSettingsFragment;

import app.lifecycle.observer.SingleUseValue;
import app.dialog.DialogHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyCarParkingSettingsStateHandler extends Lambda implements Function1 {
    public final int type;
    public final MyCarParkingSettingsFragment fragment;

    public MyCarParkingSettingsStateHandler(MyCarParkingSettingsFragment myCarParkingSettingsFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = myCarParkingSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Unboxing a null value into the primitive throws NullPointerException before
                // setVisible runs.
                boolean booleanValue = (Boolean) ((SingleUseValue) obj).value;
                this.fragment.setVisible(booleanValue);
                return Unit.INSTANCE;
            default:
                if ((Unit) ((SingleUseValue) obj).take() != null) {
                    DialogHelpersKt.findFragmentNavController(this.fragment).q();
                }
                return Unit.INSTANCE;
        }
    }
}
