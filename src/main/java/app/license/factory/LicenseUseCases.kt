package app.license.factory

import app.license.key.Product
import preferences.PreferencesRepository

/**
 * Gives the purchased product while the user has not yet been told about the purchase, else null.
 */
class LicenseUseCases (
    private val repository: PreferencesRepository,
    private val getLicenseInfo: LicenseQueries
) {
    operator fun invoke(): Product? =
        if (!repository.enabled) getLicenseInfo.getPurchasedLicense() else null
}
