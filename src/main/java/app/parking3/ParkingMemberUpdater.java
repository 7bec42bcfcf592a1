/*
 * Observer callbacks for ParkingMemberFragment, one per kind, sharing the fragment's binding, its
 * pager adapter and its items list. Kind 0 toggles the progress bar, kind 1 passes an ApiError to
 * checkAccess, kind 2 sets up the location page and tabs, kind 3 builds the empty-state items, and
 * the default kind fills the member menu from a list of cars. The default kind's null and empty
 * cases show fragment.items, so they rely on kind 3 having stored that list first.
 */
package app.parking3;

import app.parking.ParkingLocation;
import app.parking.Car;

import tabs.TabMediator;
import tabconfig.TabConfigurationStrategy;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.Lazy;
import kotlin.Unit;

import app.lambda.ListFactory;
import app.lambda.CollectionUtils;

import app.ads.state.IconTextItem;
import app.ads.state.ListEntry;
import app.ads.state.TextItem;
import app.ads.state.EmptyStateItem;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentParkingMemberBinding;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.parking.info.ParkingLocationFragment;
import com.weldavik.app.view.parking.info.ParkingMemberFragment;
import com.weldavik.app.widget.base.TabBarLayout;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.ui.adapters.MemberParkingAdapter;
import app.adapter.BaseBindingAdapter;
import adapter.PagerFragmentAdapter;

import eventwrappers.SingleEvent;
import api.ApiError;

import app.telemetry2.ReportHub;

