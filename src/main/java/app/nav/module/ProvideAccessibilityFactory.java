package app.nav.module;

import app.analytics.FirebaseEventLogger;
import d.a.b.accessibility.AccessibilitySupport;
import app.input.gesture.GestureMapper;
import d.a.b.injection.ActionQueue;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped factory: each get() builds a new GestureMapper and pulls a value from each of the three
 * providers.
 */
public final class ProvideAccessibilityFactory implements Factory<GestureMapper> {

    public final Provider<ActionQueue> executorProvider;

    public final Provider<FirebaseEventLogger> trackerProvider;

    public final Provider<AccessibilitySupport> accessibilityProvider;

    public final InputModule module;

    public ProvideAccessibilityFactory(InputModule module,
                                       Provider<ActionQueue> executorProvider,
                                       Provider<FirebaseEventLogger> trackerProvider,
                                       Provider<AccessibilitySupport> accessibilityProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.trackerProvider = trackerProvider;
        this.accessibilityProvider = accessibilityProvider;
    }

    @Override
    public GestureMapper get() {
        GestureMapper mapper = new GestureMapper(executorProvider.get(), trackerProvider.get(), accessibilityProvider.get());
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
