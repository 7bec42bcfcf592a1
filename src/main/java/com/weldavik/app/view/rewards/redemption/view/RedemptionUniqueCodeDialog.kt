package com.weldavik.app.view.rewards.redemption.view

import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogUniqueCodeBinding
import app.rewards.viewmodel.RedemptionDetailViewModel
import app.dialog.base.BaseBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.viewmodel.SearchViewModel

/**
 * Bottom sheet that shows a redemption's code and details and lets the user page through codes and
 * mark them used or unused.
 */
class RedemptionUniqueCodeDialog : BaseBottomSheetDialog<DialogUniqueCodeBinding>() {

    private val redemptionsViewModel: SearchViewModel by viewModel()

    /**
     * The view model is built from this dialog's arguments; requireArguments throws if none were
     * set.
     */
    private val viewModel: RedemptionDetailViewModel by viewModel { parametersOf(requireArguments()) }

    override fun onViewBound() {

        // Captured locally so the listener can remove itself from the same container it was added
        // to.
        val container = container
        // expand the sheet once its content has been laid out
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A global layout listener fires on every layout pass; removing it first means the
                // sheet is expanded only once, not again each time.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // BottomSheetBehavior.from throws IllegalArgumentException unless the container's
                // layout params carry a BottomSheetBehavior.
                BottomSheetBehavior.from(container).state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        viewModel.run {
            // Glide.with(fragment) ties the image load to this dialog's lifecycle, so the load
            // stops when the dialog is destroyed.
            couponImageUrl.observe(viewLifecycleOwner) { couponImageUrl -> Glide.with(this@RedemptionUniqueCodeDialog).load(couponImageUrl).into(binding.couponImageView) }
            couponCode.observe(viewLifecycleOwner) { couponCode -> binding.couponCodeTextView.text = couponCode }
            description.observe(viewLifecycleOwner) { description -> binding.descriptionTextView.text = description }
            detailsSections.observe(viewLifecycleOwner) { detailsSections -> binding.detailsView.detailsSections = detailsSections }
            rewardName.observe(viewLifecycleOwner) { rewardName -> binding.rewardNameTextView.text = rewardName }
            expiryDate.observe(viewLifecycleOwner) { expiryDate -> binding.expiryDateTextView.text = getString(R.string.string656, expiryDate) }
            startHour.observe(viewLifecycleOwner) { startHour -> binding.startHourTextView.text = getString(R.string.string307, startHour) }
            isBookmarked.observe(viewLifecycleOwner) { isBookmarked -> binding.bookmarkImageView.isSelected = isBookmarked }
            businessName.observe(viewLifecycleOwner) { businessName -> binding.businessNameTextView.text = businessName }
            businessLogo.observe(viewLifecycleOwner) { businessLogo -> Glide.with(this@RedemptionUniqueCodeDialog).load(businessLogo).into(binding.businessLogoImageView) }
            businessImageUrl.observe(viewLifecycleOwner) { businessImageUrl -> Glide.with(this@RedemptionUniqueCodeDialog).load(businessImageUrl).into(binding.businessImageView) }
            // GONE also removes the overlay from layout, not just from view.
            isPrivate.observe(viewLifecycleOwner) { isPrivate -> binding.privateOverlay.visibility = if (isPrivate) View.VISIBLE else View.GONE }
        }

        binding.closeButton.clicks().subscribe { dismiss() }

        binding.nextButton.clicks().subscribe { viewModel.showNextCode() }

        binding.backButton.clicks().subscribe { viewModel.showPreviousCode() }

        binding.openLinkButton.clicks().subscribe { viewModel.openLink() }

        binding.markAsUnusedButton.clicks().subscribe { viewModel.markAsUnused() }

        binding.markAsUsedButton.clicks().subscribe { viewModel.markAsUsed() }
    }
}
