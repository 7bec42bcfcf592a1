/*
 * Fetches the privacy policy through the repository's app API on each call.
 */
package app.contact

class LoadUserCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().getPrivacyPolicy()
}
