package app.licensing.storage;

import android.content.SharedPreferences;

import h.a.b;
import j.a.a;

public final class LicenseStoreFactory implements b {

    public final a<SharedPreferences> preferencesProvider;
    public final a<LicenseSigner> signerProvider;

    public LicenseStoreFactory(a<SharedPreferences> preferencesProvider,
                               a<LicenseSigner> signerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.signerProvider = signerProvider;
    }

    @Override
    public Object get() {
        return new LicenseStore(
                preferencesProvider.get(),
                signerProvider.get()
        );
    }
}
