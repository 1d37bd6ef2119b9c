package com.zalnera.ease_apps_common.ui.view.activity;

import static app.launcher.fragment.LauncherFragmentsTest.started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnera.ease_touch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import app.a11y.AppRunner;
import app.launcher.fragment.AccessibilityFragment;
import app.launcher.fragment.LauncherMainFragment;
import app.state.EulaPreferences;
import app.update.model.UpdateInfo;

/** The launcher flow of MainActivity (job 1). */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivitiesTest {

    /**
     * Idles after setup so the dialogs the activity posts are showing.
     */
    static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppRunner.idle();
        return activity;
    }

    /**
     * Only the newest dialog is read; earlier ones stay open but are ignored.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idles after the click so whatever the button posts has run.
     */
    static void click(int button) {
        dialog().getButton(button).performClick();
        AppRunner.idle();
    }

    static Fragment shown(MainActivity activity) {
        // Fragments are placed straight into android.R.id.content.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static UpdateInfo update(boolean mandatory) {
        // Only the date marks an update mandatory. Date(0) is always past; null sets no limit.
        return new UpdateInfo(false, true, "com.zalnera.ease_touch", 99,
                mandatory ? new Date(0) : null, AppRunner.component().getAppInfo().getVersionCode());
    }

    @Test
    public void launchAsksOverlayThenEulaThenOptionalUpdateThenShowsTheStep() {
        // The launcher's task holds an activity, as it does while the app is in front.
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.numActivities = 1;
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));

        launch(new Intent(Intent.ACTION_MAIN));
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // 1500 ms lets the splash finish on its own.
        idleFor(1500);
        assertTrue(splashActivity.isFinishing());

        assertEquals(app.getString(R.string.launcher_need_display_over_other_apps_permission, "Touch Assistant"),
                shadowOf(dialog()).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started().getAction());
        // Once overlays are allowed, MainActivity is restarted within 300 ms.
        ShadowSettings.setCanDrawOverlays(true);
        idleFor(300);
        Intent restart = started();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // Set before the second launch so the optional update is offered after the EULA.
        AppRunner.component().getUpdatePresenter().info = update(false);
        MainActivity second = launch(restart);
        EulaPreferences eula = AppRunner.component().getEulaPreferences();
        assertEquals(eula.text.toString(), ((TextView) dialog().findViewById(R.id.eulatext)).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(eula.settings.preferences.getBoolean(eula.prefKey, false));
        // The update dialog comes 1000 ms after the EULA is accepted.
        idleFor(1000);
        assertEquals(app.getString(R.string.updatec_optional_update), shadowOf(dialog()).getMessage().toString());
        // Declining an optional update continues the flow. With the service off, that means the
        // accessibility step.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown(second) instanceof AccessibilityFragment);

        // With the service on, the next launch the same day offers no update and shows the main screen.
        AppRunner.connectService();
        MainActivity third = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(shown(third) instanceof LauncherMainFragment);
    }

    @Test
    public void decliningOverlayEulaOrMandatoryUpdateFinishes() {
        MainActivity noOverlay = launch(new Intent(Intent.ACTION_MAIN));
        // A fresh launch asks for overlays first, and declining finishes.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(noOverlay.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        MainActivity noEula = launch(new Intent(Intent.ACTION_MAIN));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(noEula.isFinishing());
        EulaPreferences eula = AppRunner.component().getEulaPreferences();
        // Declining the EULA does not store it as accepted.
        assertFalse(eula.settings.preferences.getBoolean(eula.prefKey, false));

        // A mandatory update is asked for on every launch: Update opens the store, No thanks finishes.
        eula.setAccepted(true);
        AppRunner.component().getUpdatePresenter().info = update(true);
        MainActivity first = launch(new Intent(Intent.ACTION_MAIN));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.zalnera.ease_touch", started().getDataString());
        // Update opens the store without finishing, so the dialog returns on the next launch.
        assertFalse(first.isFinishing());
        MainActivity again = launch(new Intent(Intent.ACTION_MAIN));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
        // After declining a mandatory update, no fragment is shown.
        assertEquals(null, shown(again));
    }
}
