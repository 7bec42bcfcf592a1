package registration

/**
 * RegisterActivity's side of the portal: leaving the flow closes it and refreshes home.
 */
interface PortalCallback {
    fun finishWithRefresh()
}
