package com.weldavik.app.model.inbox

enum class InboxActionType(val value: String) {
    DEEPLINK("DeepLink"),
    EXTERNAL("ExternalUrl"),
    NONE("none");
  
    companion object {
        /**
         * Matching is exact and case-sensitive; any unknown string gives NONE, never null.
         */
        fun fromString(value: String): InboxActionType {
            return InboxActionType.values().find {
                it.value == value
            } ?: NONE
        }
    }
}
