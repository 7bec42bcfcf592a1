// Stand-in for Dimezis' BlurView (a view renderer, not served): the blur algorithms the app names.
package eightbitlab.com.blurview

import android.content.Context

interface BlurAlgorithm

/** The RenderScript blur; the stand-in BlurView draws without it. */
class RenderScriptBlur(val context: Context) : BlurAlgorithm
