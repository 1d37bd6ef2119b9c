package app.license.factory

import preferences.PreferencesRepository

/**
 * Marks the purchase as notified in the PreferencesRepository it holds when invoked.
 */
class PreferencesHolder constructor (
    val preferencesRepository: PreferencesRepository
) {
    operator fun invoke() {
        preferencesRepository.enabled = true
    }
}
