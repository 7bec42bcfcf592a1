/*
 * Shows the member's points transaction history from a fragment-scoped PointsTransactionViewModel.
 * loadData asks the view model for the list. The observers then append each page of results to the
 * adapter and show the empty text when nothing came back. A loading flag clears the list when
 * loading starts. When loading ends or fails with no rows shown, an empty list is passed to the
 * adapter's add. The back arrow closes the whole activity.
 */
package com.weldavik.app.view.points

import android.view.View
import com.weldavik.app.R
import com.weldavik.app.adapter.PointsTransactionAdapter
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentPointsTransactionBinding
import extensions.navigationClicks
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.view.points.viewModel.PointsTransactionViewModel

class PointsTransactionFragment : BaseFragment<FragmentPointsTransactionBinding>() {
    /**
     * Scoped to this fragment and created on first access through pointsViewModel.
     */
    private val viewModelLazy: Lazy<PointsTransactionViewModel> = viewModel()
    /**
     * Both constructor arguments are resolved from Koin; the adapter lives as long as the
     * fragment, not its view.
     */
    private val adapterLazy = lazy { PointsTransactionAdapter(get(), get()) }
    override val screen: TrackingName = TrackingName.VIEW_HOME_BONUS_POINT_RECORD
    override val fragmentTag: String = "PointsTransactionFragment"

    private val pointsViewModel: PointsTransactionViewModel
        get() = viewModelLazy.value


    override fun onViewsReady() {
        binding.recyclerView.adapter = adapterLazy.value

        binding.appBar.navigationClicks().subscribe {
            finishActivity()
        }
    }

    override fun onAfterViewsReady() {
        // These observers use the view's lifecycle as owner, and a new view starts from an empty list.
        adapterLazy.value.replaceAll(listOf())
        pointsViewModel.isLoading.observe(viewLifecycleOwner) {
            // peekContent reads without marking the event as handled, so replayed values are
            // applied again.
            when(it.peekContent()) {
                true -> {
                    adapterLazy.value.replaceAll(listOf())
                }
                false -> {
                    if(adapterLazy.value.itemCount <= 0){
                        adapterLazy.value.add(listOf())
                    }
                }
            }
        }

        pointsViewModel.pointsTransactions.observe(viewLifecycleOwner) {
            it?.peekContent()?.let {
                // Results are appended, not replaced, and the empty text is checked after
                // appending, so it shows only when the adapter is still empty.
                adapterLazy.value.add(it)
                // A member with no entries is told so.
                binding.root.findViewById<View>(R.id.emptyText).visibility = if (adapterLazy.value.itemCount == 0) View.VISIBLE else View.GONE
            }
        }

        pointsViewModel.getPointsTransactionsFail.observe(viewLifecycleOwner) {
            // Any non-null failure only adds an empty list when no rows are shown; rows already
            // loaded stay.
            it?.let {
                if(adapterLazy.value.itemCount <= 0){
                    adapterLazy.value.add(listOf())
                }
            }
        }
    }

    override fun loadData() {
        pointsViewModel.getPointsTransactionList()
    }

}
