/*
 * Dagger factory that returns a new CrashlyticsLogger from each get(). A null module makes get()
 * throw NullPointerException before anything is built.
 */
package app.di.factories;

import app.overlay.permission.CrashlyticsLogger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CrashLoggerFactory implements Factory {
    public final AppModule module;

    public CrashLoggerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        CrashlyticsLogger logger = new CrashlyticsLogger();
        Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable @Provides method");
        return logger;
    }
}
