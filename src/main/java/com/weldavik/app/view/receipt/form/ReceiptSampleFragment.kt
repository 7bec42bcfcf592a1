/*
 * Shows the sample receipt image from the URL in the host activity's navigation arguments, and
 * pops the nav back stack when the app bar's back button is pressed.
 */
package com.weldavik.app.view.receipt.form

import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.bumptech.glide.Glide
import com.weldavik.app.databinding.FragmentReceiptSampleBinding
import extensions.backClicks
import app.screen.TrackingName

class ReceiptSampleFragment : BaseFragment<FragmentReceiptSampleBinding>() {

    override val fragmentTag = "ReceiptSampleFragment"
    override val screen = TrackingName.VIEW_DIGITAL_RECEIPT_SAMPLE

    override fun onViewsReady() {
        binding.appBar.backClicks()
            .subscribe { findNavController().popBackStack() }
        // The cast assumes ReceiptSampleActivity is the host; any other host activity throws
        // ClassCastException here.
        Glide.with(this)
            .load((requireActivity() as ReceiptSampleActivity).args.value.url)
            .into(binding.imageView)
    }
}
