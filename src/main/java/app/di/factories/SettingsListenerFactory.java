package app.di.factories;

import app.ui.settings2.SettingsListener;

import d.c.b.b.b.i.j_2;

import h.a.Factory;

/**
 * Provider for a new SettingsListener on every call; the module is checked for null but never
 * used.
 */
public final class SettingsListenerFactory implements Factory {
    public final ModuleHolder module;

    public SettingsListenerFactory(ModuleHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        SettingsListener customEngine = new SettingsListener();
        // Rejects a null result before it is handed out.
        j_2.A(customEngine, "Cannot return null from a non-@Nullable @Provides method");
        return customEngine;
    }
}
