package app.licensing.manager;

import app.licensing.storage.LicenseStore;
import app.support.RemoteLicenseConfig;
import h.a.b;
import j.a.a;

public final class CountdownTimerFactory implements b {
    public final a<LicenseStore> storeProvider;
    public final a<RemoteLicenseConfig> timeProvider;
    public CountdownTimerFactory(a<LicenseStore> storeProvider, a<RemoteLicenseConfig> timeProvider) {
        this.storeProvider = storeProvider;
        this.timeProvider = timeProvider;
    }
    @Override
    public Object get() {
        return new CountdownTimer(this.storeProvider.get(), this.timeProvider.get());
    }
}
