package app.licensing.setup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnera.ease_apps_common.ui.view.activity.AdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.a11y.AppRunner;
import app.di.component.AppComponent;
import app.engine.callback.OverlayMenuController;
import app.licensing.storage.LicenseStore;

@RunWith(RobolectricTestRunner.class)
public class TrialCountdownTest {

    @After
    public void stopEngine() {
        // Without this stop, the next test would find a running engine.
        AppRunner.component().getAppStartup().stopFromAPI(null);   // the overlay controller is one per process
    }

    @Test
    public void trialCountsDownWhileTheEngineRunsAndTheNextMoveAfterExpiryOpensTheAdScreen() {
        AppRunner.startEngine();
        AppComponent c = AppRunner.component();
        TrialController trial = c.getTrialController();
        assertEquals(TrialController.TrialState.TRIAL_COUNTING, trial.state);
        // 900 000 ms is a 15-minute trial.
        assertEquals(900_000, trial.timer.durationMillis);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // After 1 minute, 900 000 − 60 000 = 840 000 ms remain, within 100 ms.
        assertEquals(840_000, trial.getRemainingTrialTime(), 100);
        LicenseStore store = c.licenseStoreProvider.get();
        // The key reads "seconds", but the stored value is the remaining milliseconds, signed, and
        // it matches what the timer reports.
        assertEquals("840000", store.signer.verifyPayload(store.preferences.getString("remaining_seconds", null)));

        // 1 + 14 minutes uses up the whole 15-minute trial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertEquals(TrialController.TrialState.TRIAL_EXPIRED, trial.state);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("event demo_expired")));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The first pointer move after expiry opens the ad screen and restarts the trial at its
        // full 15 minutes.
        OverlayMenuController.instance.updatePosition(200, 300);
        AppRunner.idle();
        assertEquals(AdActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TrialController.TrialState.TRIAL_COUNTING, trial.state);
        assertEquals(900_000, trial.getRemainingTrialTime(), 100);
    }
}
