/*
 * Builds the settings screen from the base preference XML and attaches its behavior: the mode list
 * enables or disables the gravity list, turning on hide-bars asks for confirmation, each listed
 * menu entry gets a generated checkbox, and repeated taps on the version entry open a tech info
 * screen. Dependencies come from the shared app component in the constructor, and onCreate runs
 * setupPreferences. commonPreferences and menuButtons are read there but never assigned in this
 * class, so they must be set before onCreate, through the inject call or otherwise.
 */
package app.ui.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.util.Log;

import com.zalnera.ease_apps_common.ui.view.activity.TechInfoActivity;

import app.overlay.permission.AppInfo;
import ease.cache.MenuEntry;
import app.core.common.prefs.CommonPreferences;
import app.component.StringIds;
import app.core.main.XmlResources;
import app.core.AppHolder;
import app.navigation.Navigator;
import app.core.main.prefs.AppSettings;

import java.util.List;

public class SettingsFragment extends PreferenceFragment {

    public static final String TAG = SettingsFragment.class.getSimpleName();

    public final AppSettings settings;
    public final Navigator navigator;
    public final AppInfo appInfo;


    public CommonPreferences commonPreferences;
    public ListPreference modePreference;
    public List<MenuEntry> menuButtons;

    public SettingsFragment() {
        AppHolder.appComponent.inject(this);
        this.settings = AppHolder.appComponent.getAppSettings();
        this.navigator = AppHolder.appComponent.getNavigator();
        this.appInfo = AppHolder.appComponent.getAppInfo();
    }

    public void setupPreferences() {
        // Must come first: every findPreference below looks up entries this XML defines and would
        // return null before it is loaded.
        addPreferencesFromResource(XmlResources.preference_fragment_base);

        Activity activity = getActivity();
        modePreference = (ListPreference) findPreference(commonPreferences.modeKey);
        // -1 tells updateModePreference to read the value already stored, so the gravity entry
        // matches it when the screen opens.
        updateModePreference(-1);
        modePreference.setOnPreferenceChangeListener((preference, newValue) -> {
            // The change listener runs before the new value is saved, so the new value is parsed
            // and passed in; reading the stored value here would give the old mode.
            updateModePreference(CommonPreferences.parseMode(newValue.toString()));
            return true;
        });

        final CheckBoxPreference hideBarsPreference = (CheckBoxPreference) findPreference(settings.hideBarsKey);
        final Resources resources = getResources();
        final Preference.OnPreferenceChangeListener listener = (preference, value) -> {
            // Only open dialog if preference was just enabled
            if (!((Boolean) value)) return true;

            // Returning false below keeps the box unchecked; it only becomes checked when the
            // OK-labelled button, registered as the negative button, is pressed. setChecked does
            // not call the change listener, so that does not reopen this dialog.
            final AppInfo appInfo = new AppInfo(getActivity());
            new AlertDialog.Builder(getActivity()).setTitle(appInfo.getAppLabel()).setMessage(getActivity().getString(StringIds.settings_hide_bars_confirmation))
                    .setPositiveButton(resources.getString(android.R.string.cancel), null)
                    .setNegativeButton(resources.getString(android.R.string.ok), (dialog, which) -> hideBarsPreference.setChecked(true))
                    .create().show();
            return false;

        };
        hideBarsPreference.setOnPreferenceChangeListener(listener);

        PreferenceScreen extrasPreference = (PreferenceScreen) findPreference("action_menu_buttons_preference_screen");
        // Only entries with listedInSettings set get a checkbox; others are skipped entirely.
        for (MenuEntry b : this.menuButtons) {
            if (b.listedInSettings) {
                CheckBoxPreference preference = new CheckBoxPreference(activity);
                preference.setTitle(b.titleResId);
                preference.setKey(b.key);
                preference.setDefaultValue(b.enabledByDefault);
                extrasPreference.addPreference(preference);
            }
        }


        final Preference versionPreference = getPreferenceScreen().findPreference("version");
        versionPreference.setSummary(appInfo.getAppLabel() + " " + appInfo.getVersionName());

        versionPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            // Lives in this listener, so the count persists across taps: taps one to three do
            // nothing, tap four opens the screen and resets the count to zero.
            public int clickCount;

            @Override
            public boolean onPreferenceClick(Preference preference) {
                clickCount++;

                // Every fourth tap opens the tech info screen
                if (clickCount >= 4) {
                    clickCount = 0;
                    Activity activity = getActivity();
                    Intent intent = new Intent(activity, TechInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                return true;
            }
        });
    }

    public final void updateModePreference(int mode) {
        try {
            if (-1 == mode) {
                mode = CommonPreferences.parseMode(modePreference.getValue());
            }
            ListPreference gesturePreference = (ListPreference) findPreference(commonPreferences.gravityKey);
            // Only mode 1 enables the gravity entry; modes 0 and 2 disable it, and any other value
            // leaves it as it was.
            switch (mode) {
                case 0:
                    gesturePreference.setEnabled(false);
                    break;
                case 1:
                    gesturePreference.setEnabled(true);
                    break;
                case 2:
                    gesturePreference.setEnabled(false);
                    break;
            }
        } catch (NumberFormatException ne) {
            // A mode string that does not parse is logged, and the gravity entry keeps its current
            // state.
            Log.e(TAG, "wrong type reported\n" + ne);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is not recreated on configuration change, so onCreate and
        // setupPreferences run once per instance and the tap counter survives rotation.
        setRetainInstance(true);
        setupPreferences();
    }

}
