/*
 * Builds a new AdManager on every get() from the context, the ad settings pair and the license
 * holder that the providers return at call time. Each call therefore runs SDK initialization and
 * the AdManager's own ad request decision.
 */
package app.ads;

import android.content.Context;

import app.model.Pair;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdManagerFactory implements Factory<AdManager> {
    public final Provider<Context> contextProvider;
    public final Provider<Pair> adConfigProvider;
    public final Provider<LicenseStatusHolder> statusProvider;

    public AdManagerFactory(Provider<Context> contextProvider, Provider<Pair> adConfigProvider, Provider<LicenseStatusHolder> statusProvider) {
        this.contextProvider = contextProvider;
        this.adConfigProvider = adConfigProvider;
        this.statusProvider = statusProvider;
    }

    @Override
    public AdManager get() {
        // The license state is read when AdManager builds its ad, so it reflects the holder as
        // supplied by this call.
        return new AdManager(contextProvider.get(), adConfigProvider.get(), statusProvider.get());
    }
}
