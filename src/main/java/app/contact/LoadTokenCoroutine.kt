/*
 * Calls loadApp on the repository's app API and returns its result.
 */
package app.contact

class LoadTokenCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().loadApp()
}
