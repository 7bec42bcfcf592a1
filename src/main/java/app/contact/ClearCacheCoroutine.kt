/*
 * Fetches the referee terms through the repository's app API on each call.
 */
package app.contact

class ClearCacheCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().getRefereeTerms()
}
