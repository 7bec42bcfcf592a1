/*
 * Maps question-style strings to their enum constants.
 */
package com.weldavik.app.model.enums

import androidx.annotation.Keep

@Keep
enum class QuestionStyle(val value: String) {
    FULL_WIDTH("full_width"),
    NORMAL("unknown");

    companion object {
        /**
         * Any string other than "full_width" maps to NORMAL, including "unknown" itself.
         */
        fun fromValue(value: String) = QuestionStyle.values().firstOrNull { it.value == value } ?: QuestionStyle.NORMAL
    }
}
