/*
 * Dagger factory that returns a new SettingsListener, an empty EngineMarker, from each get(). A
 * null module throws NullPointerException first.
 */
package app.di.factories;

import app.ui.settings2.SettingsListener;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SettingsListenerFactory implements Factory {
    public final AppModule module;

    public SettingsListenerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        SettingsListener listener = new SettingsListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
