/*
 * Looks up products in the license manager's current list, three by fixed id and one as the first
 * one marked purchased; each returns null when nothing matches.
 */
package app.license.factory

import app.licensing.manager.LicenseManager
import app.license.key.Product

class LicenseQueries (
    private val licenseManager: LicenseManager
) {

    fun getYearlySubscription(): Product? = licenseManager.licenseList.licenses.firstOrNull {
        it.id == "yearly_subscription"
    }

    fun getMonthlySubscription(): Product? = licenseManager.licenseList.licenses.firstOrNull {
        it.id == "monthly_subscription"
    }

    fun getLifetimeLicense(): Product? = licenseManager.licenseList.licenses.firstOrNull {
        it.id == "lifetime_license"
    }

    /**
     * The manager lists lifetime, then monthly, then yearly, so lifetime wins when several are
     * purchased.
     */
    fun getPurchasedLicense(): Product? = licenseManager.licenseList.licenses.firstOrNull {
        it.isPurchased
    }
}
