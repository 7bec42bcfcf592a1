/*
 * Reuses the QR dialog to show a given URL as a cancelable code, with the switch section and
 * message hidden, no close action, and its own title resource in place of the member title.
 */
package com.weldavik.app.dialog

import android.view.View
import com.weldavik.app.R

class WeChatQRCodeDialog(private val url: String) : QRCodeDialog(false, {}) {

    override val isDialogCancelable = true

    override val qrContent: String get() = url

    override fun onViewReady() {
        super.onViewReady()

        binding.messageText.visibility = View.GONE
        binding.titleText.text =
            strings.string(R.string.dialog_wechat_title)
        binding.contentLayout.visibility = View.GONE
    }
}
