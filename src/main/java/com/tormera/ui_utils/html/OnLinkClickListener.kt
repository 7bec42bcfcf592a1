package com.tormera.ui_utils.html

/** Told the href and target of a link that ListTagHandler made clickable. */
interface OnLinkClickListener {
    fun onLinkClicked(link: String, target: String)
}
