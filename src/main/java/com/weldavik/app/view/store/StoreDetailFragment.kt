/*
 * Shows one store's detail page from the activity-scoped StoreDetailViewModel. onCreate postpones
 * the activity's enter transition, onViewsReady wires the back button, image pager and horizontal
 * suggestion list, and onAfterViewsReady observes the store, suggestions, errors and loading
 * flags. Each store emission rebinds the whole page through bindStore, which finally starts the
 * postponed transition. Choosing a suggested store opens another detail screen through the host
 * activity.
 */
package com.weldavik.app.view.store

import com.weldavik.app.adapter.ImageAdapter
import com.weldavik.app.adapter.StoreAdapter
import com.tormera.app_utils.extension.openUrl
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import org.koin.android.ext.android.get
import app.ui.adapters.StoreViewsCallback
import com.weldavik.app.adapter.SuggestedStoreAdapter
import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentStoreDetailBinding
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.store.viewModel.StoreDetailViewModel
import com.weldavik.app.view.base.navigateWithTransition
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.screen.TrackingName
import store.StoreDetailCallback
import extensions.backClicks

class StoreDetailFragment : BaseFragment<FragmentStoreDetailBinding>(), StoreViewsCallback {
    override val screenType: TrackingName = TrackingName.VIEW_STORE_DETAIL
    override val screenName: String = "StoreDetailFragment"

    lateinit var fragmentCallback: StoreDetailCallback
    /**
     * Shared with StoreDetailActivity, which fills the store and starts the detail load that this
     * fragment observes.
     */
    private val storeDetailViewModel by activityViewModel<StoreDetailViewModel>()
    private val adapter by lazy { ImageAdapter() }
    /**
     * A click on a suggested store goes through applyToViews along with its views for the
     * shared-element transition.
     */
    private val itemAdapter by lazy { SuggestedStoreAdapter(get(), object : StoreAdapter.AdapterCallback {
        override fun onItemClick(item: Store, vararg views: View) = applyToViews(item, *views)
    }) }

    override fun onViewsReady() {
        binding.appBar.backClicks().subscribe { requireActivity().onBackPressed() }
        binding.relatedRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.relatedRecycler.adapter = itemAdapter
        binding.imagePager.setAdapter(adapter)
    }

    override fun onAfterViewsReady() {
        with(storeDetailViewModel) {
            store.observe(viewLifecycleOwner) { bindStore(it) }
            suggestedStores.observe(viewLifecycleOwner) { itemAdapter.replaceAll(it) }
            // The failure event is consumed only once, so observing it again after a view is
            // recreated does not repeat checkAccess for the same error.
            getStoreDetailFail.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { error -> checkAccess(error, true) } }
            // peekContent reads the flag without consuming it. Both loading flags write the same
            // progress bar, so whichever emits last sets its visibility.
            isLoading.observe(viewLifecycleOwner) { binding.progressBar.visibility = if (it.peekContent()) View.VISIBLE else View.GONE }
            isDetailLoading.observe(viewLifecycleOwner) { binding.progressBar.visibility = if (it.peekContent()) View.VISIBLE else View.GONE }
        }
    }

    /**
     * The store's page: its pictures (the banners, else its cover), logo, name, category, place,
     * description, opening hours, the e-voucher note; reservation, floor plan and share as the store has them.
     */
    private fun bindStore(store: Store) {
        val banners = store.banners.orEmpty()
        // Falls back to the cover image only when there are no banners. For example, no banners
        // and an image give a one-page pager, and neither gives an empty pager.
        adapter.replaceAll(banners.ifEmpty { listOfNotNull(store.image) })
        binding.coverImage.imageByUrl(store.logoImage)
        binding.nameText.text = store.name(locale)
        binding.subtitleText.text = store.category(locale)
        // Floor and localized location are joined with a space, and an empty location is dropped.
        // For example, floor "L2" with an empty location gives just "L2".
        binding.headerText.text = listOfNotNull(store.address?.floor, store.address?.location.localize().ifEmpty { null }).joinToString(" ")
        binding.descriptionText.text = store.description(locale)
        // One line per opening-hours entry, joined with the platform line separator; an empty or
        // null list gives empty text.
        binding.ratingText.text = store.openingHours.orEmpty().joinToString(System.lineSeparator()) { hour ->
            val day = hour.dayOfWeek.localize()
            // Rest days and entries missing either time show only the day name. Otherwise a day
            // with 10:00 and 22:00 gives the day followed by "10:00 - 22:00".
            if (hour.isRest == 1 || hour.startTime == null || hour.endTime == null) day
            else "$day ${java.text.SimpleDateFormat("HH:mm", locale).format(hour.startTime)} - ${java.text.SimpleDateFormat("HH:mm", locale).format(hour.endTime)}"
        }
        if (store.hasVoucher == true) binding.footerText.show() else binding.footerText.hide()
        val reservation = store.reservationLink(locale)
        // An empty reservation link hides the button.
        if (reservation.isNotEmpty()) binding.actionButton.show() else binding.actionButton.hide()
        binding.actionButton.clicks().subscribe { requireContext().openUrl(reservation) }
        // The map button opens the store's floor plan with its name, place and map link (one listener: bound again, it
        // still navigates once).
        binding.fab.setOnClickListener { navigate(StoreDetailFragmentDirections.actionToFloorPlan(store.name(locale), binding.headerText.text.toString(), store.address?.mapLink.orEmpty())) }
        binding.shareIcon.clicks().subscribe { parentActivity.requestShareAction(store.shareLink(locale)) }
        // Pairs with postponeEnterTransition in onCreate, so the enter transition starts only once
        // the store data is on screen.
        requireActivity().startPostponedEnterTransition()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement StoreDetailCallback; if it does not, attaching fails with a
        // ClassCastException.
        try { fragmentCallback = context as StoreDetailCallback }
        catch (cce: ClassCastException) { throw ClassCastException("must be implement fragment callback") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ChangeBounds animates the shared views from their size and position in the previous
        // screen to this layout, and the transition waits until bindStore runs.
        requireActivity().window.sharedElementEnterTransition = ChangeBounds()
        requireActivity().postponeEnterTransition()
    }

    override fun applyToViews(item: Store, vararg views: View) {
        // The cast succeeds only when the host is StoreDetailActivity. The suggested store opens
        // with HappeningType.NONE.
        val activity: BaseActivity<*> = fragmentCallback as StoreDetailActivity
        activity.navigateWithTransition(StoreDetailFragmentDirections.actionToDetail(item, HappeningType.NONE), *views)
    }
}
