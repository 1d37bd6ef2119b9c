/*
 * Dagger factory that builds a new LicenseStore on each get(), pairing the SharedPreferences and
 * LicenseSigner taken from their providers. A store reads back its own entries only when its
 * signer computes the same deviceId as the signer that wrote them.
 */
package app.licensing.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LicenseStoreFactory implements Factory<LicenseStore> {

    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<LicenseSigner> signerProvider;

    public LicenseStoreFactory(Provider<SharedPreferences> preferencesProvider,
                               Provider<LicenseSigner> signerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.signerProvider = signerProvider;
    }

    @Override
    public LicenseStore get() {
        return new LicenseStore(
                preferencesProvider.get(),
                signerProvider.get()
        );
    }
}
