package app.ui.adapters;

import com.jakewharton.rxbinding4.view.RxView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DateFormats;
import com.weldavik.app.extension.StringExtensionKt;
import com.tormera.ui_utils.extension.DimensionExtensionKt;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import com.weldavik.app.model.parking.Car;
import com.weldavik.app.model.parking.ParkingDetail;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.ItemCarBinding;
import com.weldavik.app.widget.base.ShadowLayout;

import java.util.Date;

public final class CarViewHolder extends RecyclerView.ViewHolder {
    public kotlinx.coroutines.Job job;
    public final CarAdapter adapter;
    public final ItemCarBinding binding;

    public CarViewHolder(CarAdapter adapter, ItemCarBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Rebinds a recycled holder. Every view whose state depends on the car is set on each path,
     * except ownerText when an overdue car has no exit time.
     */
    public final void bind(Car item) {
        // Same step as CarAdapter.onViewRecycled: the job from the previous binding gets cancel(null) before the
        // holder shows another car.
        kotlinx.coroutines.Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }

        ItemCarBinding binding = this.binding;
        ShadowLayout root = binding.rootView;
        int position = getBindingAdapterPosition();
        int top = DimensionExtensionKt.toPx(-18);
        int bottom = DimensionExtensionKt.toPx(-8);
        CarAdapter adapter = this.adapter;
        adapter.applyMargin(root, position, top, bottom);

        ShadowLayout layoutCard = binding.cardLayout;
        // A click hands the row's position to the adapter's listener.
        RxView.clicks(layoutCard).subscribe(unit -> adapter.listener.invoke(getBindingAdapterPosition()));

        binding.makeText.setText(item.getRegistrationPlate());
        String displayText = item.getPaymentMethod() != null ? item.getPaymentMethod().getMaskedNumber() : null;
        binding.colorText.setText(displayText);

        // Unverified cars show yearText; verified ones hide it.
        if (!item.getVerified()) {
            ViewVisibilityKt.show(binding.yearText);
        } else {
            ViewVisibilityKt.hide(binding.yearText);
        }

        ParkingDetail parkingInfo = item.getParkingInfo();
        Date driveInTime = parkingInfo != null ? parkingInfo.getDriveInTime() : null;
        // statusText is set before the drive-in check, so it stays correct even when carGroup is
        // hidden.
        boolean isOverdue = item.getSuspendType() == Car.SuspendType.OVERDUE;
        DSTextView statusText = binding.statusText;
        if (isOverdue) {
            ViewVisibilityKt.show(statusText);
        } else {
            ViewVisibilityKt.hide(statusText);
        }
        if (driveInTime != null) {
            Group carGroup = binding.carGroup;
            ViewVisibilityKt.show(carGroup);
            String formatHourMinute = DateFormats.formatHourMinute(driveInTime);
            binding.plateText.setText(formatHourMinute);
            Car.SuspendType suspendType = item.getSuspendType();
            if (suspendType != null) {
                switch (suspendType) {
                    case OVERDUE:
                        // Overdue cars show a fixed duration up to the exit time instead of a running timer
                        Date exitAt = item.getParkingInfo().getExitAt();
                        if (exitAt != null) {
                            // Fixed value, e.g. drive-in 10:00 and exit 12:30 give 9,000,000 ms.
                            String formatDuration = StringExtensionKt.durationFormat(exitAt.getTime() - driveInTime.getTime(), false);
                            binding.ownerText.setText(formatDuration);
                            return;
                        }
                        // Overdue cars never reach the launch below. Without an exit time,
                        // ownerText keeps its previous text.
                        return;
                    default:
                        break;
                }
            }

            // A job is launched only while the adapter is enabled and either no job is stored or
            // isActive() is false for the stored one. Toggling CarAdapter.setEnabled rebinds all rows, so
            // this test runs again.
            if (this.adapter.enabled && ((this.job != null && !this.job.isActive()) || this.job == null)) {
                kotlinx.coroutines.Job launched = CarStatusLoopKt.launchCarStatusLoop(binding, item);
                launched.start();
                // Kept so the next bind and CarAdapter.onViewRecycled can reach it.
                this.job = launched;
            }
        } else {
            Group carGroup = binding.carGroup;
            ViewVisibilityKt.hide(carGroup);
        }
    }
}
