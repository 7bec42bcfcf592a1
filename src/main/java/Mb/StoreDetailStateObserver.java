/*
 * Handles observed state updates for the store detail screen, dispatching on mode. Mode 0 sets
 * fragment visibility, 1 toggles the progress bar, 2 reacts to the single image finishing its
 * load, 3 fills or hides the suggestions footer, and any other mode handles API errors. One-shot
 * events arrive as SingleUseValue and are read through take(). A null result is skipped, so such
 * an update changes nothing.
 */
package Mb;

import com.tormera.ui_utils.extension.ViewVisibilityKt;
import G5.EmptyChecks;

import kotlin.Unit;

import android.widget.ProgressBar;

import com.weldavik.app.databinding.FragmentStoreDetailBinding;
import com.weldavik.app.view.store.StoreDetailFragment;

import api.ApiError;

import I3.BaseBindingAdapter;
import app.lifecycle.observer.SingleUseValue;
import app.ui.adapters.SuggestionStoreAdapter;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class StoreDetailStateObserver extends Lambda implements Function1 {

    // Selects which state update invoke() handles.
    public final int mode;
    public final StoreDetailFragment fragment;

    public StoreDetailStateObserver(StoreDetailFragment storeDetailFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = storeDetailFragment;
    }

    private final Unit onVisibleEvent(SingleUseValue singleUseValue) {
        Boolean bool = (Boolean) singleUseValue.take();
        if (bool != null) {
            // The taken flag is forwarded unchanged to the fragment's setVisible.
            this.fragment.setVisible(bool);
        }
        return Unit.INSTANCE;
    }

    private final Unit onLoadingEvent(SingleUseValue singleUseValue) {
        Boolean bool = (Boolean) singleUseValue.take();
        if (bool != null) {
            boolean zBooleanValue = bool.booleanValue();
            ViewBinding viewBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ProgressBar progressBar = ((FragmentStoreDetailBinding) viewBinding2).progressBar;
            // true shows the progress bar and false hides it; a null value leaves it as it is.
            if (zBooleanValue) {
                ViewVisibilityKt.show(progressBar);
            } else {
                ViewVisibilityKt.hide(progressBar);
            }
        }
        return Unit.INSTANCE;
    }

    private final Unit onImageLoaded(Boolean bool) {
        bool.booleanValue();
        // requireActivity throws if the fragment is detached. Otherwise the activity's postponed
        // enter transition starts once this image callback arrives.
        this.fragment.requireActivity().startPostponedEnterTransition();
        return Unit.INSTANCE;
    }

    private final Unit onSuggestions(List list) {
        StoreDetailFragment storeDetailFragment = this.fragment;
        ViewBinding viewBinding2 = storeDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        FragmentStoreDetailBinding fragmentStoreDetailBinding = (FragmentStoreDetailBinding) viewBinding2;
        // A non-empty list shows footerLayout and replaces the suggestion adapter's items. A null
        // or empty list only hides the footer, leaving whatever items the adapter already holds.
        if (EmptyChecks.isNotEmpty((Collection) list)) {
            ViewVisibilityKt.show(fragmentStoreDetailBinding.footerLayout);
            BaseBindingAdapter baseBindingAdapter = (SuggestionStoreAdapter) storeDetailFragment.itemAdapter.getValue();
            Intrinsics.checkNotNull(list);
            baseBindingAdapter.setItems((Collection) list);
        } else {
            ViewVisibilityKt.hide(fragmentStoreDetailBinding.footerLayout);
        }
        return Unit.INSTANCE;
    }

    private final Unit onErrorEvent(SingleUseValue singleUseValue) {
        ApiError apiError = (ApiError) singleUseValue.take();
        if (apiError != null) {
            // The error is passed to the fragment's checkAccess with the flag set to true.
            this.fragment.checkAccess(apiError, true);
        }
        return Unit.INSTANCE;
    }

    @Override // cf.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return onVisibleEvent((SingleUseValue) obj);
            case 1:
                return onLoadingEvent((SingleUseValue) obj);
            case 2:
                return onImageLoaded((Boolean) obj);
            case 3:
                return onSuggestions((List) obj);
            // Covers mode 4 and any other value not listed above.
            default:
                return onErrorEvent((SingleUseValue) obj);
        }
    }
}
