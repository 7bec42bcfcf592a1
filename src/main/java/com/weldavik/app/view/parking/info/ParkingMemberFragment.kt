package com.weldavik.app.view.parking.info

import android.content.Context
import android.os.Bundle
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingMemberBinding
import extensions.setUp
import list.ItemListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.adapter.BaseBindingAdapter
import parking.MemberCallbacks
import app.screen.TrackingName
import app.viewmodel.ParkingViewModel

/**
 * Hosts two lists: recyclerView is filled from adapter2, and mainList pages through a
 * BaseBindingAdapter.
 */
class ParkingMemberFragment : BaseFragment<FragmentParkingMemberBinding>() {

    lateinit var callbacks: MemberCallbacks
    /**
     * Assigned in onViewsReady. Touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseBindingAdapter
    val screen = TrackingName.VIEW_PARKING_LIST
    val logTag: String = "ParkingMemberFragment"

    val viewModel: ParkingViewModel by viewModel()

    private val adapter2: ItemListAdapter by lazy {
        ItemListAdapter()
    }

    /**
     * Empty until the first location emission. Each emission replaces the whole list.
     */
    var items: List<Any> = emptyList()

    override fun onViewsReady() {
        binding.recyclerView.setUp(adapter2)
        adapter = BaseBindingAdapter(this)
        binding.mainList.adapter = adapter
    }

    override fun onAfterViewsReady() {
        viewModel.location.observe(viewLifecycleOwner) {
            items = it
        }
        viewModel.isShowLoading.observe(viewLifecycleOwner) {
            callbacks.showLoading(it)
        }
        viewModel.diff.observe(viewLifecycleOwner) {
            // The emitted value is ignored. Any diff emission rebinds every row of adapter2.
            adapter2.notifyDataSetChanged()
        }
        viewModel.isLoadingNextPage.observe(viewLifecycleOwner) { }
        viewModel.onError.observe(viewLifecycleOwner) {
            callbacks.showError(it)
        }
        viewModel.data.observe(viewLifecycleOwner) {
            // Becomes the contents of adapter2. submitList replaces the previous list.
            adapter2.submitList(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement MemberCallbacks. Loading and error states are
            // forwarded to it.
            callbacks = context as MemberCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName(): String = logTag
}
