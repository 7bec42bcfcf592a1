package com.weldavik.app.view.receipt.approvalStatus

import com.bumptech.glide.Glide
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReceiptPreviewBinding
import extensions.navigationClicks
import com.weldavik.app.view.receipt.viewModel.ReceiptApprovalStatusViewModel

class ReceiptImagePreviewFragment : BaseFragment<FragmentReceiptPreviewBinding>() {

    /**
     * The activity's, so this is the same view model instance the activity loads the image
     * address into.
     */
    val receiptViewModel: ReceiptApprovalStatusViewModel
        get() = (requireActivity() as ReceiptImagePreviewActivity).receiptViewModel

    override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            requireActivity().finishAfterTransition()
        }

        binding.haulerView.setOnDragDismissedListener {
            requireActivity().finishAfterTransition()
        }
    }

    override fun onAfterViewsReady() {
        // Shows the receipt and resumes the transition postponed in loadData. If no image ever
        // emits, the enter transition stays postponed.
        receiptViewModel.transactionReceiptImage.observe(viewLifecycleOwner) {
            Glide.with(this).load(it.peekContent()).into(binding.imageView)
            requireActivity().startPostponedEnterTransition()
        }
    }

    override fun loadData() {
        requireActivity().postponeEnterTransition()
    }
}
