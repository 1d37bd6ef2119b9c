/*
 * Routes preference changes to per-key actions. Subclasses put Runnables into the runnables map,
 * and the listener registered in the constructor runs the one stored for the changed key.
 */
package app.analytics;

import android.content.SharedPreferences;

import java.util.HashMap;

public abstract class PreferenceChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences preferences;
    public final HashMap<String, Runnable> runnables = new HashMap<>();

    public PreferenceChangeDispatcher(SharedPreferences preferences) {
        this.preferences = preferences;
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys without an entry are ignored. A key holds at most one Runnable, so a second put
        // replaces the first.
        Runnable runnable = runnables.get(key);
        if (runnable != null) runnable.run();
    }
}
