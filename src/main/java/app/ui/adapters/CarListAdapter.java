/*
 * Shows a list of Car entries, using one of three row layouts chosen from each car's state, and
 * provides static helpers that set up a separate action row. e() picks a view type for each
 * position, k() inflates the matching binding and holder for that type, and i() binds the car at
 * the position through the shared CarBaseViewHolder type. n() and o() act only on
 * InCarParkingViewHolder: n() passes it its car for updateTimer, and o() clears its job. Every
 * position-based method reads items, so items must match the count that c() reports.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.P_2;
import androidx.recyclerview.widget.q0_2;

import app.actions.ParkingContinueAction;
import app.callbacks3.DispatchHandler;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import com.weldavik.app.model.parking.Car;
import com.weldavik.app.model.parking.ParkingDetail;
import com.weldavik.app.widget.base.observable.RxViews;
import app.util.ActionHandler;
import com.weldavik.app.databinding.ItemCarDetailsBinding;
import com.weldavik.app.databinding.ItemCarPendingBinding;
import com.weldavik.app.databinding.ItemInCarParkingBinding;
import com.weldavik.app.databinding.ItemMemberParkingActionBinding;
import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;

import java.util.List;

public final class CarListAdapter extends P_2 {
    public final ActionHandler actionListener;
    public final MyCarDetailFragment couponClickListener;
    public String plateNumber;
    /**
     * Each position-based method casts entries to Car, so the list must hold only Car objects.
     */
    public List items = Pe.w_2.a;

    public CarListAdapter(ActionHandler onItemClicked, MyCarDetailFragment onCouponItemClicked) {
        this.actionListener = onItemClicked;
        this.couponClickListener = onCouponItemClicked;
        this.plateNumber = "";
    }

    @Override // androidx.recyclerview.widget.P_2
    public final int c() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.P_2
    public final int e(int position) {
        int viewType;
        // An unverified car always gets the type that k() maps to PendingCarViewHolder, whatever
        // its parking data.
        if (!((Car) this.items.get(position)).isVerified()) {
            viewType = 2131624161;
        } else {
            ParkingDetail parkingDetail = ((Car) this.items.get(position)).getParkingInfo();
            // A verified car gets the in-parking type only when getParkingInfo() is non-null and
            // its drive-in time is non-null; for example, a verified car with no parking info gets
            // the type that k() maps to CarDetailsViewHolder.
            viewType = (parkingDetail != null ? parkingDetail.getDriveInTime() : null) != null ? 2131624168 : 2131624160;
        }
        return viewType;
    }

    /**
     * Every holder made by k() is cast to CarBaseViewHolder here, so each holder type must extend
     * it.
     */
    @Override // androidx.recyclerview.widget.P_2
    public final void i(q0_2 holder, int position) {
        ((CarBaseViewHolder) holder).bind((Car) this.items.get(position));
    }

    @Override // androidx.recyclerview.widget.P_2
    public final q0_2 k(ViewGroup parent, int viewType) {
        q0_2 carDetailsViewHolder;
        switch (viewType) {
            case 2131624160:
                // Passing parent with false takes the layout params from parent without attaching
                // the row to it.
                ItemCarDetailsBinding inflate = ItemCarDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                carDetailsViewHolder = new CarDetailsViewHolder(this, inflate);
                break;
            case 2131624161:
                ItemCarPendingBinding inflate2 = ItemCarPendingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                carDetailsViewHolder = new PendingCarViewHolder(this, inflate2);
                break;
            case 2131624168:
                ItemInCarParkingBinding inflate3 = ItemInCarParkingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                carDetailsViewHolder = new InCarParkingViewHolder(this, inflate3);
                break;
            // Only the three types that e() can return are handled; any other value throws through
            // sneakyThrow.
            default:
                throw sneakyThrow(new Exception("Should not reach here"));
        }
        return carDetailsViewHolder;
    }

    @Override // androidx.recyclerview.widget.P_2
    public final void n(q0_2 holder) {
        InCarParkingViewHolder inCarParkingViewHolder = holder instanceof InCarParkingViewHolder ? (InCarParkingViewHolder) holder : null;
        if (inCarParkingViewHolder != null) {
            // The index comes from the holder's c(), and the car at that index in items is passed
            // to updateTimer.
            inCarParkingViewHolder.updateTimer((Car) this.items.get(((InCarParkingViewHolder) holder).c()));
        }
    }

    @Override // androidx.recyclerview.widget.P_2
    public final void o(q0_2 holder) {
        InCarParkingViewHolder inCarParkingViewHolder = holder instanceof InCarParkingViewHolder ? (InCarParkingViewHolder) holder : null;
        if (inCarParkingViewHolder != null) {
            // job is read once into a local, so the null check and the a(null) call see the same
            // instance; the field is then set to null so the holder keeps no reference to it.
            xg.k0_2 job = inCarParkingViewHolder.job;
            if (job != null) {
                job.a(null);
            }
            inCarParkingViewHolder.job = null;
        }
    }

    /**
     * When visible is true, shows the action row with its icon hidden and a fixed label, and
     * subscribes a ParkingContinueAction built around the adapter to clicks on the row; when
     * visible is false, it only hides the row.
     */
    public static final void bindErrorState(CarListAdapter carListAdapter, ItemMemberParkingActionBinding itemMemberParkingActionBinding, boolean visible) {
        View root = itemMemberParkingActionBinding.getRoot();
        if (visible) {
            ViewVisibilityKt.show(root);
            ImageView imageView1 = itemMemberParkingActionBinding.imageView;
            ViewVisibilityKt.hide(imageView1);
            itemMemberParkingActionBinding.textView2.setText(root.getContext().getString(2132017788));
            xe.b_2 multipleViewClick = RxViews.clicks(root);
            ParkingContinueAction continueAction = new ParkingContinueAction(6, carListAdapter);
            d7.c_2 errorConsumer = Ce.b_2.e;
            multipleViewClick.g(new Ee.b_2(continueAction, errorConsumer));
        } else {
            ViewVisibilityKt.hide(root);
        }
    }

    /**
     * Same steps as bindErrorState but with a different label resource, plus str written into
     * textView1; clicks go to a CarActionConsumer that holds the adapter.
     */
    public static final void bindMessageState(CarListAdapter carListAdapter, ItemMemberParkingActionBinding itemMemberParkingActionBinding, boolean visible, String str) {
        View root = itemMemberParkingActionBinding.getRoot();
        if (visible) {
            ViewVisibilityKt.show(root);
            ImageView imageView1 = itemMemberParkingActionBinding.imageView;
            ViewVisibilityKt.hide(imageView1);
            itemMemberParkingActionBinding.textView2.setText(root.getContext().getString(2132017789));
            itemMemberParkingActionBinding.textView1.setText(str);
            xe.b_2 multipleViewClick = RxViews.clicks(root);
            CarActionConsumer consumer = new CarActionConsumer(carListAdapter, 1);
            d7.c_2 errorConsumer = Ce.b_2.e;
            multipleViewClick.g(new Ee.b_2(consumer, errorConsumer));
        } else {
            ViewVisibilityKt.hide(root);
        }
    }

    /**
     * Same steps as bindErrorState but with its own label resource, and a DispatchHandler holding
     * the adapter as the click target.
     */
    public static final void bindNoCarState(CarListAdapter carListAdapter, ItemMemberParkingActionBinding itemMemberParkingActionBinding, boolean visible) {
        View root = itemMemberParkingActionBinding.getRoot();
        if (visible) {
            ViewVisibilityKt.show(root);
            ImageView imageView1 = itemMemberParkingActionBinding.imageView;
            ViewVisibilityKt.hide(imageView1);
            itemMemberParkingActionBinding.textView2.setText(root.getContext().getString(2132017382));
            xe.b_2 multipleViewClick = RxViews.clicks(root);
            DispatchHandler dispatchHandler = new DispatchHandler(8, carListAdapter);
            d7.c_2 errorConsumer = Ce.b_2.e;
            multipleViewClick.g(new Ee.b_2(dispatchHandler, errorConsumer));
        } else {
            ViewVisibilityKt.hide(root);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
