/*
 * A single ViewPager2 page-change callback whose mode picks its role. Mode 0 reacts to page
 * selection on the car detail screen, mode 1 asks a PrimaryItemUpdater to refresh its primary
 * fragment, and mode 2 fans every event out to a list of callbacks. The no-argument constructor
 * builds the fan-out form with an empty list. An event that a mode does not handle returns
 * silently.
 */
package app.mycar.ui;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.databinding.FragmentMyCarDetailsBinding;
import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import ui.pager.PrimaryItemUpdater;

import paging.PageChangeCallback;

import app.viewmodel.ParkingViewModel;
import app.viewmodel.VisibilityUpdater;

import views.ViewGroups;

public final class PageChangeDispatcher extends PageChangeCallback {
    /**
     * Holds the fragment, the updater or the list, as the mode requires; a mismatched mode and
     * target fails with ClassCastException at the first event.
     */
    public final Object target;
    public final int mode;

    public PageChangeDispatcher(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.mode) {
            case 1:
                ((PrimaryItemUpdater) this.target).updatePrimaryFragment(false);
                return;
            case 2:
                try {
                    // The callback list must not change during dispatch; the ArrayList iterator
                    // detects any change, and that exception is rethrown as IllegalStateException.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((PageChangeCallback) it.next()).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.mode) {
            case 2:
                try {
                    // Same fan-out as for scroll-state changes, passing the position, offset and
                    // pixel offset through unchanged.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((PageChangeCallback) it.next()).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        View childAt;
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder(" ");
                sb.append(i);
                Log.i("Filter", sb.toString());
                MyCarDetailFragment myCarDetailFragment = (MyCarDetailFragment) this.target;
                // Any refresh job started for the previous page is cancelled and cleared before
                // new work begins for page i.
                Job job = myCarDetailFragment.refreshJob;
                View view = null;
                if (job != null) {
                    job.cancel(null);
                }
                myCarDetailFragment.refreshJob = null;
                ParkingViewModel viewModel = myCarDetailFragment.getViewModel();
                viewModel.getClass();
                // Starts a VisibilityUpdater for the selected position in the view model's scope,
                // so the update is tied to the view model rather than to this fragment's view.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new VisibilityUpdater(viewModel, i, true, null), 3);
                ViewBinding viewBinding = myCarDetailFragment.binding;
                // Throws if the fragment currently has no binding.
                Intrinsics.checkNotNull(viewBinding);
                ViewPager2 viewPager2 = ((FragmentMyCarDetailsBinding) viewBinding).viewpagerContent;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "viewpagerContent");
                // The ViewPager2's first child is cast to RecyclerView to reach the layout manager
                // that holds the page views.
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) ViewGroups.firstChild(viewPager2)).getLayoutManager();
                // A page that has no view at this position yet gets no layout listener.
                if (layoutManager != null && (childAt = layoutManager.findViewByPosition(i)) != null) {
                    view = childAt;
                }
                if (view != null) {
                    // Registers a global layout listener on the selected page's view, passing the
                    // view, the fragment and mode 0.
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new ParkingLayoutListener(view, view, myCarDetailFragment, 0));
                    break;
                }
                break;
            case 1:
                ((PrimaryItemUpdater) this.target).updatePrimaryFragment(false);
                return;
            default:
                try {
                    // Mode 2, and any mode not listed above, fans the selection out to every
                    // callback.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((PageChangeCallback) it.next()).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    public PageChangeDispatcher() {
        this.mode = 2;
        // Starts as the fan-out form with an empty list of initial capacity 3.
        this.target = new ArrayList(3);
    }
}
