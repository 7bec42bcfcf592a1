/*
 * Fills the parking-fee detail screen from the second ParkingTab in a list. It sets the app bar
 * title and header image, then loads the left price list into the main adapter. Only when the
 * right price list has entries does it show the title text and load those prices into a second
 * adapter; otherwise it hides the title text. Both adapters are reached through the fragment's
 * lazy holders, and every text passes through ReflectUtils.currentLocaleName.
 */
package app.parking3;

import app.parking.ParkingTab;

import kotlin.Unit;

import app.lambda.CollectionUtils;
import app.lambda.CollectionSizes;
import kotlin.collections.EmptyList;

import app.ads.state.ParkingRateRow;

import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseBindingAdapter;
import app.ui.adapters.ParkingDetailAdapter;
import app.ui2.ViewHelper;
import app.reflect.ReflectUtils;

import com.weldavik.app.databinding.FragmentParkingInfoDetailBinding;
import com.weldavik.app.view.parking.info.ParkingDetailParkingFeeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ParkingFeeDetailUpdater extends Lambda implements Function1 {
    public final ParkingDetailParkingFeeFragment fragment;

    public ParkingFeeDetailUpdater(ParkingDetailParkingFeeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        List list = (List) p1;
        // Element 1 is read, so the list needs at least two tabs; FreeParkingDetailUpdater reads
        // element 0 instead.
        ParkingTab parkingFee = (ParkingTab) list.get(1);
        ParkingDetailParkingFeeFragment fragment = this.fragment;
        ViewBinding c = fragment.binding;
        Intrinsics.checkNotNull(c);
        FragmentParkingInfoDetailBinding binding = (FragmentParkingInfoDetailBinding) c;
        String s = ReflectUtils.currentLocaleName(parkingFee.getTitle());
        binding.appBar.setTitle(s);
        ViewBinding c2 = fragment.binding;
        Intrinsics.checkNotNull(c2);
        ImageView imageView = ((FragmentParkingInfoDetailBinding) c2).imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ViewHelper.loadImage(imageView, parkingFee.getImage(), null, null, null, 30);
        BaseBindingAdapter m = (ParkingDetailAdapter) fragment.adapter.getValue();
        List leftParkingPrices = parkingFee.getLeftParkingPrices();
        Collection empty = EmptyList.INSTANCE;
        Collection leftItems;
        // A null left price list gives the empty list, so setItems is called in every case and
        // replaces whatever the main adapter held.
        if (leftParkingPrices != null) {
            Iterable<ParkingTab.ParkingPrices> iterable2 = (Iterable) leftParkingPrices;
            List arrayList = new ArrayList<>(CollectionSizes.collectionSize(iterable2));
            for (ParkingTab.ParkingPrices x : iterable2) {
                // Arguments go day of week, hour, prices; FreeParkingDetailUpdater passes prices
                // before hour.
                arrayList.add(new ParkingRateRow(
                        ReflectUtils.currentLocaleName(x.getDayOfWeek()),
                        ReflectUtils.currentLocaleName(x.getHour()),
                        ReflectUtils.currentLocaleName(x.getPrices())));
            }
            leftItems = (Collection) CollectionUtils.toList(arrayList);
        } else {
            leftItems = empty;
        }
        m.setItems(leftItems);
        ViewBinding c3 = fragment.binding;
        Intrinsics.checkNotNull(c3);
        FragmentParkingInfoDetailBinding binding2 = (FragmentParkingInfoDetailBinding) c3;
        List rightParkingPrices = parkingFee.getRightParkingPrices();
        // True only for a non-null, non-empty right list; an empty list takes the hide branch just
        // as null does.
        boolean b = rightParkingPrices != null && !((Collection) rightParkingPrices).isEmpty();
        TextView titleText = binding2.titleText;
        if (b) {
            ViewVisibilityKt.show(titleText);
            titleText.setText(ReflectUtils.currentLocaleName(parkingFee.getRightColumnTitle()));
            BaseBindingAdapter m2 = (ParkingDetailAdapter) fragment.rightAdapter.getValue();
            Collection rightItems = empty;
            List rightParkingPrices2 = parkingFee.getRightParkingPrices();
            // The getter is read again here; if it returns null this time, the right adapter gets
            // the empty list.
            if (rightParkingPrices2 != null) {
                Iterable<ParkingTab.ParkingPrices> iterable2 = (Iterable) rightParkingPrices2;
                List arrayList2 = new ArrayList<>(CollectionSizes.collectionSize(iterable2));
                for (ParkingTab.ParkingPrices s3 : iterable2) {
                    arrayList2.add(new ParkingRateRow(
                            ReflectUtils.currentLocaleName(s3.getDayOfWeek()),
                            ReflectUtils.currentLocaleName(s3.getHour()),
                            ReflectUtils.currentLocaleName(s3.getPrices())));
                }
                rightItems = (Collection) CollectionUtils.toList(arrayList2);
            }
            m2.setItems(rightItems);
        } else {
            // The right adapter is not touched on this path, so it keeps whatever items it held
            // before.
            ViewVisibilityKt.hide(titleText);
        }
        return Unit.INSTANCE;
    }
}
