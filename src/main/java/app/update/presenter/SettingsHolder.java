/*
 * Wraps one AppSettings instance so it can be handed on as a single dependency.
 */
package app.update.presenter;

import app.core.main.prefs.AppSettings;

public class SettingsHolder {

    public final AppSettings settings;

    public SettingsHolder(AppSettings settings) {
        this.settings = settings;
    }

}
