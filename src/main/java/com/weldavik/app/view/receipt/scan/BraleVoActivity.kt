package com.weldavik.app.view.receipt.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import app.memory.CacheHolder
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityBraleVoBinding
import com.weldavik.app.view.base.BaseActivity
import delegate.ArgumentDelegate
import app.ui3.ImageStitchViewModel
import navigation.findActivityNavController
import navigation.setResultListener
import navigation.showAlertDialog
import org.koin.android.ext.android.inject
import bralevo.BraleVoCallback
import bralevo.BraleVoPreviewCallback

class BraleVoActivity : BaseActivity<ActivityBraleVoBinding>(),
    BraleVoCallback, BraleVoPreviewCallback {

    /**
     * Nullable: absent from the launch arguments gives null, and the accuracy later falls back to
     * 0f.
     */
    private val accuracyGuideline: Float? by ArgumentDelegate("key.accuracy.guideline")

    private val viewModel: ImageStitchViewModel by lazy {
        ViewModelProvider(this)[ImageStitchViewModel::class.java]
    }

    private val imageStore: CacheHolder by inject()

    override fun setupViews() {
        // Seeds the shared activity-scoped view model so the preview's use button can return this
        // value as the accuracy.
        viewModel.resizedState.value = accuracyGuideline
    }

    override fun isBadgeScreen() = true

    override fun observeForceLogout() {
        super.observeForceLogout()
        // The long-receipt dialog is only shown while this preference is set; otherwise nothing is
        // prompted.
        if (preferenceStore.shouldLongReceiptAlertShow.not()) return
        val navController = findActivityNavController(this, R.id.nav_host_fragment)
        // This key must match the one in observeViewModel, or the dialog result never reaches that
        // listener.
        val key = appConfig.promptDialogAction.plus(".long.receipt")
        showAlertDialog(navController, key,
            getString(R.string.dialog_long_receipt_title),
            getString(R.string.dialog_long_receipt_message),
            getString(R.string.label_dialog_ok),
            icon = R.drawable.ic_help,
            cancelable = false
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        setResultListener(
            navController = findActivityNavController(this, R.id.nav_host_fragment),
            key = appConfig.promptDialogAction.plus(".long.receipt"),
            lifecycleOwner = this@BraleVoActivity,
            false
        ).observe {
            // An empty or failed dialog result closes the whole scan screen.
            if (it.getOrNull() == null) {
                finish()
            }
        }
    }

    fun finishWithResult(bitmap: Bitmap, accuracy: Float) {
        // Only the accuracy travels in the Intent; callers read the bitmap from the cache under
        // "key.bitmap". A failure here is ignored and RESULT_OK is still set.
        try {
            imageStore.cache["key.bitmap"] = bitmap
        } catch (er: Exception) {
        }
        val result = Intent().apply {
            putExtra("key.accuracy", accuracy)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
