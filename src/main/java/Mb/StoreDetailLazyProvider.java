/*
 * Supplies fragment-bound values on demand, with the mode field choosing the value. Mode 0 builds
 * a SuggestionStoreAdapter from a ResourceProvider in the fragment's scope, and mode 1 makes the
 * image slider visible. Mode 2 builds an ImageCarouselAdapter, and any other mode resolves the
 * StoreDetailViewModel. Mode 2 hands a new mode-1 provider to the carousel adapter, so the adapter
 * can reveal imageSlider later. As a Function0 it takes no arguments, so all context comes from
 * the stored fragment.
 */
package Mb;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import H5.ActivityHolderFactory;
import H5.ViewModelResolver;

import kotlin.Unit;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager2.widget.ViewPager2;

import com.weldavik.app.databinding.FragmentStoreDetailBinding;
import com.weldavik.app.view.store.StoreDetailFragment;

import Ob.StoreDetailViewModel;

import app.ui.adapters.ImageCarouselAdapter;
import app.ui.adapters.SuggestionStoreAdapter;

import N3.ResourceProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StoreDetailLazyProvider extends Lambda implements Function0 {

    // Selects which value invoke() produces.
    public final int mode;
    public final StoreDetailFragment fragment;

    public StoreDetailLazyProvider(StoreDetailFragment storeDetailFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = storeDetailFragment;
    }

    private final SuggestionStoreAdapter createSuggestionAdapter() {
        StoreDetailFragment storeDetailFragment = this.fragment;
        // The ResourceProvider is looked up by class in the dependency scope tied to the fragment.
        // It is then passed, together with the fragment, into the adapter.
        return new SuggestionStoreAdapter((ResourceProvider) ActivityHolderFactory.getScope(storeDetailFragment).get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null), storeDetailFragment);
    }

    private final StoreDetailViewModel createViewModel() {
        // requireActivity throws if the fragment is not attached. The view model is resolved
        // against the activity's ViewModelStore and creation extras, using the activity's scope,
        // so its lifetime follows the activity rather than this fragment.
        ComponentActivity componentActivityRequireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(componentActivityRequireActivity, "requireActivity(...)");
        ViewModelStore viewModelStore = componentActivityRequireActivity.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = componentActivityRequireActivity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
        return (StoreDetailViewModel) ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(StoreDetailViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, ActivityHolderFactory.getScope(componentActivityRequireActivity), null);
    }

    @Override // cf.Function0
    public final Object invoke() {
        int i = this.mode;
        StoreDetailFragment storeDetailFragment = this.fragment;
        switch (i) {
            case 0:
                return createSuggestionAdapter();
            case 1:
                FragmentStoreDetailBinding fragmentStoreDetailBinding = (FragmentStoreDetailBinding) storeDetailFragment.binding;
                // Mode 1 reads the binding, so it throws if invoked after the fragment's view is
                // gone.
                Intrinsics.checkNotNull(fragmentStoreDetailBinding);
                ViewPager2 viewPager2 = fragmentStoreDetailBinding.imageSlider;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "imageSlider");
                ViewVisibilityKt.show(viewPager2);
                return Unit.INSTANCE;
            case 2:
                return new ImageCarouselAdapter(null, null, new StoreDetailLazyProvider(storeDetailFragment, 1), 3);
            // Covers mode 3 and any other value not listed above.
            default:
                return createViewModel();
        }
    }
}
