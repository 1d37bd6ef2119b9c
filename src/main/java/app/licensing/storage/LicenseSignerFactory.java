package app.licensing.storage;

import android.content.Context;

import h.a.b;
import j.a.a;

public final class LicenseSignerFactory implements b {
    public final a<Context> contextProvider;
    public LicenseSignerFactory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    @Override
    public Object get() {
        return new LicenseSigner(
                contextProvider.get());
    }
}
