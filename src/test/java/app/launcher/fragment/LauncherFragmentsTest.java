package app.launcher.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.zalnera.ease_apps_common.ui.view.activity.AdActivity;
import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;
import com.zalnera.ease_apps_common.ui.view.activity.NewMainActivity;
import com.zalnera.ease_apps_common.ui.view.activity.SplashActivity;
import com.zalnera.ease_lib.a11y.accessibility_settings.view.activity.ErrorActivity;
import com.zalnera.ease_touch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.security.KeyPairGenerator;
import java.security.Signature;

import app.a11y.AppRunner;
import app.engine.Engine;
import app.license.check.LicenseChecker;

/** The accessibility step (job 2) and the main screen (job 3), reached from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherFragmentsTest {

    final Context app = RuntimeEnvironment.getApplication();

    static MainActivity launch() {
        // Idling after setup runs the work posted during creation, such as dialogs and fragment
        // changes.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.idle();
        return activity;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static void click(View view) {
        view.performClick();
        AppRunner.idle();
    }

    /** The next activity the app started, the splash screen left out. */
    public static Intent started() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(SplashActivity.class.getName()));
        return intent;
    }

    static String startedClass() {
        // This throws when nothing but the splash screen was started.
        return started().getComponent().getClassName();
    }

    /**
     * With the overlay, the EULA and a connected service, the launcher shows the main screen and
     * not the accessibility step.
     */
    static LauncherMainFragment mainScreen() {
        AppRunner.grantOverlayAndEula();
        AppRunner.connectService();
        return (LauncherMainFragment) launch().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void accessibilityStepNamesTheAppAndOpensTheSettingsOrTheErrorScreen() {
        // The service is not connected, so the launcher stops at the accessibility step.
        AppRunner.grantOverlayAndEula();
        AccessibilityFragment step = (AccessibilityFragment)
                launch().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(app.getString(R.string.launcher_how_to_run, "Touch Assistant"), step.howToRunText.getText().toString());
        assertEquals(View.VISIBLE, step.openGuideButton.getVisibility());
        click(step.openGuideButton);
        assertEquals(app.getString(R.string.user_guide_url), started().getDataString());

        click(step.enableServiceButton);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().getAction());

        // A device without an accessibility settings screen gets the error screen, closed by Done.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, a start whose intent has no matching activity throws, which
        // sends the app to the error screen.
        click(step.enableServiceButton);
        Intent error = started();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        ErrorActivity errorActivity = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        assertEquals(app.getString(R.string.a11y_no_accessibility_settings, "Touch Assistant"), message());
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(errorActivity.isFinishing());
    }

    @Test
    public void mainScreenSwitchesTheEngineAndOpensItsScreens() {
        LauncherMainFragment main = mainScreen();
        Engine engine = AppRunner.component().getAppStartup().getMEngine();
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertTrue(main.adContainer.getChildAt(0) instanceof AdView);
        // The app watches no input device type, so the device list stays hidden.
        assertEquals(View.GONE, main.detectedDevicesText.getVisibility());

        main.enableSwitch.setChecked(true);
        AppRunner.idle();
        assertEquals(Engine.EngineState.STATE_RUNNING, engine.getState());
        main.enableSwitch.setChecked(false);
        AppRunner.idle();
        assertEquals(app.getString(R.string.notification_stop_confirmation, "Touch Assistant"), message());
        // The positive button keeps the engine running and puts the switch back to checked.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE)); // Keep running
        assertTrue(main.enableSwitch.isChecked());
        main.enableSwitch.setChecked(false);
        AppRunner.idle();
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE)); // Stop
        assertEquals(Engine.EngineState.STATE_STOPPED, engine.getState());
        // Stopping without a licence opens the ad screen.
        assertEquals(AdActivity.class.getName(), startedClass());

        // A pending check (here the overlay permission) keeps the engine stopped.
        ShadowSettings.setCanDrawOverlays(false);
        main.enableSwitch.setChecked(true);
        AppRunner.idle();
        assertEquals(Engine.EngineState.STATE_STOPPED, engine.getState());

        click(main.licenseInfoView);
        assertEquals(NewMainActivity.class.getName(), startedClass());
        click(main.getView().findViewById(R.id.settings));
        assertEquals(AppRunner.component().getSettingsActivityClass().getName(), startedClass());
        shadowOf(main.requireActivity()).clickMenuItem(R.id.open_accessibility_settings);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().getAction());

        shadowOf(main.requireActivity()).clickMenuItem(R.id.about);
        AlertDialog about = dialog();
        assertEquals(app.getString(R.string.about_version, "Touch Assistant", "1.0"),
                ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        assertEquals(app.getString(R.string.about_build_info, 1),
                ((TextView) about.findViewById(R.id.about_build_info)).getText().toString());
        // Still checking the licence, with the trial time left.
        String licence = ((TextView) about.findViewById(R.id.about_license_info)).getText().toString();
        // The time left changes while the test runs, so it is matched as a pattern: any number of
        // digits, a colon, then 00 to 59.
        assertTrue(licence, licence.matches(app.getString(R.string.billing_checking_license) + "\n"
                + app.getString(R.string.billing_remaining_trial_time, "\\d+:[0-5][0-9]")));
        click(about.findViewById(R.id.purchase_button));
        assertFalse(about.isShowing());
        assertEquals(NewMainActivity.class.getName(), startedClass());
    }

    @Test
    public void purchaseIsThankedOnceAndEndsAdsAndPurchase() throws Exception {
        // Marking every version's news as seen keeps the news dialog from showing up as the latest
        // dialog in place of the thanks dialog.
        AppRunner.component().sharedPreferencesProvider.get().edit().putLong("release_news_seen_for", Long.MAX_VALUE).apply();
        LauncherMainFragment main = mainScreen();
        AppRunner.component().billingManagerProvider.get().getPurchases().add(purchase("lifetime_license"));
        AppRunner.component().getLicenseChecker().setState(LicenseChecker.LicenseStatus.LICENSED);
        AppRunner.idle();
        AlertDialog thanks = dialog();
        assertEquals(app.getString(R.string.billing_thanks_for_purchasing, "Touch Assistant"), message());
        click(thanks.getButton(DialogInterface.BUTTON_POSITIVE));

        LauncherMainFragment again = (LauncherMainFragment)
                launch().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The relaunch opens no new dialog, so the latest one is still the thanks dialog.
        assertSame(thanks, dialog());
        assertEquals(View.GONE, again.adContainer.getVisibility());
        assertEquals(View.GONE, again.licenseInfoView.getVisibility());
        shadowOf(again.requireActivity()).clickMenuItem(R.id.about);
        assertTrue(((TextView) dialog().findViewById(R.id.about_license_info)).getText().toString()
                .startsWith(app.getString(R.string.billing_lifetime_license)));
        assertEquals(View.GONE, dialog().findViewById(R.id.purchase_button).getVisibility());

        // Stopping while licensed opens no ad screen.
        again.enableSwitch.setChecked(true);
        again.enableSwitch.setChecked(false);
        AppRunner.idle();
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(Engine.EngineState.STATE_STOPPED, AppRunner.component().getAppStartup().getMEngine().getState());
        // Null here means nothing but the splash screen was started after the stop.
        assertNull(started());
    }

    @Test
    public void releaseNewsShowsOnEachLaunchUntilShowAgainIsCleared() {
        // The installed version is the one the news is for; the user saw the previous version's news.
        long news = Long.parseLong(app.getString(R.string.release_news_version_code));
        // The version code field is an int, so the long is narrowed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = (int) news;
        SharedPreferences prefs = AppRunner.component().sharedPreferencesProvider.get();
        // One below the news version, so the news counts as unseen and shows on launch.
        prefs.edit().putLong("release_news_seen_for", news - 1).apply();
        mainScreen();
        assertEquals(app.getString(R.string.release_news_message), message());
        CheckBox showAgain = dialog().findViewById(R.id.checkbox);
        assertTrue(showAgain.isChecked());
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        launch();
        assertTrue(dialog().isShowing());
        ((CheckBox) dialog().findViewById(R.id.checkbox)).setChecked(false);
        AlertDialog last = dialog();
        click(last.getButton(DialogInterface.BUTTON_POSITIVE));
        // Clearing the checkbox before confirming is what stores the news version as seen.
        assertEquals(news, prefs.getLong("release_news_seen_for", 0));
        launch();
        // The news is no longer shown, so no newer dialog exists.
        assertSame(last, dialog());
    }

    /** A purchase as billing reports it, signed with a key pair of the test's own. */
    static Purchase purchase(String sku) throws Exception {
        // The purchase state 0 and the product id are built into the JSON that billing would send.
        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"" + sku + "\",\"purchaseTime\":1600000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"token\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        // A fresh key pair is made on each call, so the signature differs every time.
        signer.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        signer.update(json.getBytes());
        // NO_WRAP keeps the Base64 signature on one line with no line breaks.
        return new Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }
}
