package com.zalnera.ease_touch.preferences.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnera.ease_apps_common.ui.view.activity.TechInfoActivity;
import com.zalnera.ease_lib.widgets.NumberPickerPreference;
import com.zalnera.ease_touch.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.a11y.AppRunner;
import app.core.common.prefs.CommonPreferences;
import app.dock.ActionMenuItem;
import app.dock.Dock;
import app.dock.DockedLayout;
import app.engine.callback.OverlayMenuController;
import app.engine.overlay.CrosshairView;
import app.settings.PreferenceKeys;
import app.suite.client.touch.TouchEngine;
import app.suite.client.touch.TouchProcessor;
import app.support.EmailUtils;
import app.touch2.FollowMode;
import app.touch2.HoldMode;
import app.touch2.TapMode;
import app.touch2.TouchController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /** Opens the settings screen with the intent the main screen's Settings button sends. */
    public static PreferenceFragment open() {
        // The activity class comes from the component, so the test opens the same settings screen
        // the app does.
        Class<? extends Activity> settings = AppRunner.component().getSettingsActivityClass();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), settings);
        Activity activity = Robolectric.buildActivity(settings, intent).setup().get();
        AppRunner.idle();
        // The preferences fragment sits in the activity's content view.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    public static ListView list(PreferenceFragment f) {
        return f.getView().findViewById(android.R.id.list);
    }

    /** Taps the row of a preference in a preference list, as the user does. */
    public static void tap(ListView list, Preference p) {
        // Rows are matched by identity; a preference inside a nested screen is tapped through that
        // screen's own list, as done below.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == p) {
                // The position also serves as the row id; idle lets the work the tap posts finish.
                list.performItemClick(null, i, i);
                AppRunner.idle();
                return;
            }
        }
        // Fails the test when no row shows the preference.
        fail("no row for " + p.getKey());
    }

    static void choose(PreferenceFragment f, String key, String value) {
        ListPreference p = (ListPreference) f.findPreference(key);
        tap(list(f), p);
        ((AlertDialog) p.getDialog()).getListView().performItemClick(null, p.findIndexOfValue(value), 0);
        AppRunner.idle();
    }

    static void pick(PreferenceFragment f, String key, int value) {
        NumberPickerPreference p = (NumberPickerPreference) f.findPreference(key);
        tap(list(f), p);
        // The picker is set directly; the value is stored only when OK is pressed.
        p.numberPicker.setValue(value);
        press((AlertDialog) p.getDialog(), AlertDialog.BUTTON_POSITIVE);
    }

    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppRunner.idle();
    }

    /**
     * Checks which settings that depend on the input mode are enabled.
     */
    static void assertEnabled(PreferenceFragment f, PreferenceKeys keys, boolean waitTime, boolean waitAfter, boolean vibration) {
        assertEquals(waitTime, f.findPreference(keys.waitTimeKey).isEnabled());
        assertEquals(waitAfter, f.findPreference(keys.waitTimeAfterKey).isEnabled());
        assertEquals(vibration, f.findPreference(keys.hapticFeedbackKey).isEnabled());
    }

    @After
    public void stopEngine() {
        // OverlayMenuController.instance is static: a running engine would outlive this test.
        AppRunner.component().getAppStartup().stopFromAPI(null);
        AppRunner.idle();
    }

    @Test
    public void eachSettingReachesTheRunningEngineAndMenu() throws Exception {
        // The engine runs before settings open, so each change must reach it while it is running.
        AppRunner.startEngine();
        TouchEngine engine = (TouchEngine) AppRunner.component().getAppStartup().getMEngine().engine;
        TouchProcessor touch = engine.getTouchProcessor();
        TouchController input = (TouchController) touch.getGestureDriver();
        CrosshairView pointer = touch.getGestureView();
        OverlayMenuController menu = (OverlayMenuController) engine.getActionDispatcher();
        CommonPreferences menuPrefs = menu.easeLibPreferences;
        PreferenceKeys keys = AppRunner.component().getPreferences();
        PreferenceFragment f = open();
        Context context = f.getActivity();

        // Input mode with its dependants, and the wait times through the number picker.
        choose(f, keys.modeKey, "0");
        assertTrue(input.delegate instanceof HoldMode);
        // In hold mode only the wait-after time is enabled.
        assertEnabled(f, keys, false, true, false);
        pick(f, keys.waitTimeAfterKey, 7);
        // The picker counts tenths of a second: 7 gives 700 ms, and 9 below gives 900.
        assertEquals(700, ((HoldMode) input.delegate).holdDelay);
        choose(f, keys.modeKey, "1");
        assertTrue(input.delegate instanceof FollowMode);
        assertEnabled(f, keys, true, false, false);
        choose(f, keys.modeKey, "2");
        TapMode tapMode = (TapMode) input.delegate;
        assertEnabled(f, keys, true, false, true);
        pick(f, keys.waitTimeKey, 9);
        assertEquals(900, tapMode.interval);

        // Toggles are compared with their value before the tap, so the test does not rely on
        // defaults.
        boolean vibration = tapMode.feedback.enabled;
        tap(list(f), f.findPreference(keys.hapticFeedbackKey));
        assertEquals(!vibration, tapMode.feedback.enabled);
        boolean fourFingers = touch.getGestureEnabled();
        tap(list(f), f.findPreference(keys.fourFingerKey));
        assertEquals(!fourFingers, touch.getGestureEnabled());

        // Menu type with its docking edge, and the size of pointer and menu.
        choose(f, menuPrefs.modeKey, "0");
        assertEquals(Dock.Mode.BIG, menu.overlayMenu.currentDock.getType());
        // The big menu has no docking edge, so the edge setting is disabled.
        assertFalse(f.findPreference(menuPrefs.gravityKey).isEnabled());
        choose(f, menuPrefs.modeKey, "1");
        // Taken after switching to the docked menu, which replaces currentDock.
        DockedLayout dock = (DockedLayout) menu.overlayMenu.currentDock;
        // List values are strings, so the edge constant is converted to one.
        choose(f, menuPrefs.gravityKey, String.valueOf(menuPrefs.topValue));
        assertEquals(Gravity.TOP, dock.gravity);
        // Read before the size change: for example, a stroke of 4 becomes 6 at size 1.5.
        float stroke = pointer.paint.getStrokeWidth();
        choose(f, keys.uiElementsSizeKey, "1.5");
        assertEquals(1.5f, dock.scale, 0f);
        assertEquals(1.5f * stroke, pointer.paint.getStrokeWidth(), 0.01f);

        // One menu entry, click sound and scroll buttons.
        PreferenceScreen entries = (PreferenceScreen) f.findPreference("action_menu_buttons_preference_screen");
        tap(list(f), entries);
        // The entries' rows live in the nested screen's dialog list, not in the main one.
        tap(entries.getDialog().findViewById(android.R.id.list), entries.findPreference("menu_entry_home"));
        ActionMenuItem home = null;
        for (ActionMenuItem item : menu.overlayMenu.configWatcher.items) {
            if (item.key.equals("menu_entry_home")) home = item;
        }
        // Tapping the row turns the Home entry off; home stays null and fails here if no item has
        // that key.
        assertFalse(home.enabled);
        // Closed so the next taps go to the main list.
        entries.getDialog().dismiss();
        // The sound flag is private, so it is read by reflection.
        Field sound = OverlayMenuController.class.getDeclaredField("soundEnabled");
        sound.setAccessible(true);
        boolean soundOn = sound.getBoolean(menu);
        tap(list(f), f.findPreference(keys.enableSoundOnClickKey));
        assertEquals(!soundOn, sound.getBoolean(menu));
        boolean scrollButtons = menu.multiplexEnabled;
        tap(list(f), f.findPreference(menuPrefs.multiplexKey));
        assertEquals(!scrollButtons, menu.multiplexEnabled);

        // Hide bars: Cancel leaves it off, OK ticks it and the pointer hides its bars.
        Preference hideBars = f.findPreference(keys.hideBarsKey);
        tap(list(f), hideBars);
        // In this dialog the positive button is Cancel and the negative one is OK, as checked
        // below.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // The default of true makes this pass only when false was written.
        assertFalse(keys.preferences.getBoolean(keys.hideBarsKey, true));
        tap(list(f), hideBars);
        // The pointer hides its bars only after OK.
        assertFalse(pointer.hideLine);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(android.R.string.ok), confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(pointer.hideLine);

        // Version row: app label and version.
        PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // The summary is the app label, a space, and the version name.
        assertEquals(context.getApplicationInfo().loadLabel(context.getPackageManager()) + " " + pkg.versionName,
                f.findPreference("version").getSummary().toString());
    }

    @Test
    public void fourthTapOnVersionShowsTechInfoAndSendMailsIt() throws Exception {
        PreferenceFragment f = open();
        Activity settings = f.getActivity();
        Preference version = f.findPreference("version");
        // The first three taps open nothing; the fourth starts TechInfoActivity.
        for (int i = 0; i < 3; i++) tap(list(f), version);
        assertNull(shadowOf(settings).getNextStartedActivity());
        tap(list(f), version);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(TechInfoActivity.class.getName(), opened.getComponent().getClassName());

        Activity info = Robolectric.buildActivity(TechInfoActivity.class, opened).setup().get();
        String details = ((TextView) info.findViewById(R.id.tech_info_text)).getText().toString();
        String versionName = info.getPackageManager().getPackageInfo(info.getPackageName(), 0).versionName;
        assertTrue(details.contains(versionName));
        assertTrue(details.contains(Build.MODEL));
        info.findViewById(R.id.send_button).performClick();
        // Send wraps the mail in a chooser; the text sent is exactly what the screen shows.
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(details, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(versionName));
        assertArrayEquals(EmailUtils.SUPPORT_EMAILS, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void sendWithoutAMailAppSaysSo() {
        // Makes startActivity fail when no activity resolves the intent, as on a device without a
        // mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity info = Robolectric.buildActivity(TechInfoActivity.class).setup().get();
        info.findViewById(R.id.send_button).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
