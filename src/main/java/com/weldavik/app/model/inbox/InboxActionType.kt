/*
 * Inbox action kinds, matched by Gson through the serialized name or by fromString through value.
 */
package com.weldavik.app.model.inbox

import com.google.gson.annotations.SerializedName

enum class InboxActionType(val value: String) {
    @SerializedName("DeepLink") DEEPLINK("DeepLink"),
    @SerializedName("ExternalUrl") EXTERNAL("ExternalUrl"),
    @SerializedName("none") NONE("none");
  
    companion object {
        fun fromString(value: String): InboxActionType {
            return InboxActionType.values().find {
                // Exact, case-sensitive match; anything unmatched becomes NONE.
                it.value == value
            } ?: NONE
        }
    }
}
