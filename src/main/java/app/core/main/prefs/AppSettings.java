/*
 * Loads preference key names and default values from app resources once, at construction, and
 * exposes them as final fields; the few setters write into the SharedPreferences passed in. The
 * constructor first applies the defaults declared in the base preference XML, then reads each key
 * and default, so an instance is ready to use as soon as it exists. The record methods store
 * running totals under fixed literal keys instead of resource-backed ones, and every write uses
 * apply(), which updates memory at once and persists to disk asynchronously.
 */
package app.core.main.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import app.core.main.BoolResources;
import app.component.IntegerResources;
import app.component.StringIds;
import app.core.main.XmlResources;

public class AppSettings {

    public final Context context;
    /**
     * All setters write here; it is supplied by the caller and may differ from the default
     * preferences that setDefaultValues fills.
     */
    public final SharedPreferences preferences;

    public final String modeKey;
    public final String waitTimeKey;
    public final String waitTimeAfterKey;
    public final String minimizedButtonLocationKey;
    public final String startEngineOnStartupKey;
    public final String enableSoundOnClickKey;
    public final String hideBarsKey;

    public final boolean enableSoundOnClickDefault;

    public final int waitTimeDefault;

    public final boolean hideBarsDefault;
    public final String minimizedButtonLocationDefault;

    public AppSettings(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;

        // With readAgain true the XML defaults are re-applied on every construction; by the
        // framework's rule this only fills keys that have no value yet, so choices already saved
        // survive.
        PreferenceManager.setDefaultValues(context, XmlResources.preference_fragment_base, true);

        Resources resources = context.getResources();
        this.modeKey = resources.getString(StringIds.key_mode);
        this.waitTimeAfterKey = resources.getString(StringIds.key_wait_time_after);
        this.minimizedButtonLocationKey = resources.getString(StringIds.key_minimized_button_location);
        this.uiElementsSizeKey = resources.getString(StringIds.key_ui_elements_size);
        this.startEngineOnStartupKey = resources.getString(StringIds.key_start_engine_on_startup);

        this.enableSoundOnClickKey = resources.getString(StringIds.key_enable_sound_on_click);
        this.waitTimeKey = resources.getString(StringIds.key_wait_time);
        resources.getString(StringIds.key_dwell_click_motion_threshold);
        this.hideBarsKey = resources.getString(StringIds.key_hide_bars);

        this.enableSoundOnClickDefault = resources.getBoolean(BoolResources.enable_sound_on_click_default);
        this.waitTimeDefault = resources.getInteger(IntegerResources.wait_time_default);
        resources.getString(StringIds.settings_mode_default);
        resources.getInteger(IntegerResources.wait_time_after_default);
        resources.getInteger(IntegerResources.dwell_click_motion_threshold_default);
        this.hideBarsDefault = resources.getBoolean(BoolResources.hide_bars_default);
        this.minimizedButtonLocationDefault = resources.getString(StringIds.minimized_button_location_default);
    }


    /**
     * Whether the engine starts when the accessibility service connects.
     */
    public void setStartEngineOnStartupPreference(boolean start) {
        preferences.edit().putBoolean(startEngineOnStartupKey, start).apply();
    }

    /**
     * Overwrites the stored value, so the caller must pass the accumulated total in seconds, not
     * the increment since the last call.
     */
    public void recordScreenOffTime(long totalSeconds) {
        preferences.edit().putLong("total_screen_off_time", totalSeconds).apply();
    }

    public void recordRunningTime(long totalSeconds) {
        // Same effect as the chained form in the other setters: one editor, one asynchronous
        // apply.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("total_running_time", totalSeconds);
        edit.apply();
    }

    public void recordMinimizedTime(long minimizedTime) {
        preferences.edit().putLong("total_minimized_time", minimizedTime).apply();
    }

    /**
     * Declared after the methods but assigned in the constructor like the other final key fields.
     */
    public final String uiElementsSizeKey;

}
