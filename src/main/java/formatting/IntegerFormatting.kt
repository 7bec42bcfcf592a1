package formatting

/** An integer with thousands separators, e.g. 12,800 (the progress and redemption widgets' amounts). */
fun formatInteger(value: Int): String = value.formatPoints()
