/*
 * Handles the payment record screen of WalletPaymentRecordFragment, with the index chosen at
 * construction picking one of three behaviours. Index 0 turns one map entry into a formatted <li>
 * line, and index 1 uses it for parking redemption info. Index 1 takes the list of PaymentRecord,
 * groups it by calendar day and builds a flat list for PaymentRecordAdapter, where each day's
 * DateItem header comes before that day's RecordItem or DateRangeItem rows. It also toggles the
 * empty-result placeholder around that update. Any other index takes an ApiError out of a
 * SingleUseValue and passes it to the fragment's checkAccess.
 */
package app.wallet;

import app.ui.adapters.PaymentRecordAdapter;

import androidx.viewbinding.ViewBinding;

import api.ApiError;

import app.badge.ParcelUtils;

import app.enums.QuantityAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.observer.SingleUseValue;

import app.payment.ParkingExtra;
import app.payment.PaymentRecord;
import app.payment.RecordExtra;

import app.reflect.ReflectUtils;

import app.ads.state.DateItem;
import app.ads.state.DateRangeItem;
import state.RecordItem;
import state.RecordListItem;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import Pe.o_2;
import kotlin.collections.CollectionsKt;
import Pe.u_2;

import vg.i_2;

import com.weldavik.app.databinding.FragmentWalletPaymentRecordBinding;
import com.weldavik.app.view.wallet.WalletPaymentRecordFragment;
import com.weldavik.app.widget.PlaceholderView;

