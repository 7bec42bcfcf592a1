package push

/**
 * The "ems" JSON of a push notification's payload: the link that the notification opens.
 */
data class PushPayload(val link: String? = null)
