// Stand-in for the Zenvoto SDK's inbox message (not served): receivedAt in seconds. Called members only.
package com.zenvoto.mobileengage.api.inbox

import com.zenvoto.mobileengage.api.action.ActionModel

data class Message(
    val id: String,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val receivedAt: Long,
    val actions: List<ActionModel>?,
    val tags: List<String>?
)
