// Stand-in for Dimezis' BlurView (a view renderer, not served by the registries): a FrameLayout that
// shows its children as they are, without blurring what lies behind it. Called members only.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The blur settings the app gives; kept, and drawn with no blur. */
    class BlurViewFacade internal constructor(val root: ViewGroup) {
        var algorithm: BlurAlgorithm? = null
        var radius = 0f
        var autoUpdate = false
        var enabled = true

        fun setBlurAlgorithm(algorithm: BlurAlgorithm) = apply { this.algorithm = algorithm }
        fun setBlurRadius(radius: Float) = apply { this.radius = radius }
        fun setBlurAutoUpdate(enabled: Boolean) = apply { autoUpdate = enabled }
        fun setHasFixedTransformationMatrix(fixed: Boolean) = this
        fun setBlurEnabled(enabled: Boolean) = apply { this.enabled = enabled }
    }

    var facade: BlurViewFacade? = null
        private set

    fun setupWith(rootView: ViewGroup): BlurViewFacade = BlurViewFacade(rootView).also { facade = it }
}
