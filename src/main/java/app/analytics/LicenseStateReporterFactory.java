/*
 * Builds a new LicenseStateReporter on each get() from four providers. Because that constructor
 * registers a state listener on the checker and sets the trial host, creating a reporter has
 * lasting side effects, not just a new object.
 */
package app.analytics;

import app.licensing.setup.TrialController;
import app.license.factory.LicenseQueries;
import app.license.check.LicenseChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LicenseStateReporterFactory implements Factory<LicenseStateReporter> {
    public final Provider<LicenseChecker> licenseCheckerProvider;
    public final Provider<LicenseQueries> licenseQueriesProvider;
    public final Provider<TrialController> trialControllerProvider;
    public final Provider<FirebaseEventLogger> analyticsProvider;

    public LicenseStateReporterFactory(Provider<LicenseChecker> licenseCheckerProvider, Provider<LicenseQueries> licenseQueriesProvider, Provider<TrialController> trialControllerProvider, Provider<FirebaseEventLogger> analyticsProvider) {
        this.licenseCheckerProvider = licenseCheckerProvider;
        this.licenseQueriesProvider = licenseQueriesProvider;
        this.trialControllerProvider = trialControllerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public LicenseStateReporter get() {
        // Each call registers one more listener, so after n calls against the same checker each
        // state change sets the user property n times. The trial host is reassigned to the latest
        // logger.
        return new LicenseStateReporter(licenseCheckerProvider.get(), licenseQueriesProvider.get(), trialControllerProvider.get(), analyticsProvider.get());
    }
}
