/*
 * Lazy factory lambda bound to one BaseParkingDetailFragment. Indexes 0 and 1 build a new
 * ParkingDetailAdapter for that fragment on every invoke, and any other index builds a value
 * through ParkingDetailFactory from the fragment's ParkingViewModel.
 */
package app.parking2;

import app.telemetry.ParkingDetailFactory;
import app.ui.adapters.ParkingDetailAdapter;
import app.viewmodel.ParkingViewModel;
import com.weldavik.app.view.parking.base.BaseParkingDetailFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParkingDetailLazy extends Lambda implements Function0 {
   // selects which value this shared lambda produces
   public final int index;

   public ParkingDetailLazy(BaseParkingDetailFragment fragment, int i) {
      super(0);
      this.index = i;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (index) {
         case 0:
            return new ParkingDetailAdapter(fragment);
         case 1:
            return new ParkingDetailAdapter(fragment);
         default:
            // Reads the fragment's lazy view model, which may create it on first access, and casts
            // it to ParkingViewModel; the cast throws if the lazy holds another type.
            return ParkingDetailFactory.create((ParkingViewModel) fragment.viewModelLazy.getValue());
      }
   }

   public final BaseParkingDetailFragment fragment;
}
