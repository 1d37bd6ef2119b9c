package com.zalnera.ease_apps_common.wizard.wizard_getting_started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.widget.Button;
import android.widget.CheckBox;

import com.zalnera.ease_touch.R;
import com.zalnera.ease_touch.a11y.A11yService;
import com.zalnera.ease_touch.preferences.ui.activity.SettingsScreenTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.a11y.AppRunner;
import app.dock.Dock;
import app.engine.Engine;
import app.engine.callback.OverlayMenuController;
import app.settings.PreferenceKeys;

@RunWith(RobolectricTestRunner.class)
public class GettingStartedWizardTest {

    final PreferenceKeys keys = AppRunner.component().getPreferences();

    /** Opens the wizard from its entry on the settings screen. */
    static ActivityController<GettingStartedWizardActivity> openFromSettings() {
        // Goes through the settings row rather than starting the wizard directly, so the row's
        // intent is checked too.
        PreferenceFragment f = SettingsScreenTest.open();
        SettingsScreenTest.tap(SettingsScreenTest.list(f), f.findPreference("wizard_getting_started_menu_entry"));
        Intent entry = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(GettingStartedWizardActivity.class.getName(), entry.getComponent().getClassName());
        ActivityController<GettingStartedWizardActivity> wizard =
                Robolectric.buildActivity(GettingStartedWizardActivity.class, entry).setup();
        AppRunner.idle();
        return wizard;
    }

    @After
    public void stopEngine() {
        // Stops any engine a test started so it does not carry into the next test.
        AppRunner.component().getAppStartup().stopFromAPI(null);
        AppRunner.idle();
    }

    void saveMode(String mode) {
        // commit writes at once, so the value is in place before the wizard reads it; the mode is
        // stored as a string and read back as an int.
        keys.preferences.edit().putString(keys.modeKey, mode).commit();
    }

    @Test
    public void basicStepStartsTheEngineInHoldModeAndFinishingRestoresTheState() {
        // Without overlay, EULA and a connected service the wizard shows the service-off dialog
        // instead, as the last test checks.
        AppRunner.grantOverlayAndEula();
        A11yService service = AppRunner.connectService();
        saveMode("0");
        ActivityController<GettingStartedWizardActivity> wizard = openFromSettings();
        GettingStartedWizardActivity a = wizard.get();

        // Welcome step: "close wizard" asks first; No keeps the wizard open.
        CheckBox close = a.findViewById(R.id.checkBoxSkipWizard);
        close.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.wizard_getting_started_close_question), shadowOf(ask).getMessage().toString());
        SettingsScreenTest.press(ask, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(close.isChecked());
        assertFalse(a.isFinishing());

        // Basic-operation step: the engine starts, the mode is saved, the user is told to keep a finger down.
        Button next = a.findViewById(R.id.wizard_next_button);
        next.performClick();
        AppRunner.idle();
        Engine engine = AppRunner.component().getAppStartup().getMEngine();
        assertTrue(engine.isRunning());
        // The wizard switches to mode 2 whatever was saved; here "0" was saved.
        assertEquals(2, keys.getEventMode());
        assertEquals(a.getString(R.string.wizard_getting_started_basic_operation_title), a.getActionBar().getTitle());
        assertEquals(a.getString(R.string.wizard_to_continue_keep_your_finger), next.getText().toString());
        // The dock stays hidden and no Back is performed, which would close the wizard.
        assertFalse(OverlayMenuController.instance.overlayMenu.shown);
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());

        // Finishing restores the saved state: the old mode, the engine off.
        next.performClick();
        assertTrue(a.isFinishing());
        // Restoration is seen only after the activity runs through pause, stop and destroy.
        wizard.pause().stop().destroy();
        AppRunner.idle();
        assertEquals(0, keys.getEventMode());
        // The engine was off before the wizard, so it is off again.
        assertFalse(engine.isRunning());
    }

    @Test
    public void leavingRestoresTheModeAndTheMenuOfARunningEngine() {
        // Here the engine already runs and the menu is docked before the wizard opens.
        AppRunner.startEngine();
        saveMode("1");
        OverlayMenuController menu = OverlayMenuController.instance;
        assertEquals(Dock.Mode.DOCKED, menu.overlayMenu.currentDock.getType());
        ActivityController<GettingStartedWizardActivity> wizard = openFromSettings();
        wizard.get().findViewById(R.id.wizard_next_button).performClick();
        AppRunner.idle();
        assertEquals(2, keys.getEventMode());
        // The wizard hides the dock during its basic step.
        assertEquals(Dock.Mode.NONE, menu.overlayMenu.currentDock.getType());

        // Pause alone restores mode 1 and the docked menu, and leaves the engine running because
        // it was running before.
        wizard.pause();
        AppRunner.idle();
        assertEquals(1, keys.getEventMode());
        assertEquals(Dock.Mode.DOCKED, menu.overlayMenu.currentDock.getType());
        assertTrue(AppRunner.component().getAppStartup().getMEngine().isRunning());
    }

    @Test
    public void withTheServiceOffItSaysSoAndCloses() {
        // No permissions and no service: the wizard opens a dialog whose message starts with the
        // app name, and OK closes the wizard.
        GettingStartedWizardActivity a = openFromSettings().get();
        AlertDialog stopped = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(stopped).getMessage().toString().startsWith(a.getString(R.string.app_name)));
        SettingsScreenTest.press(stopped, AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }
}
