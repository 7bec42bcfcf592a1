/*
 * Applies the given app language to the session through setLanguage.
 */
package app.viewmodel

import app.nav.AppLanguage

private suspend fun SessionViewModel.applyGuestFlow(it: AppLanguage) {
    setLanguage(it)
}
