/*
 * Dagger factory that builds an AccessibilitySupport from the AccessibilityHub and CrashLogger it
 * takes from its two providers, asking each provider anew on every get() call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import d.a.b.accessibility.AccessibilityHub;
import d.a.b.accessibility.AccessibilitySupport;
import app.overlay.permission.CrashLogger;

public final class AccessibilitySupportFactory implements Factory<AccessibilitySupport> {
    public final AccessibilityServiceHolder module;

    public final Provider<AccessibilityHub> serviceExtProvider;

    public final Provider<CrashLogger> crashLoggerProvider;

    public AccessibilitySupportFactory(AccessibilityServiceHolder module,
                                 Provider<AccessibilityHub> serviceExtProvider,
                                 Provider<CrashLogger> crashLoggerProvider) {

        this.module = module;
        this.serviceExtProvider = serviceExtProvider;
        this.crashLoggerProvider = crashLoggerProvider;
    }

    @Override
    public AccessibilitySupport get() {
        AccessibilityHub serviceExt = serviceExtProvider.get();
        CrashLogger crashLogger = crashLoggerProvider.get();
        // Each call constructs a fresh instance, and this factory keeps none between calls, so two
        // get() calls give two separate objects.
        AccessibilitySupport support = new AccessibilitySupport(serviceExt, crashLogger);
        // A constructor result is never null, so this check always passes here.
        Preconditions.checkNotNull(support, "Cannot return null from a non-@Nullable @Provides method");
        return support;
    }
}
