package app.di;

import d.c.b.b.b.i.j_2;

import d.a.b.accessibility.AccessibilityHub;
import d.a.b.accessibility.AccessibilitySupport;
import app.overlay.permission.CrashLogger;

/**
 * Builds a new AccessibilitySupport from the hub and crash logger on every call.
 */
public final class ServiceGestureFactory implements h.a.b {
    public final AccessibilityServiceHolder module;

    public final j.a.a<AccessibilityHub> serviceExtProvider;

    public final j.a.a<CrashLogger> crashLoggerProvider;

    public ServiceGestureFactory(AccessibilityServiceHolder module,
                                 j.a.a<AccessibilityHub> serviceExtProvider,
                                 j.a.a<CrashLogger> crashLoggerProvider) {

        this.module = module;
        this.serviceExtProvider = serviceExtProvider;
        this.crashLoggerProvider = crashLoggerProvider;
    }

    @Override
    public AccessibilitySupport get() {
        // Both dependencies are pulled from their providers on every call, so each result may wrap
        // different instances.
        AccessibilityHub serviceExt = serviceExtProvider.get();
        CrashLogger crashLogger = crashLoggerProvider.get();
        AccessibilitySupport support = new AccessibilitySupport(serviceExt, crashLogger);
        j_2.A(support, "Cannot return null from a non-@Nullable @Provides method");
        return support;
    }
}
