/*
 * Fetches the unread status through the repository's app API on each call.
 */
package app.contact

class LoadSessionCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().getUnreadStatus()
}
