/*
 * Shows the app's settings in a fragment that fills the activity's content area. The fragment
 * takes its preference keys from the application component and loads the preference XML. It then
 * enables or disables the wait-time, wait-after and haptic-feedback entries according to the
 * selected mode, once at setup and again on every change of the mode list. The activity adds the
 * fragment only on first creation, and the fragment is retained across re-creation.
 */
package com.zalnera.ease_touch.preferences.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import app.ui.settings.SettingsFragment;
import app.di.component.AppComponent;
import app.settings.PreferenceKeys;

import com.zalnera.ease_lib.widgets.NumberPickerPreference;
import com.zalnera.ease_touch.App;
import com.zalnera.ease_touch.R;

public class PreferencesActivity extends Activity {

    public static class PreferencesFragment extends SettingsFragment {

        /**
         * This runs when the fragment is constructed, so App.component must already be set, as
         * App.onCreate does, and must be an AppComponent.
         */
        public final PreferenceKeys keys = ((AppComponent) App.component).getPreferences();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void setupPreferences() {
            // The XML has to be loaded before super.setupPreferences and before any findPreference
            // lookup, or those lookups find nothing.
            addPreferencesFromResource(R.xml.preference_fragment);
            super.setupPreferences();

            ListPreference modePref = (ListPreference) findPreference(keys.modeKey);
            // ListPreference values are strings; a value that is not numeric makes parseInt throw
            // NumberFormatException.
            updateDependentPreferences(Integer.parseInt(modePref.getValue())); // init
            modePref.setOnPreferenceChangeListener(
                    (pref, val) -> {
                        // The listener receives the new value before it is stored, so it is parsed
                        // here rather than read from modePref.
                        updateDependentPreferences(Integer.parseInt(val.toString()));
                        // Returning true lets the new mode be saved.
                        return true;
                    });
        }

        // Enables only the preferences that apply to the selected launch mode
        public void updateDependentPreferences(int mode){
            // The preferences are looked up again on each call instead of being cached in fields.
            NumberPickerPreference waitTimePref = (NumberPickerPreference) findPreference(keys.waitTimeKey);
            NumberPickerPreference waitTimeAfterPref = (NumberPickerPreference) findPreference(keys.waitTimeAfterKey);
            CheckBoxPreference hapticFeedbackPref = (CheckBoxPreference) findPreference(keys.hapticFeedbackKey);

            // Mode 0 enables only wait-after, mode 1 only wait time, and mode 2 wait time plus
            // haptic feedback; any other value leaves all three as they were.
            switch (mode) {
                case 0:
                    waitTimePref.setEnabled(false);
                    waitTimeAfterPref.setEnabled(true);
                    hapticFeedbackPref.setEnabled(false);
                    break;
                case 1:
                    waitTimePref.setEnabled(true);
                    waitTimeAfterPref.setEnabled(false);
                    hapticFeedbackPref.setEnabled(false);
                    break;
                case 2:
                    waitTimePref.setEnabled(true);
                    waitTimeAfterPref.setEnabled(false);
                    hapticFeedbackPref.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the retained fragment is still there.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, new PreferencesFragment())
                    .commit();
        }
    }
}
