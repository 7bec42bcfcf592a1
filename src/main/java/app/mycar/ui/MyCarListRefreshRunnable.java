/*
 * Sets the car list screen's swipe-refresh spinner: type 0 turns refreshing on, and any other type
 * turns it off. Both read the fragment's binding field, which must be non-null when run, or
 * checkNotNull throws.
 */
package app.mycar.ui;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.databinding.FragmentMyCarListBinding;
import com.weldavik.app.view.parking.mycar.MyCarListFragment;

import app.view.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MyCarListRefreshRunnable implements Runnable {
    public final int type;
    public final MyCarListFragment fragment;

    /**
     * The type is fixed at construction, so showing and hiding the spinner take separate
     * instances.
     */
    public MyCarListRefreshRunnable(MyCarListFragment myCarListFragment, int type) {
        this.type = type;
        this.fragment = myCarListFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    BaseFragment baseFragment = this.fragment;
                    // checkNotNullParameter checks the fragment reference itself, a separate check
                    // from the binding check below.
                    Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                    ViewBinding binding = baseFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentMyCarListBinding) binding).swipeRefresh.setRefreshing(true);
                    return;
                }
            default:
                {
                    BaseFragment baseFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                    ViewBinding binding = baseFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentMyCarListBinding) binding).swipeRefresh.setRefreshing(false);
                    return;
                }
        }
    }
}
