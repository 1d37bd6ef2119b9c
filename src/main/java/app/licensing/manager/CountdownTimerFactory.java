/*
 * Dagger factory that builds a new CountdownTimer on every get(), taking the LicenseStore and
 * RemoteLicenseConfig from their providers at that moment.
 */
package app.licensing.manager;

import app.licensing.storage.LicenseStore;
import app.support.RemoteLicenseConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountdownTimerFactory implements Factory<CountdownTimer> {
    public final Provider<LicenseStore> storeProvider;
    public final Provider<RemoteLicenseConfig> timeProvider;
    public CountdownTimerFactory(Provider<LicenseStore> storeProvider, Provider<RemoteLicenseConfig> timeProvider) {
        this.storeProvider = storeProvider;
        this.timeProvider = timeProvider;
    }
    @Override
    public CountdownTimer get() {
        // Each call constructs a separate timer that restores its own stored remaining time and
        // registers its own config listener.
        return new CountdownTimer(this.storeProvider.get(), this.timeProvider.get());
    }
}
