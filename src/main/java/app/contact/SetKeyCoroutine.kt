/*
 * Sends the given key to the API as the player id update.
 */
package app.contact

class SetKeyCoroutine(
    private val repository: AuthRepository,
    private val key: String
) {
    suspend fun execute() = repository.appApi.get().updatePlayerId(key)
}
