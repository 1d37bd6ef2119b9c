/*
 * Dagger factory that hands out the AccessibilityHub stored in the holder's
 * accessibilityServiceExt field, throwing NullPointerException if that field is null when get()
 * runs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import d.a.b.accessibility.AccessibilityHub;

public final class ServiceExtFactory implements Factory<AccessibilityHub> {
    public final AccessibilityServiceHolder module;

    public ServiceExtFactory(AccessibilityServiceHolder module) {

        this.module = module;
    }

    @Override
    public AccessibilityHub get() {
        AccessibilityHub serviceExt = module.accessibilityServiceExt;
        Preconditions.checkNotNull(serviceExt, "Cannot return null from a non-@Nullable @Provides method");
        return serviceExt;
    }
}