import android.icu.util.Calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaymentRecordLambda extends Lambda implements Function1 {
    /**
     * 0 formats an entry, 1 builds the record list, and every other value handles an error; invoke
     * has no separate check for values outside 0 and 1.
     */
    public final int index;
    public final WalletPaymentRecordFragment fragment;

    public PaymentRecordLambda(WalletPaymentRecordFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (index) {
            case 0:
                Map.Entry entry = (Map.Entry) object;
                Intrinsics.checkNotNullParameter(entry, "it");
                // The entry key becomes the first format argument and the numeric value, cut to an
                // int, the second; an entry ("A", 2.0) gives formatString(2132017770, "A", "2")
                // inside <li>…</li>.
                return ParcelUtils.wrap("<li>", fragment.formatString(2132017770, entry.getKey(), String.valueOf(((Number) entry.getValue()).intValue())), "</li>");
            case 1:
                List records = (List) object;
                WalletPaymentRecordFragment fragment = this.fragment;
                FragmentWalletPaymentRecordBinding binding = (FragmentWalletPaymentRecordBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                PlaceholderView placeholderView = binding.emptyResultLayout;
                Intrinsics.checkNotNullExpressionValue(placeholderView, "emptyResultLayout");
                // The placeholder is hidden up front and is shown again below only when the built
                // list turns out empty.
                ViewVisibilityKt.hide(placeholderView);
                // Intrinsics.checkNotNull throws a NullPointerException here when a null list
                // arrives, before any grouping starts.
                Intrinsics.checkNotNull(records);
                // Group the records by the start of the day they were created on
                Iterator recordIterator = ((Iterable) records).iterator();
                // LinkedHashMap keeps the groups in the order their first record appeared in the
                // input, so day sections follow the incoming order and are not sorted here.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                while (recordIterator.hasNext()) {
                    Object next = recordIterator.next();
                    PaymentRecord record = (PaymentRecord) next;
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(record.getCreatedAt());
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; setting hour,
                    // minute and second to 0 turns the creation time into the epoch value used as
                    // the group key.
                    instance.set(instance.get(1), instance.get(2), instance.get(5), 0, 0, 0);
                    Long time = instance.getTime().getTime();
                    Object group = linkedHashMap.get(time);
                    // The first record for a key creates that key's list, and later records with
                    // the same key are appended to it.
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(time, group);
                    }
                    List list = (List) group;
                    list.add(next);
                }
                ArrayList arrayList = new ArrayList();
                Iterator groupIterator = linkedHashMap.entrySet().iterator();
                while (groupIterator.hasNext()) {
                    Map.Entry mapEntry = (Map.Entry) groupIterator.next();
                    Iterator iterator2 = ((Iterable) mapEntry.getValue()).iterator();
                    // Sized to the group's element count, because collectionSizeOrDefault only
                    // falls back to 10 for iterables that are not collections.
                    ArrayList computed = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) mapEntry.getValue(), 10));
                    while (iterator2.hasNext()) {
                        PaymentRecord paymentRecord = (PaymentRecord) iterator2.next();
                        ReflectUtils.currentLocaleName(paymentRecord.getTitle());
                        ReflectUtils.currentLocaleName(paymentRecord.getDescription());
                        ReflectUtils.currentLocaleName(paymentRecord.getNoteInfo());
                        QuantityAction sign = QuantityAction.MINUS;
                        Intrinsics.checkNotNullParameter(sign, "sign");
                        RecordExtra recordExtra = paymentRecord.getExtra();
                        RecordListItem item;
                        // A record whose extra carries parking data becomes a DateRangeItem with
                        // entry and paid times. Every other record, including one with no extra at
                        // all, becomes a plain RecordItem.
                        if ((recordExtra != null ? recordExtra.getParkingExtra() : null) != null) {
                            ParkingExtra parkingExtra = paymentRecord.getExtra().getParkingExtra();
                            Intrinsics.checkNotNull(parkingExtra);
                            List redemptionContent = parkingExtra.getRedemptionContent();
                            String redemptionHtml;
                            // Redemption content takes priority. Redemption info is used only when
                            // the content is null or empty, and when both are missing the HTML
                            // stays null.
                            if (redemptionContent != null && !redemptionContent.isEmpty()) {
                                String collection = o_2.K(parkingExtra.getRedemptionContent(), null, null, null, PaymentListFormatLambda.listFormatter, 31);
                                // The header string from resource 2132017769 is followed by a line
                                // break and the formatted items inside a <ul> block.
                                redemptionHtml = i_2.g(fragment.formatString(2132017769) + "<br/><ul>" + collection + "</ul>");
                            } else {
                                Map redemptionInfo = parkingExtra.getRedemptionInfo();
                                if (redemptionInfo != null && !redemptionInfo.isEmpty()) {
                                    Map infoMap = parkingExtra.getRedemptionInfo();
                                    // Copies the entries into a list so that a new index-0
                                    // instance of this class can format each one as an <li> line.
                                    ArrayList arrayList2 = new ArrayList(infoMap.size());
                                    Iterator infoIterator = infoMap.entrySet().iterator();
                                    while (infoIterator.hasNext()) {
                                        Object infoEntry = infoIterator.next();
                                        arrayList2.add((Map.Entry) infoEntry);
                                    }
                                    String infoList = o_2.K(arrayList2, null, null, null, new PaymentRecordLambda(fragment, 0), 31);
                                    redemptionHtml = i_2.g(fragment.formatString(2132017769) + "<br/><ul>" + infoList + "</ul>");
                                } else {
                                    redemptionHtml = null;
                                }
                            }
                            String currentLocaleName = ReflectUtils.currentLocaleName(paymentRecord.getTitle());
                            String currentLocaleName2 = ReflectUtils.currentLocaleName(paymentRecord.getDescription());
                            String currentLocaleName3 = ReflectUtils.currentLocaleName(paymentRecord.getNoteInfo());
                            Double amount = paymentRecord.getAmount();
                            // A missing amount is shown as 0.0. Both row types get
                            // QuantityAction.MINUS whatever the amount's sign.
                            double doubleValue = amount != null ? amount.doubleValue() : 0.0d;
                            QuantityAction action = QuantityAction.MINUS;
                            Date entryTime = parkingExtra.getEntryTime();
                            Date paidAt = parkingExtra.getPaidAt();
                            item = new DateRangeItem(currentLocaleName, currentLocaleName2, currentLocaleName3, doubleValue, action, entryTime, paidAt, redemptionHtml);
                        } else {
                            String currentLocaleName4 = ReflectUtils.currentLocaleName(paymentRecord.getTitle());
                            String currentLocaleName5 = ReflectUtils.currentLocaleName(paymentRecord.getDescription());
                            String currentLocaleName6 = ReflectUtils.currentLocaleName(paymentRecord.getNoteInfo());
                            Double amount = paymentRecord.getAmount();
                            item = new RecordItem(currentLocaleName4, currentLocaleName5, currentLocaleName6, amount != null ? amount.doubleValue() : 0.0d, sign);
                        }
                        computed.add(item);
                    }
                    List list2 = o_2.g0(computed);
                    // The header goes in at position 0, so each day's rows are led by one DateItem
                    // that carries the group key converted back to a Date.
                    list2.add(0, new DateItem(new Date(((Number) mapEntry.getKey()).longValue())));
                    u_2.p(arrayList, list2);
                }
                ((PaymentRecordAdapter) fragment.adapterLazy.getValue()).setItems(arrayList);
                // The list is empty only when the incoming record list was empty, since every
                // group holds at least one record plus its header.
                if (arrayList.isEmpty()) {
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    PlaceholderView placeholderView2 = ((FragmentWalletPaymentRecordBinding) viewBinding).emptyResultLayout;
                    Intrinsics.checkNotNullExpressionValue(placeholderView2, "emptyResultLayout");
                    ViewVisibilityKt.show(placeholderView2);
                }
                return Unit.INSTANCE;
            default:
                ApiError error = (ApiError) ((SingleUseValue) object).take();
                // A null from take() means there is no error to report, so the fragment is left as
                // it is.
                if (error == null) {
                    return Unit.INSTANCE;
                }
                this.fragment.checkAccess(error, true);
                return Unit.INSTANCE;
        }
    }
}
