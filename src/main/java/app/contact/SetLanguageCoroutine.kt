/*
 * Maps the app language to a locale code and sends it to the API.
 */
package app.contact

import app.api.AppApi
import app.nav.AppLanguage

class SetLanguageCoroutine(
    private val repository: AuthRepository,
    private val locale: AppLanguage,
) {
    suspend fun execute(): Result<AppApi.Response.Success> {
        // The when is exhaustive, so adding an AppLanguage value requires a code here.
        val language = when (locale) {
            AppLanguage.TRADITIONAL_CHINESE -> "zh-hk"
            AppLanguage.SIMPLIFIED_CHINESE -> "zh-cn"
            AppLanguage.ENGLISH -> "en"
        }

        return repository.appApi.get().updateLanguage(language)
    }
}
