/*
 * Observes values for HomeFragment and starts refresh work based on them. Kind 0 takes a Boolean:
 * true refreshes parking through ParkingRefresher, and false hands a HomeRefreshTask to A_2.p with
 * the home view model's scope. Any other kind takes a String and starts a ParkingRefreshTask only
 * when vg.h_2.s accepts it with "parking" and false.
 */
package app.home.announcement;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.weldavik.app.view.home.HomeFragment;

import parking.ParkingRefresher;
import viewmodel.HomeRefreshTask;
import viewmodel.HomeViewModel;
import viewmodel.ParkingRefreshTask;

import xg.A_2;

public final class HomeFragmentObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                HomeFragment homeFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A null value throws NullPointerException here, so the observed data must never
                // emit null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ParkingRefresher.refresh(homeFragment.getViewModel());
                } else {
                    HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
                    // The discarded getClass() call only makes a null view model fail before the
                    // task is created.
                    homeViewModel.getClass();
                    A_2.p(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeRefreshTask(homeViewModel, null), 3);
                }
                return;
            default:
                String str = (String) obj;
                HomeFragment homeFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                if (vg.h_2.s(str, "parking", false)) {
                    HomeViewModel homeViewModel2 = homeFragment2.getHomeViewModel();
                    homeViewModel2.getClass();
                    A_2.p(ViewModelKt.getViewModelScope(homeViewModel2), null, null, new ParkingRefreshTask(homeViewModel2, null), 3);
                    return;
                }
                // Strings that fail the check are ignored without any refresh.
                return;
        }
    }
}
