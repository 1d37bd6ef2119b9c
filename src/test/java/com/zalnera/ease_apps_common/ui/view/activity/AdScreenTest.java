package com.zalnera.ease_apps_common.ui.view.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

import java.time.Duration;
import java.util.Collections;

import app.a11y.AppRunner;
import app.di.component.AppComponent;
import app.license.check.LicenseChecker;
import app.licensing.setup.TrialController;

@RunWith(RobolectricTestRunner.class)
public class AdScreenTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the ad screen and the interstitial it shows; returns the interstitial's view root. */
    private static ViewGroup showAd(Activity[] screen) {
        // The array returns the ad screen to the caller so its finishing can be checked.
        screen[0] = Robolectric.buildActivity(AdActivity.class).setup().get();
        Intent ad = nextStarted();
        // Same simple name, different class: the ad screen starts the ads library's own
        // AdActivity.
        assertEquals(com.google.android.gms.ads.AdActivity.class.getName(), ad.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(com.google.android.gms.ads.AdActivity.class, ad).setup().get();
        // The interstitial's root is the first child of content. Its child 0 is the ad and child 1
        // is close.
        return (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void stopEngine() {
        AppRunner.component().getAppStartup().stopFromAPI(null);   // the overlay controller is one per process
    }

    @Test
    public void interstitialWhileTheTrialIsActiveLeadsToTheLicenceScreenOrResetsTheTrial() {
        AppRunner.startEngine();
        AppComponent c = AppRunner.component();
        TrialController trial = c.getTrialController();
        c.getAdManager();   // the main screen creates it, and it preloads the interstitial
        // Five minutes into the trial, so a later reading of 900 000 ms can only mean a reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Activity[] screen = new Activity[1];

        // Closing returns to the new main screen and finishes the ad screen.
        showAd(screen).getChildAt(1).performClick();   // Close
        assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen[0].isFinishing());

        AppRunner.idle();   // the next interstitial loads
        showAd(screen).getChildAt(0).performClick();   // a click on the ad
        // A click on the ad gives the full 15-minute trial back.
        assertEquals(900_000, trial.getRemainingTrialTime(), 100);
        assertTrue(screen[0].isFinishing());

        // Licensed: no trial, no interstitial; the ad screen's task brings the main screen back.
        c.licenseManagerProvider.get().setState(LicenseChecker.LicenseStatus.LICENSED);
        assertEquals(TrialController.TrialState.DISABLED, trial.state);
        InterstitialAd none = c.getAdManager().createInterstitialAd();
        AppRunner.idle();
        assertFalse(none.isLoaded());
        // One app task holding one activity. With it, the ad screen goes to MainActivity instead
        // of showing an ad.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.numActivities = 1;
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) c.getContext().getSystemService(Context.ACTIVITY_SERVICE))
                .setAppTasks(Collections.singletonList(task));
        Robolectric.buildActivity(AdActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
