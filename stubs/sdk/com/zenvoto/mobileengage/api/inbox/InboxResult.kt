// Stand-in for the Zenvoto SDK's inbox result (not served). Called members only.
package com.zenvoto.mobileengage.api.inbox

data class InboxResult(val messages: List<Message>?)
