/*
 * Creates a new InputDeviceMonitor on each get() from a Context and a DeviceFilter, both resolved
 * at call time.
 */
package app.nav.module;

import android.content.Context;

import app.engine.device.InputDeviceMonitor;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideInputDeviceMonitorFactory implements Factory<InputDeviceMonitor> {

    public final Provider<Context> contextProvider;

    public final Provider<InputDeviceMonitor.DeviceFilter> filterProvider;

    public final NetworkModule module;

    public ProvideInputDeviceMonitorFactory(NetworkModule module,
                                            Provider<Context> contextProvider,
                                            Provider<InputDeviceMonitor.DeviceFilter> filterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.filterProvider = filterProvider;
    }

    @Override
    public InputDeviceMonitor get() {
        // The context is fetched before the filter. If either provider throws, no monitor is
        // constructed.
        InputDeviceMonitor monitor = new InputDeviceMonitor(contextProvider.get(), filterProvider.get());
        Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
        return monitor;
    }
}
