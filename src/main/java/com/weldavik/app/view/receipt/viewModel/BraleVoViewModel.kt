/*
 * Holds receipt-capture state as LiveData for observers. combineBitmaps crops the captured part
 * bitmaps, resizes them to the configured resolution and merges them into digitalReceipt.
 * observeReceiptResult then labels that bitmap and posts its accuracy and a pass/fail event
 * against accuracyGuideline.
 */
package com.weldavik.app.view.receipt.viewModel

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weldavik.app.application.base.IAppConfigProvider
import com.weldavik.app.extension.Event
import com.weldavik.app.helper.base.IBitmapHelper

class BraleVoViewModel(
    private val bitmapHelper: IBitmapHelper,
    private val appConfigProvider: IAppConfigProvider
) : ViewModel() {
    val partOfReceipt: MutableLiveData<Event<Bitmap?>> = MutableLiveData()
    val partsOfReceipt: MutableLiveData<List<Bitmap>> = MutableLiveData()
    val receiptCapturing: MutableLiveData<Boolean> = MutableLiveData()
    val accuracyGuideline: MutableLiveData<Float> = MutableLiveData()
    val digitalReceipt: MutableLiveData<Bitmap> = MutableLiveData()
    val receiptResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val receiptAccuracy: MutableLiveData<Float> = MutableLiveData()

    /**
     * Only the capture state is reset; digitalReceipt, receiptAccuracy and accuracyGuideline keep
     * their values.
     */
    fun clearReferences() {
        receiptCapturing.postValue(false)
        partsOfReceipt.postValue(listOf())
        partOfReceipt.postValue(Event(null))
    }

    fun combineBitmaps(bitmap: List<Bitmap>, targetWidth: Int, targetHeight: Int) {
        // The !! throws NullPointerException if the helper pipeline returns null, and postValue
        // means digitalReceipt.value changes only on a later main-thread pass.
        digitalReceipt.postValue(resizeBitmaps(bitmap, targetWidth, targetHeight)!!)
    }

    fun resizeBitmaps(bitmap: List<Bitmap>, targetWidth: Int, targetHeight: Int): Bitmap? {
        return with(bitmapHelper) {
            bitmap.toTypedArray().crop(
                targetHeight, targetWidth
            ).resize(appConfigProvider.DIGITAL_RECEIPT_IMAGE_RESIZE_RESOLUTION).combine()
        }
    }

    fun observeReceiptResult() {
        // Reads the current value, so nothing happens until a posted receipt has landed.
        digitalReceipt.value?.let {
            with(bitmapHelper) { it.labelingResult() }
                .subscribe { map ->
                    // The receipt passes when its label confidence reaches the guideline
                    val accuracy = (map["Receipt"] as Float?) ?: 0f
                    receiptAccuracy.postValue(accuracy)
                    receiptResult.postValue(Event(accuracy >= (accuracyGuideline.value ?: 0f)))
                }
        }
    }
}
