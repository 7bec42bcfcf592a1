/*
 * Shows a redemption code as a text label plus a barcode image drawn with ZXing. init sets the
 * label at once but puts off encoding until the first global layout pass, because the bitmap is
 * sized from the root layout's width and height. The format string chooses the ZXing format, and
 * EAN-13 codes are trimmed and shown with a computed check digit. The encoded matrix has its outer
 * margin stripped before BarcodeEncoder turns it into the image.
 */
package com.weldavik.app.view.rewards.redemption.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.weldavik.app.databinding.ViewUniqueBarCodeBinding
import com.weldavik.app.model.rewards.UniqueRedemptionCode

class UniqueRedemptionBarCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewUniqueBarCodeBinding =
        ViewUniqueBarCodeBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(item: UniqueRedemptionCode): UniqueRedemptionBarCodeView {
        // This is a var because the EAN-13 branch may shorten it before it is encoded.
        var code = item.code
        binding.barCodeText.text = code
        val multiFormatWriter = MultiFormatWriter()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so encoding happens only once and later
                // layout passes don't redraw the barcode.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val viewGroup = binding.root as ConstraintLayout
                // Any format string not listed here falls back to CODE_128.
                var format = when(item.format) {
                    "CODE_128" -> BarcodeFormat.CODE_128
                    "CODE_39" -> BarcodeFormat.CODE_39
                    "CODE_93" -> BarcodeFormat.CODE_93
                    "EAN8" -> BarcodeFormat.EAN_8
                    "EAN13" -> {
                        // ean13CheckDigit reads 12 characters, so it runs only on 12 or more.
                        // Longer codes are cut to 12 digits, and the label shows those plus the
                        // computed check digit.
                        if (code.length >= 13) { code = code.substring(0, 12) }
                        if (code.length >= 12) binding.barCodeText.text = ean13CheckDigit(code)
                        BarcodeFormat.EAN_13
                    }
                    "ITF" -> BarcodeFormat.ITF
                    "UPC_E" -> BarcodeFormat.UPC_E
                    else -> BarcodeFormat.CODE_128
                }
                // A code the chosen format can't encode, for example letters under EAN or the
                // wrong length, is logged and leaves the image empty.
                try {
                    val bitMatrix = multiFormatWriter.encode(code, format, viewGroup.width, viewGroup.height)
                    val barcodeEncoder = BarcodeEncoder()
                    val bitmap = barcodeEncoder.createBitmap(deletePadding(bitMatrix))
                    binding.barCodeImage.setImageBitmap(bitmap)
                } catch (e: WriterException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }
        })
        return this
    }

    // Appends the EAN-13 check digit computed from the first 12 digits
    private fun ean13CheckDigit(barcode: String): String {
        var sum = 0
        for (ii in 0 until 12) {
            // The weights alternate 1, 3, 1, 3 starting with the first digit. For 400638133393 the
            // weighted sum is 89.
            sum += Character.getNumericValue(barcode[ii]) * if (ii % 2 == 0) 1 else 3
        }
        // For a sum of 89, (10 - 9) % 10 = 1, so the result is 4006381333931. The outer % 10 turns
        // a sum ending in 0 into digit 0 rather than 10.
        val checkDigit = (10 - sum % 10) % 10
        return barcode + checkDigit
    }

    // Copies the barcode's enclosing rectangle into a smaller matrix, dropping the surrounding margin
    private fun deletePadding(source: BitMatrix): BitMatrix {
        // ZXing returns the rectangle as left, top, width, height of the set modules.
        val rec: IntArray = source.enclosingRectangle
        // The result is 2 larger in each direction, and every copied pixel is shifted by 2. That
        // leaves a 2-pixel blank strip on the left and top only. For rectangle [10, 5, 100, 40],
        // the new matrix is 102 by 42, and source (10, 5) lands at (2, 2).
        val resWidth = rec[2] + 2
        val resHeight = rec[3] + 2
        val resMatrix = BitMatrix(resWidth, resHeight)
        resMatrix.clear()
        for (i in 2 until resWidth) {
            for (j in 2 until resHeight) {
                try {
                    if (source.get(rec[0] + i - 2, rec[1] + j - 2)) {
                        resMatrix.set(i, j)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // An out-of-range read stops copying the rest of the current column; the next
                    // column is still copied.
                    break
                }
            }
        }
        return resMatrix
    }

}
