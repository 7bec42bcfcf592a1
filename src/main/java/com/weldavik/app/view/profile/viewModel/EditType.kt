/*
 * Enumerates three edit kinds, NAME, EMAIL and PASSWORD, kept from shrinking.
 */
package com.weldavik.app.view.profile.viewModel

import androidx.annotation.Keep

@Keep
enum class EditType {
    NAME, EMAIL, PASSWORD
}
