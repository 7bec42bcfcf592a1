/*
 * Observer callback for ParkingLocationFragment with two roles chosen by kind. Kind 0 takes a
 * Parking, finds its first tab keyed "freeparking" and loads that tab's image into the banner. Any
 * other kind takes a ParkingLocation, shows its vacancy count in the title text and subscribes the
 * direction button's clicks to a FragmentAction. Both roles read the fragment's view binding and
 * throw if it is null.
 */
package app.parking3;

import com.weldavik.app.widget.base.observable.RxViews;

import parking.Parking;
import app.parking.ParkingLocation;
import app.parking.ParkingTab;

import kotlin.Unit;

import app.view.base.BaseFragment;

import app.telemetry2.ReportHub;

import app.ui2.ViewHelper;

import io.reactivex.rxjava3.core.Observable;

import actions.FragmentAction;
import tasks.Checks;
import observers.ErrorHandlingConsumer;
import rxfunctions.Scheduler;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.weldavik.app.databinding.FragmentParkingLocationBinding;
import com.weldavik.app.view.parking.info.ParkingLocationFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class ParkingLocationUpdater extends Lambda implements Function1 {
    public final int kind;
    public final ParkingLocationFragment fragment;

    public ParkingLocationUpdater(ParkingLocationFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object b) {
        Unit unit = Unit.INSTANCE;
        BaseFragment fragment = this.fragment;
        switch (this.kind) {
            case 0 :
                {
                    // A null tab list returns without touching the banner.
                    List parking = ((Parking) b).getTabs();
                    if (parking != null) {
                        Iterator iterator = ((Iterable) parking).iterator();
                        Object tab = null;
                        for (; iterator.hasNext(); ) {
                            Object next = iterator.next();
                            // The search stops at the first match; with no match tab stays null
                            // and the banner is left as it was.
                            if (Intrinsics.areEqual(((ParkingTab) next).getKey(), "freeparking")) {
                                tab = next;
                                break;
                            }
                        }
                        ParkingTab item = (ParkingTab) tab;
                        if (item != null) {
                            ReportHub companion = ParkingLocationFragment.Companion;
                            ViewBinding viewBinding = fragment.binding;
                            Intrinsics.checkNotNull(viewBinding);
                            ImageView bannerImageView = ((FragmentParkingLocationBinding) viewBinding).bannerImageView;
                            Intrinsics.checkNotNullExpressionValue(bannerImageView, "bannerImageView");
                            ViewHelper.loadImage(bannerImageView, item.getImage(), null, null, null, 30);
                        }
                        return unit;
                    }
                    return unit;
                }
            default :
                {
                    ParkingLocation location = (ParkingLocation) b;
                    ReportHub companion = ParkingLocationFragment.Companion;
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    FragmentParkingLocationBinding binding = (FragmentParkingLocationBinding) viewBinding2;
                    // A negative vacancy shows "--" and zero or more shows the number, so 0 shows
                    // "0" and -1 shows "--".
                    String count = location.getVacancy() >= 0 ? String.valueOf(location.getVacancy()) : "--";
                    binding.titleText.setText(count);
                    ImageButton button2 = binding.directionButton;
                    Intrinsics.checkNotNullExpressionValue(button2, "directionButton");
                    // Each call subscribes again to the button's click stream; clicks go to
                    // FragmentAction kind 8 through ErrorHandlingConsumer with
                    // Checks.TASK_BATCHER.
                    Observable view = RxViews.clicks(button2);
                    FragmentAction event2 = new FragmentAction(8, fragment);
                    Scheduler worker = Checks.TASK_BATCHER;
                    ErrorHandlingConsumer errorHandler = new ErrorHandlingConsumer(event2, worker);
                    view.subscribe(errorHandler);
                    return unit;
                }
        }
    }
}
