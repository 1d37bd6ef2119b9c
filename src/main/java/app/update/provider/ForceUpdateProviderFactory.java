/*
 * Dagger factory that builds a ForceUpdateProvider from the two providers passed in.
 */
package app.update.provider;

import app.overlay.permission.AppInfo;
import app.support.RemoteLicenseConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForceUpdateProviderFactory implements Factory<ForceUpdateProvider> {

    public final Provider<RemoteLicenseConfig> settingsProvider;
    public final Provider<AppInfo> deviceInfoProvider;

    public ForceUpdateProviderFactory(Provider<RemoteLicenseConfig> settingsProvider, Provider<AppInfo> deviceInfoProvider) {
        this.settingsProvider = settingsProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public ForceUpdateProvider get() {
        // Each call builds a new provider, and each provider adds another listener to the
        // RemoteLicenseConfig it receives, so repeated calls register repeated listeners.
        return new ForceUpdateProvider(settingsProvider.get(), deviceInfoProvider.get());
    }
}
