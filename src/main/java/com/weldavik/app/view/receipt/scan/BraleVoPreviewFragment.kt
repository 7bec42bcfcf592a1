/*
 * Shows the receipt stitched from the scanned parts and lets the user confirm or retake it. It
 * shares the activity-scoped view model with the scan screen: each non-empty partsOfReceipt
 * emission is combined at the width and height from the navigation arguments, and every
 * digitalReceipt is displayed and followed by observeReceiptResult. Confirming hands the stitched
 * bitmap and its accuracy, 0 when none is known, to the host activity's finishWithResult. Back and
 * retake navigate to the scan screen, while the app bar's right button calls goBack instead.
 */
package com.weldavik.app.view.receipt.scan

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBraleVoPreviewBinding
import extensions.leftClicks
import extensions.rightClicks
import com.weldavik.app.view.receipt.viewModel.BraleVoViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import bralevo.BraleVoPreviewCallback
import app.screen.TrackingName

class BraleVoPreviewFragment : BaseFragment<FragmentBraleVoPreviewBinding>() {

    val sharedViewModel: BraleVoViewModel by activityViewModel()

    private lateinit var fragmentCallback: BraleVoPreviewCallback

    private val args: BraleVoPreviewFragmentArgs by lazy { BraleVoPreviewFragmentArgs.fromBundle(requireArguments()) }

    override val screenName = "BraleVoPreviewFragment"

    override val screenType = TrackingName.VIEW_DIGITAL_RECEIPT_PREVIEW

    fun onBackPressed(): Boolean {
        // Navigates to the scan screen with an explicit action instead of popping, and always
        // reports back as consumed.
        findNavController().navigate(BraleVoPreviewFragmentDirections.actionPreviewToScan())
        return true
    }

    override fun onViewsReady() {
        binding.appBar.apply {
            setFullScreen(true)
            leftClicks().subscribe {
                onBackPressed()
            }
            rightClicks().subscribe {
                goBack()
            }
        }
        binding.retakeButton.clicks().subscribe {
            onBackPressed()
        }
        binding.confirmButton.clicks().subscribe {
            // Nothing happens until a stitched receipt exists; the host is cast to
            // BraleVoActivity, so any other host throws here.
            sharedViewModel.digitalReceipt.value?.let { bitmap ->
                (fragmentCallback as BraleVoActivity).finishWithResult(bitmap, sharedViewModel.receiptAccuracy.value ?: 0f)
            }
        }
    }

    override fun onAfterViewsReady() {
        sharedViewModel.partsOfReceipt.observe(viewLifecycleOwner) { photos ->
            binding.confirmButton.isEnabled = photos.isNotEmpty()
            // The parts are stitched into one receipt of the preview's width.
            if (photos.isNotEmpty()) sharedViewModel.combineBitmaps(photos, args.targetWidth.toInt(), args.targetHeight.toInt())
        }
        sharedViewModel.digitalReceipt.observe(viewLifecycleOwner) {
            binding.zoomImage.setImageBitmap(it)
            // The stitched receipt is labelled; its "Receipt" confidence goes back as the accuracy.
            sharedViewModel.observeReceiptResult()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Any host not implementing BraleVoPreviewCallback fails at attach time.
            fragmentCallback = context as BraleVoPreviewCallback
        } catch (ex: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
