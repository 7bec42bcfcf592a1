package common

/** What BadgesFragment asks of its host: to be the badges screen's activity. */
interface BadgesFragmentCallback

/** What the badges login prompt asks of its host: open the sign-in or the registration. */
interface LoginCallback {
    fun showLogin()

    fun showRegister()
}
