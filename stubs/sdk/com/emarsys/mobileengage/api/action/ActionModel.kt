// Stand-in for the Emarsys SDK's message actions (not served). Called members only.
package com.emarsys.mobileengage.api.action

abstract class ActionModel {
    abstract val id: String
}

/** An action that the app handles itself: its name and payload come from the message. */
data class AppEventActionModel(
    override val id: String,
    val title: String,
    val name: String,
    val payload: Map<String, Any>?
) : ActionModel()
