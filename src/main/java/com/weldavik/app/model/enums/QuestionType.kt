/*
 * Parses question type strings with case-sensitive matching, so null, "OPTION_SINGLE" or any other
 * unmatched value yields UNKNOWN.
 */
package com.weldavik.app.model.enums

enum class QuestionType(val value: String) {
    OPTION_SINGLE("option_single"),
    OPTION_MULTIPLE("option_multiple"),
    SELECT_SINGLE("select_single"),
    SELECT_2_LAYERS("select_2_layers"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(value: String?) = QuestionType.values().find { it.value == value } ?: UNKNOWN
    }
}
