/*
 * Calls logout on the repository's app API and returns its result.
 */
package app.contact

class ResetCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().logout()
}
