/*
 * Creates a new GestureMapper on each get() from an ActionQueue, a FirebaseEventLogger and an
 * AccessibilitySupport, each pulled from its provider at call time.
 */
package app.nav.module;

import app.analytics.FirebaseEventLogger;
import d.a.b.accessibility.AccessibilitySupport;
import app.input.gesture.GestureMapper;
import d.a.b.injection.ActionQueue;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideGestureMapperFactory implements Factory<GestureMapper> {

    public final Provider<ActionQueue> actionQueueProvider;

    public final Provider<FirebaseEventLogger> eventLoggerProvider;

    public final Provider<AccessibilitySupport> accessibilityProvider;

    public final InputModule module;

    public ProvideGestureMapperFactory(InputModule module,
                                       Provider<ActionQueue> actionQueueProvider,
                                       Provider<FirebaseEventLogger> eventLoggerProvider,
                                       Provider<AccessibilitySupport> accessibilityProvider) {
        this.module = module;
        this.actionQueueProvider = actionQueueProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.accessibilityProvider = accessibilityProvider;
    }

    @Override
    public GestureMapper get() {
        // Arguments are fetched left to right: action queue, then event logger, then accessibility
        // support. If one provider throws, the later ones are not asked and no mapper is built.
        GestureMapper mapper = new GestureMapper(actionQueueProvider.get(), eventLoggerProvider.get(), accessibilityProvider.get());
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
