package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalnera.ease_touch.App;
import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;
import com.zalnera.ease_touch.a11y.A11yService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.a11y.AppRunner;
import app.analytics.UsageTimeTracker;
import app.core.AppHolder;
import app.di.component.AppComponent;
import app.engine.Engine;
import app.engine.bus.EventBusManager;
import app.license.check.LicenseChecker;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartBuildsTheGraphOnceAndStartsLicensingBusDevicesAndUsageTracking() {
        AppComponent component = AppRunner.component();
        AppStartup startup = component.getAppStartup();
        // The app and AppHolder must hold one component, or code reading either one would see a
        // different graph.
        assertSame(App.component, AppHolder.appComponent);
        // AppStartup is a single instance: every call returns the same object.
        assertSame(startup, component.getAppStartup());

        // Startup registers itself on the event bus and with the input device manager. It also
        // adds a usage tracker to the state notifier and a screen-off receiver.
        assertTrue(EventBusManager.getInstance().bus.isRegistered(startup));
        assertTrue(startup.getMInputDeviceManager().listeners.contains(startup));
        assertTrue(component.getStateNotifier().listeners.stream().anyMatch(l -> l instanceof UsageTimeTracker));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF)));

        // The licence check runs: with no billing answer it times out after a minute.
        LicenseChecker licence = component.getLicenseChecker();
        // The check is still pending right after start.
        assertEquals(LicenseChecker.LicenseStatus.CHECKING_LICENSE, licence.state);
        // 61 s is just past the minute after which the check gives up without a billing answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(LicenseChecker.LicenseStatus.TIMEOUT, licence.state);
    }

    @Test
    public void startRequestReopensTheMainScreenWhileTheServiceOrAConsentIsMissing() {
        AppStartup startup = AppRunner.component().getAppStartup();
        Engine engine = startup.getMEngine();
        AppRunner.grantOverlayAndEula();
        startup.startFromAPI(null);
        // With no service connected, the engine stays disabled and the request opens MainActivity
        // instead.
        assertMainScreenReopened(Engine.EngineState.STATE_DISABLED, engine);

        A11yService service = AppRunner.connectService();
        // Connecting sets firstFlag; unbinding clears it again.
        assertTrue(AppRunner.component().getStateNotifier().firstFlag);
        AppRunner.component().getEulaPreferences().setAccepted(false);
        startup.startFromAPI(null);
        // With the service connected, a missing EULA still refuses the start, but the state is now
        // stopped rather than disabled.
        assertMainScreenReopened(Engine.EngineState.STATE_STOPPED, engine);

        AppRunner.component().getEulaPreferences().setAccepted(true);
        ShadowSettings.setCanDrawOverlays(false);
        startup.startFromAPI(null);
        assertMainScreenReopened(Engine.EngineState.STATE_STOPPED, engine);

        ShadowSettings.setCanDrawOverlays(true);
        // The engine starts only once the service, the EULA and the overlay permission are all
        // there.
        startup.startFromAPI(null);
        assertEquals(Engine.EngineState.STATE_RUNNING, engine.getState());

        // Unbinding disables the engine, drops the service reference and clears firstFlag.
        service.onUnbind(new Intent());
        assertTrue(engine.isDisabled());
        assertNull(startup.getA11yServiceComp());
        assertFalse(AppRunner.component().getStateNotifier().firstFlag);
    }

    private static void assertMainScreenReopened(Engine.EngineState state, Engine engine) {
        assertEquals(state, engine.getState());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Each refused request must start exactly one activity. A second start would be left here
        // and fail this check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
