// Stand-in for the mylhyl zxing scanner view (a camera device; the library is not served): a plain
// frame that reads no camera. scan(text) is the device's side: it hands a scanned QR code's text to
// the completion listener, decoded through ZXing's own Result and ResultParser, while the scanner
// runs (start/resume) and not while it is stopped or paused. Called members only.
package com.mylhyl.zxing.scanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.ResultParser

class ScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var listener: OnScannerCompletionListener? = null

    var isScanning = false
        private set

    fun setOnScannerCompletionListener(listener: OnScannerCompletionListener?) {
        this.listener = listener
    }

    fun start() {
        isScanning = true
    }

    fun stop() {
        isScanning = false
    }

    fun resume() = start()

    fun pause() = stop()

    /** The camera saw a code: delivered once, and the scanner pauses as a real one does after a hit. */
    fun scan(text: String): Boolean {
        if (!isScanning) return false
        isScanning = false
        val result = Result(text, text.toByteArray(), null, BarcodeFormat.QR_CODE)
        listener?.onScannerCompletion(result, ResultParser.parseResult(result), null)
        return true
    }
}
