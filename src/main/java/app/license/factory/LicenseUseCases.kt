package app.license.factory

import preferences.PreferencesRepository

/**
 * Holds the repository and queries together; it exposes no operations yet.
 */
class LicenseUseCases (
    private val repository: PreferencesRepository,
    private val getLicenseInfo: LicenseQueries
) {
}
