/*
 * Stores localized terms text on the car detail fragment's list adapter whenever it is invoked
 * with a Parking. The terms body comes from the Parking's Tnc, or is null when there is no Tnc. It
 * goes through ReflectUtils.currentLocaleName before being written to termsText.
 */
package app.mycar.ui;

import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;

import app.ui.adapters.CarListAdapter;

import app.parking.Parking;
import app.reflect.ReflectUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyCarAdapterLabelUpdater extends Lambda implements Function1 {
    public final MyCarDetailFragment fragment;

    public MyCarAdapterLabelUpdater(MyCarDetailFragment myCarDetailFragment) {
        super(1);
        this.fragment = myCarDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Parking parking = (Parking) obj;
        // The adapter must be assigned before this runs; if it is still null, the call throws
        // UninitializedPropertyAccessException naming myCarAdapter.
        CarListAdapter myCarAdapter = this.fragment.myCarAdapter;
        if (myCarAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myCarAdapter");
            throw null;
        }
        Parking.Tnc tnc = parking.getTnc();
        String body = ReflectUtils.currentLocaleName(tnc != null ? tnc.getBody() : null);
        myCarAdapter.f();
        myCarAdapter.termsText = body;
        return Unit.INSTANCE;
    }
}
