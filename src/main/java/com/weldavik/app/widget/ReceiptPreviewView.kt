/*
 * Wraps a receipt thumbnail with a close button: assigning receiptImage switches between an empty
 * placeholder and a preview of the bitmap, and deleteReceipt exposes the close taps.
 */
package com.weldavik.app.widget

import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import app.colors.ColorsProvider
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldavik.app.databinding.ViewReceiptPreviewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.weldavik.app.widget.base.observable.clicks

class ReceiptPreviewView(
  context: Context,
  set: AttributeSet? = null) : ConstraintLayout(context, set, 0), KoinComponent {
  val binding = ViewReceiptPreviewBinding.inflate(LayoutInflater.from(context), this, true)
  private val colorProvider by inject<ColorsProvider>()
  /**
   * Null shows the shadowed placeholder, hides image and close button and enables the root; a
   * bitmap makes the shadow transparent, shows image and close button and disables the root.
   */
  var receiptImage: Bitmap? = null
    set(value) {
      binding.apply {
        binding.receiptShadowLayout.shadowColor =
          if (value == null) colorProvider.MBFlowerShadowColor else colorProvider.transparent
        if (value != null) closeImage.show() else closeImage.hide()
        if (value != null) receiptImage.show() else receiptImage.hide()
        receiptRoot.isEnabled = value == null
        receiptImage.setImageBitmap(value)
      }
      field = value
    }

  companion object {
    const val DEFAULT_STATE = 0

    /** Taps on the close button over the receipt: the member removes it. */
    fun ReceiptPreviewView.deleteReceipt(): io.reactivex.rxjava3.core.Observable<Unit> = binding.closeImage.clicks()
  }
}
