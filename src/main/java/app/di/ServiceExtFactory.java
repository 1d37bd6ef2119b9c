package app.di;

import d.c.b.b.b.i.j_2;

import d.a.b.accessibility.AccessibilityHub;

/**
 * Provides the hub stored on the module.
 */
public final class ServiceExtFactory implements h.a.b {
    public final AccessibilityServiceHolder module;

    public ServiceExtFactory(AccessibilityServiceHolder module) {

        this.module = module;
    }

    @Override
    public AccessibilityHub get() {
        AccessibilityHub serviceExt = module.accessibilityServiceExt;
        // The module field may be unset; the check turns that into an immediate failure.
        j_2.A(serviceExt, "Cannot return null from a non-@Nullable @Provides method");
        return serviceExt;
    }
}
