/*
 * Passes, on each offset change, whether the app bar offset is zero to appBarExpanded.l on the
 * parent activity's view model.
 */
package app.home.announcement;

import com.google.android.material.appbar.AppBarLayout;
import com.weldavik.app.view.home.HomeFragment;

import app.view.base.BaseFragment;

public final class HomeAppBarOffsetListener implements b6.c_2 {
    public final HomeFragment fragment;

    public HomeAppBarOffsetListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * For example, offset 0 passes true and offset -48 passes false.
     */
    public final void a(AppBarLayout appBarLayout, int offset) {
        BaseFragment baseFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // The app bar counts as expanded only at offset 0.
        baseFragment.getParentActivity().getViewModel().appBarExpanded.l(offset == 0);
    }
}