import app.reflect.ReflectUtils;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ParkingMemberUpdater extends Lambda implements Function1 {
    public final int kind;
    public final ParkingMemberFragment fragment;

    public ParkingMemberUpdater(ParkingMemberFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit y;
        int state;

        switch (this.kind) {
            case 0 :
                {
                    SingleEvent event2 = (SingleEvent) p1;
                    // The Boolean is read from value, not through take(); a null value would throw
                    // on unboxing.
                    boolean visible = (Boolean) event2.value;
                    ViewBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ProgressBar progressBar = ((FragmentParkingMemberBinding) binding2).progressBar;
                    if (visible) {
                        ViewVisibilityKt.show(progressBar);
                    } else {
                        ViewVisibilityKt.hide(progressBar);
                    }
                    y = Unit.INSTANCE;
                    break;
                }
            case 1 :
                {
                    // Only a non-null result of take() reaches checkAccess.
                    ApiError error = (ApiError) ((SingleEvent) p1).take();
                    if (error != null) {
                        fragment.checkAccess(error, true);
                    }
                    y = Unit.INSTANCE;
                    break;
                }
            case 2 :
                {
                    ParkingLocation location = (ParkingLocation) p1;
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    FragmentParkingMemberBinding memberBinding = (FragmentParkingMemberBinding) binding;
                    TabBarLayout tabLayout = memberBinding.tabLayout;
                    Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
                    // The tab strip is hidden on every location event, including the early return
                    // below.
                    ViewVisibilityKt.hide(tabLayout);
                    PagerFragmentAdapter adapter = fragment.pagerAdapter;
                    if (adapter != null) {
                        List data = adapter.fragments;
                        // If the pager already holds fragments the event stops here, so the
                        // location page and TabMediator are set up once per pager and later
                        // locations do not change them.
                        if (data != null && !((Collection) data).isEmpty()) {
                            return Unit.INSTANCE;
                        }
                    }
                    // With a null pager adapter no page is created, but the TabMediator below is
                    // still attached.
                    PagerFragmentAdapter adapter3 = fragment.pagerAdapter;
                    if (adapter3 != null) {
                        ReportHub reportHub = ParkingLocationFragment.Companion;
                        String address = ReflectUtils.currentLocaleName(location.getAddresses());
                        Double latitudeValue = location.getLatitude();
                        // A missing latitude or longitude becomes 0.0, so the page always receives
                        // numeric coordinates.
                        double latitude = latitudeValue != null ? latitudeValue.doubleValue() : 0.0d;
                        Double longitudeValue = location.getLongitude();
                        double longitude = longitudeValue != null ? longitudeValue.doubleValue() : 0.0d;
                        int vacancy = location.getVacancy();
                        reportHub.getClass();
                        ParkingLocationFragment locationFragment = new ParkingLocationFragment();
                        Bundle args = new Bundle();
                        // These four keys carry the location into the new page; count holds the
                        // vacancy.
                        args.putString("address", address);
                        args.putDouble("latitude", latitude);
                        args.putDouble("longitude", longitude);
                        args.putInt("count", vacancy);
                        locationFragment.setArguments(args);
                        // The pager's fragment list is replaced by a one-element list holding the
                        // new page, then refresh() is called on the adapter.
                        adapter3.fragments = (List) ListFactory.mutableListOf(new Fragment[]{locationFragment});
                        adapter3.refresh();
                    }
                    // The strategy gets kind 23 and the location, and attach() links the hidden
                    // tab strip to the view pager.
                    TabConfigurationStrategy strategy = new TabConfigurationStrategy(23, location);
                    new TabMediator(tabLayout, memberBinding.viewPager, strategy).attach();
                    y = Unit.INSTANCE;
                    break;
                }
            case 3 :
                {
                    List prioritized = (List) p1;
                    // A null list gives an EmptyStateItem with null text instead of throwing.
                    String localeName = prioritized != null ? ReflectUtils.currentLocaleName(prioritized) : null;
                    EmptyStateItem emptyStateItem = new EmptyStateItem(localeName);
                    int labelRes = 2132017415;
                    String label = fragment.formatString(labelRes);
                    ActionHandler actionHandler = new ActionHandler(fragment, 0);
                    TextItem textItem = new TextItem(label, actionHandler);
                    ListEntry[] listEntries = new ListEntry[2];
                    listEntries[0] = emptyStateItem;
                    listEntries[1] = textItem;
                    // The two items are stored on the fragment, not on an adapter; the default
                    // kind later shows them all or drops the first.
                    fragment.items = (List) ListFactory.listOf(listEntries);
                    y = Unit.INSTANCE;
                    break;
                }
            default :
                {
                    SingleEvent event3 = (SingleEvent) p1;
                    // value may be null, and null is handled apart from an empty list below.
                    List prioritized2 = (List) event3.value;
                    ViewBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    FragmentParkingMemberBinding separatorBinding = (FragmentParkingMemberBinding) binding3;
                    // The separator shows when the list is null or empty and hides when it has
                    // cars; the title text does the opposite.
                    state = prioritized2 != null && !((Collection) prioritized2).isEmpty() ? 0 : 1;
                    View separator = separatorBinding.separator;
                    if (state != 0) {
                        ViewVisibilityKt.show(separator);
                    } else {
                        ViewVisibilityKt.hide(separator);
                    }
                    ViewBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    FragmentParkingMemberBinding titleBinding = (FragmentParkingMemberBinding) binding5;
                    state = prioritized2 != null && !((Collection) prioritized2).isEmpty() ? 1 : 0;
                    MaterialTextView titleText = titleBinding.titleText;
                    if (state != 0) {
                        ViewVisibilityKt.show(titleText);
                    } else {
                        ViewVisibilityKt.hide(titleText);
                    }
                    Lazy adapterLazy = fragment.recyclerAdapter;
                    // Null list: the adapter shows fragment.items without its first entry, which
                    // after kind 3 leaves only the TextItem.
                    if (prioritized2 == null) {
                        BaseBindingAdapter adapter2 = (MemberParkingAdapter) adapterLazy.getValue();
                        Collection a = (Collection) CollectionUtils.drop((Iterable) fragment.items, 1);
                        adapter2.setItems(a);
                    } else {
                        Collection empty = (Collection) prioritized2;
                        // Non-empty list: three fixed rows replace the adapter's items; an empty
                        // list shows all of fragment.items instead.
                        if (!empty.isEmpty()) {
                            BaseBindingAdapter items = (MemberParkingAdapter) adapterLazy.getValue();
                            String defaultTeamName = fragment.getResources().getString(2132017390);
                            // The car count goes on the first row, so three cars show 3.
                            int count = empty.size();
                            Iterable list = (Iterable) prioritized2;
                            // 1 when any car in the list is suspended
                            if ((list instanceof Collection) && ((Collection) list).isEmpty()) {
                                state = 0;
                            } else {
                                state = 0;
                                Iterator iterator = list.iterator();
                                for (; iterator.hasNext(); ) {
                                    if (((Car) iterator.next()).isSuspended()) {
                                        state = 1;
                                        break;
                                    }
                                }
                            }
                            // The extra icon constant is set only when at least one car is
                            // suspended; with none it stays null.
                            Integer value = state != 0 ? Integer.valueOf(2131231009) : null;
                            Intrinsics.checkNotNull(defaultTeamName);
                            Integer car = Integer.valueOf(count);
                            ActionHandler actionHandler2 = new ActionHandler(fragment, 1);
                            IconTextItem estimateParkingItem = new IconTextItem(defaultTeamName, 2131230971, value, car, actionHandler2);
                            String rewards = fragment.getResources().getString(2132017365);
                            Intrinsics.checkNotNullExpressionValue(rewards, "getString(...)");
                            Integer couponTotal = null;
                            // The coupon total sums getCouponQuantity over all rewards, counting
                            // null as 0, so quantities 2, null and 3 give 5. A null rewards list
                            // leaves the total null rather than 0.
                            List arrayList = (List) fragment.getViewModel12().rewards.getValue();
                            if (arrayList != null) {
                                int total = 0;
                                for (Reward reward2 : (List<Reward>) arrayList) {
                                    Integer amount = reward2.getCouponQuantity();
                                    total += amount != null ? amount.intValue() : 0;
                                }
                                couponTotal = total;
                            }
                            ActionHandler actionHandler3 = new ActionHandler(fragment, 2);
                            // Each row gets its own ActionHandler kind: 1 for the cars row, 2 for
                            // rewards and 3 for the last row, while kind 3 above used 0 for its
                            // TextItem.
                            IconTextItem iconTextItem = new IconTextItem(rewards, 2131231050, couponTotal, actionHandler3, 4);
                            IconTextItem[] items3 = new IconTextItem[3];
                            items3[0] = estimateParkingItem;
                            items3[1] = iconTextItem;
                            String vehicles3 = fragment.getResources().getString(2132017382);
                            Intrinsics.checkNotNullExpressionValue(vehicles3, "getString(...)");
                            ActionHandler action = new ActionHandler(fragment, 3);
                            IconTextItem activity2 = new IconTextItem(vehicles3, 2131230953, null, action, 12);
                            items3[2] = activity2;
                            // Row order is cars, rewards, then the third row.
                            List arrayList2 = (List) ListFactory.listOf(items3);
                            items.setItems((Collection) arrayList2);
                        } else {
                            ((MemberParkingAdapter) adapterLazy.getValue()).setItems((Collection) fragment.items);
                        }
                    }
                    y = Unit.INSTANCE;
                    break;
                }
        }
        return y;
    }

}
