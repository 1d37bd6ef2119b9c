package app.license.factory

import preferences.PreferencesRepository

/**
 * Holds one PreferencesRepository so callers can receive it as a single dependency.
 */
class PreferencesHolder constructor (
    val preferencesRepository: PreferencesRepository
)
