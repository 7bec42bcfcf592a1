// Stand-in for the Zoomage library's zoomable image view, which no registry serves. The app shows
// an image in it (ReceiptImagePreviewFragment); this one is a plain image view without pinch zoom.
package com.jsibbold.zoomage

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ZoomageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /** The tap state its gesture listener (app.rules.TutorialGestureListener, kind 1) records. */
    @JvmField var doubleTapDetected = false
    @JvmField var singleTapDetected = false
}
