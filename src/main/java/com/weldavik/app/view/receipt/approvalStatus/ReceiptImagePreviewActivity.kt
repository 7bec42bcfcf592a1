package com.weldavik.app.view.receipt.approvalStatus

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityReceiptPreviewBinding
import com.weldavik.app.view.base.BaseActivity
import app.ui3.PrintViewModel

class ReceiptImagePreviewActivity : BaseActivity<ActivityReceiptPreviewBinding>() {

    val navArgs by navArgs<ReceiptImagePreviewActivityArgs>()

    val viewModel: PrintViewModel by lazy {
        ViewModelProvider(this)[PrintViewModel::class.java]
    }

    override fun setupViews() {
        with(viewModel) {
            // The URL is set before either load call. isUrl chooses a remote fetch; otherwise the
            // same value is loaded as a local image.
            imageUrl.l(navArgs.url)
            if (navArgs.isUrl) {
                loadRemoteImage()
            } else {
                loadLocalImage()
            }
        }
    }
}
