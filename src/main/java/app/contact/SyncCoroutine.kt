/*
 * Fetches the terms and conditions through the repository's app API on each call.
 */
package app.contact

class SyncCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().getTermsAndConditions()
}
