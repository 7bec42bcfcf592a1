// Stand-in for the mylhyl zxing scanner's completion callback (see ScannerView): the scan's raw and
// parsed results and the barcode image (none here).
package com.mylhyl.zxing.scanner

import android.graphics.Bitmap
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult

interface OnScannerCompletionListener {
    fun onScannerCompletion(rawResult: Result?, parsedResult: ParsedResult?, barcode: Bitmap?)
}
