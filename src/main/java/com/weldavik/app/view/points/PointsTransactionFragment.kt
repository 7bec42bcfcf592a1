package com.weldavik.app.view.points

import app.ui.adapters.PointsTransactionByDateAdapter
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentPointsTransactionBinding
import extensions.setActionListener
import extensions.setup
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel2.StateViewModel

class PointsTransactionFragment : BaseFragment<FragmentPointsTransactionBinding>() {
    private val viewModelLazy: Lazy<StateViewModel> = viewModel()
    /**
     * Row clicks do nothing here.
     */
    private val adapterLazy = lazy { PointsTransactionByDateAdapter{

    } }
    override val analyticsScreen: TrackingName = TrackingName.VIEW_HOME_BONUS_POINT_RECORD
    override val logTag: String = "PointsTransactionFragment"

    private val viewModel: StateViewModel
        get() = viewModelLazy.value


    override fun onViewsReady() {
        binding.recyclerView.setup(adapterLazy.value)

        binding.appBar.setActionListener().subscribe {
            close()
        }
    }

    override fun onAfterViewsReady() {
        // These observers use the fragment itself as lifecycle owner.
        viewModel.loading.observe(this) {
            when(it) {
                true -> {
                    // Clearing at load start keeps a reload from appending to earlier rows.
                    adapterLazy.value.clear()
                }
                false -> {
                    if(adapterLazy.value.itemCount <= 0){
                        adapterLazy.value.addAll(listOf())
                    }
                }
            }
        }

        viewModel.success.observe(this) {
            it?.let {
                // Appends rather than replaces. This relies on the clear at load start.
                adapterLazy.value.addAll(it)
            }
        }

        viewModel.error.observe(this) {
            it?.let {
                // Existing rows survive an error. Only an empty list gets the same empty addAll as
                // the end of loading.
                if(adapterLazy.value.itemCount <= 0){
                    adapterLazy.value.addAll(listOf())
                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

}
