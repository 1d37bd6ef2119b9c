/*
 * Subscribes to license state changes and turns each new state into the "is_paid_user" user
 * property. It also makes the analytics logger the trial controller's host. All of this work
 * happens in the constructor, and nothing is kept beyond what the listener captures.
 */
package app.analytics;

import app.licensing.setup.TrialController;
import app.license.factory.LicenseQueries;
import app.license.check.LicenseChecker;
import app.license.key.Product;

public class LicenseStateReporter {

    public LicenseStateReporter(LicenseChecker licenseChecker, LicenseQueries license,
                                TrialController trialController, FirebaseEventLogger analytics) {
        LicenseChecker.LicenseStatusListener listener = status -> reportLicenseState(analytics, license, status);
        licenseChecker.stateListeners.add(listener);
        trialController.host = analytics;
    }

    /**
     * The switch uses ordinals, so reordering the LicenseStatus constants changes the label each
     * state gets. Ordinals outside 0 to 4 set nothing.
     */
    public static void reportLicenseState(FirebaseEventLogger fa, LicenseQueries license, LicenseChecker status) {
        // Cases follow the declaration order of the license states
        switch (status.state.ordinal()) {
            case 0:
                fa.setPaidUserProperty("checking_license");
                break;
            case 1:
                fa.setPaidUserProperty("no_licensing");
                break;
            case 2:
                fa.setPaidUserProperty("timeout");
                break;
            case 3:
                fa.setPaidUserProperty("demo");
                break;
            case 4:
                // A null purchase and a subscription purchase both map to "subscription"; only a
                // non-subscription product is reported as "life-time".
                Product purchase = license.getPurchasedLicense();
                if (purchase != null && !purchase.isSubscription()) {
                    fa.setPaidUserProperty("life-time");
                } else {
                    fa.setPaidUserProperty("subscription");
                }
                break;
            default:
        }
    }


}
