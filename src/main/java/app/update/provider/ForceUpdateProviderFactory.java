package app.update.provider;

import app.overlay.permission.AppInfo;
import app.support.RemoteLicenseConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new provider on each get call, each registering its own license listener.
 */
public final class ForceUpdateProviderFactory implements Factory<ForceUpdateProvider> {

    public final Provider<RemoteLicenseConfig> licenseConfigProvider;
    public final Provider<AppInfo> appInfoProvider;

    public ForceUpdateProviderFactory(Provider<RemoteLicenseConfig> licenseConfigProvider, Provider<AppInfo> appInfoProvider) {
        this.licenseConfigProvider = licenseConfigProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public ForceUpdateProvider get() {
        return new ForceUpdateProvider(licenseConfigProvider.get(), appInfoProvider.get());
    }
}
