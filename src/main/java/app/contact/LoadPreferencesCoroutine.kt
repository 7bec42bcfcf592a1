/*
 * Fetches the profile through the repository's app API on each call.
 */
package app.contact

class LoadPreferencesCoroutine(
    private val repository: AuthRepository
) {
    suspend fun execute() = repository.appApi.get().getProfile()
}
