package com.weldavik.app.view.store

import app.ui.adapters.ImageCarouselAdapter
import app.ui.adapters.StoreViewsCallback
import app.ui.adapters.SuggestionStoreAdapter
import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentStoreDetailBinding
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.base.BaseActivity
import app.happening2.StoreDetailViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.screen.TrackingName
import store.StoreDetailCallback
import store.StoreDetailDestination
import extensions.backClicks
import widgets.setup

class StoreDetailFragment : BaseFragment<FragmentStoreDetailBinding>(), StoreViewsCallback {
    override val screenType: TrackingName = TrackingName.VIEW_STORE_DETAIL
    override val screenName: String = "StoreDetailFragment"

    lateinit var fragmentCallback: StoreDetailCallback
    /**
     * Shared with the host activity's StoreDetailViewModel, so the item and promotion set in
     * StoreDetailActivity.setupViews are visible here.
     */
    private val viewModel by sharedViewModel<StoreDetailViewModel>()
    private val adapter by lazy { ImageCarouselAdapter() }
    private val itemAdapter by lazy { SuggestionStoreAdapter(this) }

    override fun onViewsReady() {
        binding.appBar.backClicks().subscribe { requireActivity().onBackPressed() }
        binding.recyclerView.setup(itemAdapter)
        binding.imagePager.setAdapter(adapter)
    }

    override fun onAfterViewsReady() {
        with(viewModel) {
            // Passes whether the image carousel already holds items at the moment of each
            // emission.
            storeState.observe(viewLifecycleOwner) { updateUi(it, adapter.itemCount > 0) }
            errorState.observe(viewLifecycleOwner) { processError(it) }
            item.observe(viewLifecycleOwner) { binder.bindStore(binding, it) }
            loadingState.observe(viewLifecycleOwner) { processLoading(it) }
            refreshState.observe(viewLifecycleOwner) { processRefreshing(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement StoreDetailCallback; otherwise attaching throws a
        // ClassCastException with this message.
        try { fragmentCallback = context as StoreDetailCallback }
        catch (cce: ClassCastException) { throw ClassCastException("must be implement fragment callback") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ChangeBounds shared-element transition is set first. The postponed enter transition
        // does not run until startPostponedEnterTransition is called on the activity.
        requireActivity().window.sharedElementEnterTransition = ChangeBounds()
        requireActivity().postponeEnterTransition()
    }

    override fun applyToViews(item: Store, vararg views: View) {
        // Requires the callback to be a StoreDetailActivity specifically. Any other
        // StoreDetailCallback host throws ClassCastException here.
        val activity: BaseActivity<*> = fragmentCallback as StoreDetailActivity
        // The given views act as shared elements, and suggestions always open with
        // HappeningType.NONE.
        activity.navigateWithTransition(StoreDetailDestination(item, HappeningType.NONE), *views)
    }
}
