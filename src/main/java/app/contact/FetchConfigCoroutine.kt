/*
 * Fetches the disclaimer through the repository's app API on each call.
 */
package app.contact

class FetchConfigCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().getDisclaimer()
}
