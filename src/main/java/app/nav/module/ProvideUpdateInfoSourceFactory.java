/*
 * Passes the ForceUpdateProvider from the injected provider through unchanged, adding only a null
 * check. This binding therefore creates nothing and inherits that provider's caching.
 */
package app.nav.module;

import app.update.provider.ForceUpdateProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideUpdateInfoSourceFactory implements Factory<ForceUpdateProvider> {

    public final NetworkModule module;

    public final Provider<ForceUpdateProvider> firebaseDataSourceProvider;

    public ProvideUpdateInfoSourceFactory(NetworkModule module,
                                          Provider<ForceUpdateProvider> firebaseDataSourceProvider) {
        this.module = module;
        this.firebaseDataSourceProvider = firebaseDataSourceProvider;
    }

    @Override
    public ForceUpdateProvider get() {
        ForceUpdateProvider provider = firebaseDataSourceProvider.get();
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
