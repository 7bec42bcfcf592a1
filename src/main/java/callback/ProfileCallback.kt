package callback

/**
 * The host of the profile screen: ProfileActivity implements it; the profile's answered-question
 * rows open the one-question editor through it.
 */
interface ProfileCallback {
    fun showBottomSheet(id: Int, headline: String?)
}
