/*
 * Fills the free-parking detail screen from the first ParkingTab in a list: the app bar title, the
 * header image and the rows of the detail adapter. The rows are one rate row per entry of the
 * tab's left price list, followed by two titled items built from the right column and then the
 * left column. Each text goes through ReflectUtils.currentLocaleName first, and the adapter gets
 * the whole list in one setItems call.
 */
package app.parking3;

import app.parking.ParkingTab;

import kotlin.Unit;

import app.lambda.CollectionSizes;

import app.ads.state.ParkingRateRow;
import app.ads.state.TitledItem;

import android.widget.ImageView;

import app.adapter.BaseBindingAdapter;
import app.ui.adapters.ParkingDetailAdapter;
import app.ui2.ViewHelper;
import app.reflect.ReflectUtils;

import com.weldavik.app.databinding.FragmentParkingInfoDetailBinding;
import com.weldavik.app.view.parking.info.ParkingDetailFreeParkingFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FreeParkingDetailUpdater extends Lambda implements Function1 {
    public final ParkingDetailFreeParkingFragment fragment;

    public FreeParkingDetailUpdater(ParkingDetailFreeParkingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // The list must hold at least one tab; element 0 is used and the rest are ignored.
        ParkingTab free = (ParkingTab) ((List) p1).get(0);
        ParkingDetailFreeParkingFragment fragment = this.fragment;
        ViewBinding c = fragment.binding;
        // Throws if the fragment's binding is null, so this must run only while the binding is
        // set.
        Intrinsics.checkNotNull(c);
        FragmentParkingInfoDetailBinding binding = (FragmentParkingInfoDetailBinding) c;
        String s = ReflectUtils.currentLocaleName(free.getTitle());
        binding.appBar.setTitle(s);
        ViewBinding c2 = fragment.binding;
        Intrinsics.checkNotNull(c2);
        ImageView imageView = ((FragmentParkingInfoDetailBinding) c2).imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ViewHelper.loadImage(imageView, free.getImage(), null, null, null, 30);
        BaseBindingAdapter m = (ParkingDetailAdapter) fragment.adapter.getValue();
        Collection arrayList = new ArrayList<>();
        List leftParkingPrices = free.getLeftParkingPrices();
        Unit list = Unit.INSTANCE;
        if (leftParkingPrices != null) {
            Iterable<ParkingTab.ParkingPrices> iterable = (Iterable) leftParkingPrices;
            Collection units = new ArrayList<>(CollectionSizes.collectionSize(iterable));
            for (ParkingTab.ParkingPrices p : iterable) {
                // Each rate row takes day of week, prices, then hour, in that argument order.
                arrayList.add(new ParkingRateRow(
                        ReflectUtils.currentLocaleName(p.getDayOfWeek()),
                        ReflectUtils.currentLocaleName(p.getPrices()),
                        ReflectUtils.currentLocaleName(p.getHour())));
                units.add(list);
            }
        }
        // The right-column pair is added before the left-column pair, and both are added even when
        // the price list is null, so the adapter always gets at least these two items.
        arrayList.add(new TitledItem(
                ReflectUtils.currentLocaleName(free.getRightColumnTitle()),
                ReflectUtils.currentLocaleName(free.getRightColumnContent())));
        arrayList.add(new TitledItem(
                ReflectUtils.currentLocaleName(free.getLeftColumnTitle()),
                ReflectUtils.currentLocaleName(free.getLeftColumnContent())));
        m.setItems(arrayList);
        return list;
    }
}
