/*
 * Lays out a shared status screen. When the session allows it and a member number exists, the
 * screen shows that number as a QR code with a caption. Subclasses call this first and then fill
 * in the message texts and the action button. The QR image comes from the injected encoder, which
 * is cast to QrBitmapEncoder so its options can be set.
 */
package com.weldavik.app.view.general.qrCode

import encoder.BitmapEncoder
import app.core.QrBitmapEncoder
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentQrCodeBinding
import com.tormera.ui_utils.extension.dimen
import com.tormera.app_utils.extension.statusBarHeight
import com.tormera.ui_utils.extension.gone
import com.tormera.app_utils.extension.isTrue
import com.tormera.ui_utils.extension.visible
import org.koin.android.ext.android.inject

abstract class BaseQrCodeFragment : BaseFragment<FragmentQrCodeBinding>()  {

    private val qrCodeHelper : BitmapEncoder by inject()

    override fun onViewsReady() {

        val memberNumber = parentActivity.userSession.memberNumber
        binding.apply {

            // The top padding is the card offset plus the status bar height, truncated to whole
            // pixels by toInt.
            val insetHeight = (requireContext().dimen(R.dimen.card_offset) + requireContext().statusBarHeight()).toInt()
            contentLayout.setPadding(0, insetHeight, 0, 0)

            // Both the session flag and a non-empty member number are needed. An empty number
            // hides the QR block even when the flag is set.
            val showQrCode = parentActivity.userSession.shouldMemberQrCodeShow.isTrue() && memberNumber.isNotEmpty()

            // With a QR code the guideline sits at 40% of the height; without one it moves down to
            // 90%.
            guideline.setGuidelinePercent(if (showQrCode) 0.4f else 0.9f)
            if (showQrCode) {
                qrCodeContainer.visible()
                qrCodeLayout.apply {
                    // The options, no inversion and a margin of 2, are set on the injected encoder
                    // itself before the member number is encoded.
                    qrCodeImage.setImageBitmap((qrCodeHelper as QrBitmapEncoder).apply {
                        isInverted = false
                        margin = 2
                    }.toBitmap(memberNumber))
                    captionText.text = getLocalizedString(R.string.qr_caption, memberNumber)
                }
            } else {
                qrCodeContainer.gone()
            }
        }
    }
}
