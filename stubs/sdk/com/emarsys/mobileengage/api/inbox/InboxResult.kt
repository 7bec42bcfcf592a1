// Stand-in for the Emarsys SDK's inbox result (not served). Called members only.
package com.emarsys.mobileengage.api.inbox

data class InboxResult(val messages: List<Message>?)
