/*
 * Bottom sheet that steps through a redemption's unique codes one at a time. Its view model is
 * built from the redemption held by the activity-scoped detail view model. init binds that view
 * model's live data to the views and the buttons to its actions: next, previous, open link, copy,
 * and mark used or unused. Each new current code replaces the shown code view by its type, and
 * one-off events show the "use first" note, copy text to the clipboard or open the link.
 */
package com.weldavik.app.view.rewards.redemption.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogUniqueCodeBinding
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionUniqueCodeViewModel
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel
import com.weldavik.app.dialog.base.BaseBottomSheetDialog
import com.weldavik.app.extension.localize
import com.weldavik.app.model.enums.UniqueRedemptionCodeType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RedemptionUniqueCodeDialog : BaseBottomSheetDialog<DialogUniqueCodeBinding>() {

    /**
     * Activity-scoped, so it is the same instance the detail screen filled with the redemption.
     */
    private val redemptionsViewModel: RedemptionDetailViewModel by activityViewModel()

    /**
     * The view model is built from the redemption that the detail screen holds.
     */
    private val viewModel: RedemptionUniqueCodeViewModel by viewModel { parametersOf(redemptionsViewModel.redemption.value!!) }

    override fun init() {

        val container = bottomSheetLayout
        // expand the sheet once its content has been laid out
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the sheet is expanded once and
                // later layouts do not force it open again.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                BottomSheetBehavior.from(container).state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        // The first access of viewModel here builds it, so the detail view model must already hold
        // a redemption or the !! throws NullPointerException.
        viewModel.run {
            redemption.observe(viewLifecycleOwner) { redemption -> binding.title.text = redemption.name.localize() }
            guideline.observe(viewLifecycleOwner) { guideline -> binding.hint.text = guideline.localize() }
            // The share button shows only for a link that is neither null nor empty.
            link.observe(viewLifecycleOwner) { link -> binding.shareButton.visibility = if (link.isNullOrEmpty()) View.GONE else View.VISIBLE }
            // The pair is taken apart as index then total and passed in that order to the position
            // string.
            quantity.observe(viewLifecycleOwner) { (index, total) -> binding.subtitle.text = getString(R.string.unique_code_position, index, total) }
            // One code view at a time: a barcode, a promotion code, or a QR code.
            currentRedemptionCode.observe(viewLifecycleOwner) { code ->
                binding.bannerContainer.removeAllViews()
                // The banner and the QR image are both cleared first, so a view from the previous
                // code never remains when the type changes.
                binding.qrCodeImageView.visibility = View.GONE
                when (code.type) {
                    // BARCODE fills the banner with a barcode view, QR_CODE leaves the banner
                    // empty and shows the encoded bitmap, and any other type gets a promotion code
                    // view whose tap copies the code.
                    UniqueRedemptionCodeType.BARCODE -> binding.bannerContainer.addView(UniqueRedemptionBarCodeView(requireContext()).init(code))
                    UniqueRedemptionCodeType.QR_CODE -> {
                        binding.qrCodeImageView.visibility = View.VISIBLE
                        binding.qrCodeImageView.setImageBitmap(app.core.QrBitmapEncoder().toBitmap(code.code))
                    }
                    else -> binding.bannerContainer.addView(UniqueRedemptionPromoteCodeView(requireContext()).init(code) { copyRedemptionCode() })
                }
                binding.adventureSubtitle.text = code.code
                // The label offers the opposite of the code's state, matching the toggle on the
                // done button below.
                binding.doneButton.text = getString(if (code.used) R.string.unique_code_mark_unused else R.string.unique_code_mark_used)
                // Hidden on each code change, so the "use first" note belongs only to the code
                // where moving on failed.
                binding.footnote.visibility = View.GONE
            }
            // INVISIBLE keeps the arrow's space so the row does not shift, and a disabled arrow is
            // only dimmed to 0.3 alpha; its clicks still reach the view model.
            backVisible.observe(viewLifecycleOwner) { visible -> binding.iconImageView.visibility = if (visible) View.VISIBLE else View.INVISIBLE }
            nextVisible.observe(viewLifecycleOwner) { visible -> binding.appIconImageView.visibility = if (visible) View.VISIBLE else View.INVISIBLE }
            backEnabled.observe(viewLifecycleOwner) { enabled -> binding.iconImageView.alpha = if (enabled) 1f else 0.3f }
            nextEnabled.observe(viewLifecycleOwner) { enabled -> binding.appIconImageView.alpha = if (enabled) 1f else 0.3f }
            // The next code opens only once this one is marked used.
            eventProceedNextCodeFail.observe(viewLifecycleOwner) {
                binding.footnote.visibility = View.VISIBLE
                binding.footnote.text = getString(R.string.unique_code_use_first)
            }
            eventCopyRedemptionCode.observe(viewLifecycleOwner) { code ->
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The code is used as both the clip label and its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
            }
            eventOpenLink.observe(viewLifecycleOwner) { link -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        }

        binding.closeButton.clicks().subscribe { dismiss() }

        // appIconImageView is the next arrow and iconImageView the previous one, as in the
        // visibility and alpha bindings above.
        binding.appIconImageView.clicks().subscribe { viewModel.nextRedemptionCode() }

        binding.iconImageView.clicks().subscribe { viewModel.previousRedemptionCode() }

        binding.shareButton.clicks().subscribe { viewModel.openRedemptionLink() }

        binding.copyButton.clicks().subscribe { viewModel.copyRedemptionCode() }

        // A used current code is marked unused, and an unused or missing current code is marked
        // used.
        binding.doneButton.clicks().subscribe { if (viewModel.currentRedemptionCode.value?.used == true) viewModel.markAsUnused() else viewModel.markAsUsed() }
    }
}
