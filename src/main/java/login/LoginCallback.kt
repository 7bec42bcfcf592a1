package login

/**
 * Logged in: RegisterActivity closes the flow and home refreshes.
 */
interface LoginCallback {
    fun finishWithRefresh()
}
