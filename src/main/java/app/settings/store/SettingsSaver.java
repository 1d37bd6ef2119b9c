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
    public final FirebaseEventLogger eventLogger;

    /**
     * The preferences go to the parent dispatcher; settings supply the mode and eventLogger records it.
     */
    public SettingsSaver(SharedPreferences prefs,
                         PreferenceKeys settings,
                         FirebaseEventLogger eventLogger) {
        super(prefs);
        this.settings = settings;
        this.eventLogger = eventLogger;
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
        eventLogger.setModeProperty(settings.getMode());
    }
}
