/*
 * Hosts the receipt scan screens in a navigation host and hands the result back to its caller.
 * setupViews copies the accuracy guideline from the starting intent into the shared view model.
 * When a preference asks for it, a non-cancelable long-receipt prompt is shown, and
 * observeViewModel finishes the activity if that prompt answers with null. The preview fragment
 * ends the flow through finishWithResult, which stores the bitmap in the file store and returns
 * only the accuracy in the result intent.
 */
package com.weldavik.app.view.receipt.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.manager.base.IFileManager
import java.io.File
import bralevo.BraleVoCallback
import bralevo.BraleVoPreviewCallback
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityBraleVoBinding
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.extension.navCallback
import com.weldavik.app.extension.promptDialog
import com.weldavik.app.view.receipt.viewModel.BraleVoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BraleVoActivity : BaseActivity<ActivityBraleVoBinding>(), BraleVoCallback, BraleVoPreviewCallback {

    /**
     * Null when the extra is absent; a non-Float value under the key makes the cast throw on first
     * access.
     */
    private val accuracyGuideline: Float? by lazy { intent.extras?.get("key.accuracy.guideline") as Float? }

    val scanViewModel: BraleVoViewModel by viewModel()

    private val imageStore: IFileManager<Bitmap, File> by inject()

    override fun setupViews() {
        scanViewModel.accuracyGuideline.value = accuracyGuideline
    }

    override fun isBadgeScreen() = true

    override fun observeForceLogout() {
        super.observeForceLogout()
        if (preferencesStore().shouldLongReceiptAlertShow.not()) return
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Same key as the one observeViewModel subscribes to.
        val key = appConstants.REQUEST_KEY_PROMPT_DIALOG.plus(".long.receipt")
        navController.promptDialog(key,
            getString(R.string.dialog_long_receipt_title),
            getString(R.string.dialog_long_receipt_message),
            getString(R.string.label_dialog_ok),
            badgeRes = R.drawable.ic_help,
            isCancelable = false
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navCallback<Any>(
            appConstants.REQUEST_KEY_PROMPT_DIALOG.plus(".long.receipt"),
            this@BraleVoActivity,
            false
        ).subscribe {
            if (it == null) {
                finish()
            }
        }
    }

    fun finishWithResult(bitmap: Bitmap, accuracy: Float) {
        try {
            imageStore.write("key.bitmap", bitmap)
        } catch (er: Exception) {
        }
        val result = Intent().apply {
            putExtra("key.accuracy", accuracy)
        }
        // Set before finish so the caller receives RESULT_OK with the accuracy extra.
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
