package com.weldavik.app.view.receipt.approvalStatus

import androidx.lifecycle.ViewModelProvider
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReceiptPreviewBinding
import com.weldavik.app.widget.base.AppBar
import extensions.navigationClicks
import app.ui3.PrintViewModel

class ReceiptImagePreviewFragment : BaseFragment<FragmentReceiptPreviewBinding>() {

    /**
     * Scoped to the activity, so this is the same PrintViewModel instance the activity loads the
     * image into.
     */
    val viewModel: PrintViewModel by lazy {
        ViewModelProvider(requireActivity())[PrintViewModel::class.java]
    }

    override fun onViewsReady() {
        val defaultFlags = AppBar.DEFAULT_FLAGS
        val onError = Ce.b_2.e
        binding.appBar.navigationClicks().g(Ee.b_2({
            requireActivity().finishAfterTransition()
        }, onError))

        binding.dragDismissLayout.setOnDragDismissedListener {
            requireActivity().finishAfterTransition()
        }
    }

    override fun onAfterViewsReady() {
        // Resumes the transition postponed in loadData. If no image ever emits, the enter
        // transition stays postponed.
        viewModel.image.observe(viewLifecycleOwner) {
            requireActivity().startPostponedEnterTransition()
        }
    }

    override fun loadData() {
        requireActivity().postponeEnterTransition()
    }
}
