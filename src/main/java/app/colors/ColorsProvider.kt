package app.colors

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.weldavik.app.R

/**
 * The app's theme colours as the views read them (the refresh spinner, the shadow cards), resolved
 * once from the colour resources. WidgetsModule registers it.
 */
class ColorsProvider(context: Context) {
    val brand: Int = ContextCompat.getColor(context, R.color.brand)
    val element: Int = ContextCompat.getColor(context, R.color.element)
    val MBFlowerShadowColor: Int = ContextCompat.getColor(context, R.color.mb_flower_shadow)
    val transparent: Int = Color.TRANSPARENT
}
