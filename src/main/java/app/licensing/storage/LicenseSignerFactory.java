/*
 * Dagger factory that builds a new LicenseSigner on each get() around the Context from its
 * provider, which the signer uses to read the device ID.
 */
package app.licensing.storage;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LicenseSignerFactory implements Factory<LicenseSigner> {
    public final Provider<Context> contextProvider;
    public LicenseSignerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    @Override
    public LicenseSigner get() {
        return new LicenseSigner(
                contextProvider.get());
    }
}
