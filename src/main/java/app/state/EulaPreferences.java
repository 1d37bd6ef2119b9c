package app.state;

import android.content.SharedPreferences;

import app.core.main.prefs.AppSettings;

/** Preferences and persistent flags of the EULA */
public class EulaPreferences {
    /** Version and text of a EULA */
    public static class EulaConfig {
        public final int version;
        public final CharSequence text;

        public EulaConfig(int version, CharSequence text) {
            this.version = version;
            this.text = text;
        }
    }

    /**
     * Text is copied from the config; the version is only used to build the preference key.
     */
    public final CharSequence text;
    public final AppSettings settings;
    public final String prefKey;

    public EulaPreferences(EulaConfig config, AppSettings settings) {
        this.text = config.text;
        this.settings = settings;
        // One key per EULA version, so accepting version 3 stores "eula_3" and leaves earlier
        // acceptances untouched.
        this.prefKey = "eula_" + config.version;
    }

    public void setAccepted(boolean accepted) {
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putBoolean(prefKey, accepted);
        // apply writes asynchronously; the value is visible in memory at once but may not be on
        // disk yet.
        editor.apply();
    }
}
