package deeplink

/**
 * Opens the screen that a link of the app's domain names; false when the link is not one.
 */
interface DeepLinkHandler {
    fun handleDeepLink(hyperLink: String): Boolean
}
