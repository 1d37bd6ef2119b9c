package app.settings.store;

import android.content.SharedPreferences;

import app.analytics.FirebaseEventLogger;
import app.analytics.PreferenceChangeDispatcher;
import app.settings.PreferenceKeys;

/**
 * Preference dispatcher that hands the current mode from its preference keys
 * to the event logger when saved.
 */
public class SettingsSaver extends PreferenceChangeDispatcher {

    public final PreferenceKeys settings;
    public final FirebaseEventLogger editor;

    /**
     * The preferences go to the parent dispatcher; settings supply the mode and editor records it.
     */
    public SettingsSaver(SharedPreferences prefs,
                         PreferenceKeys settings,
                         FirebaseEventLogger editor) {
        super(prefs);
        this.settings = settings;
        this.editor = editor;
        runnables.put(settings.modeKey, this::save);
    }

    /**
     * Reports the current mode once at startup; later changes of the mode preference are reported
     * through the runnable registered in the constructor.
     */
    public void enableDeferredAnalyticsEvent() {
        save();
    }

    /**
     * Only the mode is pushed to the logger; other preference keys are not forwarded here.
     */
    public void save() {
        editor.setModeProperty(settings.getMode());
    }
}
