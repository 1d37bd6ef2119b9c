/*
 * Dagger factory that constructs a new OrientationMonitor on every get() call from the Context its
 * provider supplies, so no two callers share a monitor.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.overlay.permission.OrientationMonitor;

public final class OrientationMonitorFactory implements Factory<OrientationMonitor> {
    public final Provider<Context> contextProvider;

    public OrientationMonitorFactory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public OrientationMonitor get() {
        Context context = contextProvider.get();
        OrientationMonitor monitor = new OrientationMonitor(context);
        Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
        return monitor;
    }
}
