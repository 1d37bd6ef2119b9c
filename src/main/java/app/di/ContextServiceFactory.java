package app.di;

import android.content.Context;

import d.c.b.b.b.i.j_2;

import app.overlay.permission.OrientationMonitor;

/**
 * Builds a new OrientationMonitor from the provided Context on every call.
 */
public final class ContextServiceFactory implements h.a.b {
    public final j.a.a<Context> contextProvider;

    public ContextServiceFactory(j.a.a<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public OrientationMonitor get() {
        Context context = contextProvider.get();
        OrientationMonitor monitor = new OrientationMonitor(context);
        j_2.A(monitor, "Cannot return null from a non-@Nullable @Provides method");
        return monitor;
    }
}
