/*
 * Dagger factory that creates nothing: each get() returns whatever object the a11yServiceLifecycle
 * field of the provided AccessibilityHub holds at call time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import d.a.b.accessibility.A11yServiceLifecycle;
import d.a.b.accessibility.AccessibilityHub;

public final class LifecycleFactory implements Factory<A11yServiceLifecycle> {
    public final AccessibilityServiceHolder module;

    public final Provider<AccessibilityHub> serviceExtProvider;

    public LifecycleFactory(AccessibilityServiceHolder module, Provider<AccessibilityHub> serviceExtProvider) {

        this.module = module;
        this.serviceExtProvider = serviceExtProvider;
    }

    @Override
    public A11yServiceLifecycle get() {
        AccessibilityHub serviceExt = serviceExtProvider.get();
        A11yServiceLifecycle lifecycle = serviceExt.a11yServiceLifecycle;
        // Throws NullPointerException with this message if the hub's lifecycle field is still null
        // when get() runs.
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
