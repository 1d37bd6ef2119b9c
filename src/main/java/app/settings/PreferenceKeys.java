/*
 * Builds the app's settings keys, defaults and a wait time from resources, after filling unset
 * preferences with the defaults declared in the preference XML. It also reads the stored mode both
 * as a number and as a mode name.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.zalnera.ease_touch.R;

import app.core.main.prefs.AppSettings;

public class PreferenceKeys extends AppSettings {
    public final String hapticFeedbackKey;
    public final String fourFingerKey;
    public final String defaultModeValue;
    public final int    waitTimeAfterDefault;
    public final boolean hapticFeedbackDefault;
    public final boolean fourFingerDefault;

    public PreferenceKeys(Context c, SharedPreferences sp) {
        super(c, sp);

        // With readAgain true, the XML defaults are applied on every construction, but keys that
        // already hold a value keep it.
        PreferenceManager.setDefaultValues(c, R.xml.preference_fragment, true);

        Resources r          = c.getResources();
        this.hapticFeedbackKey    = r.getString(R.string.key_enable_vibration);
        this.fourFingerKey   = r.getString(R.string.key_disable_touching_4_fingers);
        this.defaultModeValue= r.getString(R.string.settings_mode_default);
        this.waitTimeAfterDefault  = r.getInteger(R.integer.wait_time_after_default);
        this.hapticFeedbackDefault= r.getBoolean(R.bool.enable_vibration_default);
        this.fourFingerDefault   = r.getBoolean(R.bool.disable_touching_4_fingers_default);

    }

    public int getEventMode() {
        String s = preferences.getString(modeKey, defaultModeValue);
        // parseInt throws NumberFormatException if the stored or default mode string is not a
        // decimal integer.
        return Integer.parseInt(s);
    }

    public String getMode() {
        int n = getEventMode();
        // For a stored "1", this gives 1 and returns ACCEPT_BY_TIME_MODE; any number outside 0 to
        // 2 returns "unknown".
        switch (n) {
            case 0: return "DIRECT_ACCEPT_MODE";
            case 1: return "ACCEPT_BY_TIME_MODE";
            case 2: return "HOLD_TO_ACCEPT_MODE";
            default: return "unknown";
        }
    }
}
