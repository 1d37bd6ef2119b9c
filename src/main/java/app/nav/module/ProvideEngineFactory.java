/*
 * Creates a new Engine on each get(), passing it the crash logger resolved at that moment. Whether
 * callers share one Engine depends on how this factory is wrapped.
 */
package app.nav.module;

import app.engine.Engine;
import app.overlay.permission.CrashLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideEngineFactory implements Factory<Engine> {

    public final Provider<CrashLogger> crashLoggerProvider;

    public final NetworkModule module;

    public ProvideEngineFactory(NetworkModule module,
                                Provider<CrashLogger> crashLoggerProvider) {
        this.module = module;
        this.crashLoggerProvider = crashLoggerProvider;
    }

    @Override
    public Engine get() {
        Engine engine = new Engine(crashLoggerProvider.get());
        Preconditions.checkNotNull(engine, "Cannot return null from a non-@Nullable @Provides method");
        return engine;
    }
}
