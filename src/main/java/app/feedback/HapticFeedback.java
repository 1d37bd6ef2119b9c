/*
 * Keeps a cached copy of the boolean stored under the haptic-feedback preference key and updates
 * it through a SharedPreferences change listener. It also holds the system Vibrator, so a caller
 * such as TapMode checks enabled and then vibrates with vibrator.
 */
package app.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import app.settings.PreferenceKeys;

public class HapticFeedback implements SharedPreferences.OnSharedPreferenceChangeListener{
    public final Vibrator vibrator;
    public final PreferenceKeys settings;
    public boolean enabled;
    public HapticFeedback(Context context, PreferenceKeys settings) {
        // getSystemService may return null on devices without a vibrator service, so callers
        // null-check this field before use.
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        this.settings = settings;
        // Registration comes before the first read, so a change made between the two still updates
        // enabled.
        this.settings.preferences.registerOnSharedPreferenceChangeListener(this);
        enabled = this.settings.preferences.getBoolean(this.settings.hapticFeedbackKey, this.settings.hapticFeedbackDefault);
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys are ignored. For this key, the value is re-read from settings.preferences,
        // which falls back to hapticFeedbackDefault when the key has been removed.
        if (settings.hapticFeedbackKey.equals(key))
            enabled = settings.preferences.getBoolean(settings.hapticFeedbackKey, settings.hapticFeedbackDefault);
    }
}
