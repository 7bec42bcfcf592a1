/*
 * Maps form field names to InputFieldKey constants by exact match, falling back to NONE.
 */
package com.weldavik.app.model.enums.error

enum class InputFieldKey (val value: String) {
    /* Register / Update Profile Field */
    COUNTRY_CODE("area_code"),
    MOBILE_NUMBER("mobile"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    EMAIL("email"),
    PASSWORD("password"),
    CONFIRM_PASSWORD("confirm_password"),
    REFERRAL_CODE("referral_code"),
    REFERRAL_MOBILE("referral_mobile"),
    NONE("none");

    companion object {
        fun fromString(value: String): InputFieldKey {
            return values().firstOrNull { it.value == value } ?: NONE
        }

        /**
         * Keeps order and size, turning unknown names into NONE; a null list gives an empty list.
         */
        fun fromStrings(values: List<String>?): List<InputFieldKey> =
                values?.map { fromString(it) } ?: listOf()
    }
}
