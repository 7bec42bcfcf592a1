package formatting

import com.weldavik.app.formatter.CurrencyFormatter

/** A point amount with thousands separators, e.g. 12,800. */
fun Int.formatPoints(): String = String.format(java.util.Locale.ENGLISH, "%,d", this)

/** A price as the app's currency formatter writes it, e.g. $1,234.5. */
fun Float.formatPrice(): String = CurrencyFormatter().format(toDouble())
