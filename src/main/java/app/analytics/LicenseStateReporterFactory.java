package app.analytics;

import app.licensing.setup.TrialController;
import app.license.factory.LicenseQueries;
import app.license.check.LicenseChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new reporter, which adds another state listener to the checker, so repeated
 * calls give repeated reports.
 */
public final class LicenseStateReporterFactory implements Factory<LicenseStateReporter> {
    public final Provider<LicenseChecker> licenseProvider;
    public final Provider<LicenseQueries> holderProvider;
    public final Provider<TrialController> settingsProvider;
    public final Provider<FirebaseEventLogger> analyticsProvider;

    public LicenseStateReporterFactory(Provider<LicenseChecker> licenseProvider, Provider<LicenseQueries> holderProvider, Provider<TrialController> settingsProvider, Provider<FirebaseEventLogger> analyticsProvider) {
        this.licenseProvider = licenseProvider;
        this.holderProvider = holderProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public LicenseStateReporter get() {
        return new LicenseStateReporter(licenseProvider.get(), holderProvider.get(), settingsProvider.get(), analyticsProvider.get());
    }
}
