/*
 * Fetches the referrer terms through the repository's app API on each call.
 */
package app.contact

class LoadSettingsCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().getReferrerTerms()
}
