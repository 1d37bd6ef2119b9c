/*
 * Wraps a LicenseChecker so AdManager can read its current state through the licenseInfo field.
 */
package app.ads;

import app.license.check.LicenseChecker;

public class LicenseStatusHolder {
    // Member variables
    public final LicenseChecker licenseInfo;

    public LicenseStatusHolder(LicenseChecker licenseInfo) {
        this.licenseInfo = licenseInfo;
    }
}
