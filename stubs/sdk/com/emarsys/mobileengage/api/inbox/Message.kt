// Stand-in for the Emarsys SDK's inbox message (not served): receivedAt in seconds. Called members only.
package com.emarsys.mobileengage.api.inbox

import com.emarsys.mobileengage.api.action.ActionModel

data class Message(
    val id: String,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val receivedAt: Long,
    val actions: List<ActionModel>?,
    val tags: List<String>?
)
