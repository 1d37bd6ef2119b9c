package app.a11y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalnera.ease_touch.a11y.A11yService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.engine.Engine;

@RunWith(RobolectricTestRunner.class)
public class ServiceStartTest {

    /** The event bus outlives the test's App: a running engine would still hear the next test's commands. */
    @After
    public void stopEngine() {
        AppRunner.component().getAppStartup().stopFromAPI(null);
    }

    @Test
    public void connectingStartsTheEngineWhenTheSwitchLeftItOnAndUnbindingStopsIt() {
        AppRunner.grantOverlayAndEula();
        Engine engine = AppRunner.component().getAppStartup().getMEngine();
        A11yService first = AppRunner.connectService();
        // While the start-on-startup preference is unset, connecting alone leaves the engine
        // stopped.
        assertEquals(Engine.EngineState.STATE_STOPPED, engine.getState());
        // This service unbinds first, so the second connect starts from a fresh one.
        first.onUnbind(new Intent());
        AppRunner.idle();

        // The main screen's switch sets the preference when it starts the engine.
        AppRunner.component().getAppSettings().setStartEngineOnStartupPreference(true);
        A11yService service = AppRunner.connectService();
        assertEquals(Engine.EngineState.STATE_RUNNING, engine.getState());
        // The two windows are the input window and the overlay.
        assertEquals(2, AppRunner.windows().size());
        service.onUnbind(new Intent());
        AppRunner.idle();
        // Unbinding disables the engine and removes both windows.
        assertTrue(engine.isDisabled());
        assertTrue(AppRunner.windows().isEmpty());
    }

    @Test
    public void rotationReachesTheOverlayWindowsThroughTheService() {
        A11yService service = AppRunner.startEngine();
        RuntimeEnvironment.setQualifiers("+land");
        // setQualifiers only changes the resources. The service is told about the new
        // configuration by hand, as the system would tell it on rotation.
        service.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        AppRunner.idle();
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // One window takes the landscape width, which shows that the new size reached its layout
        // params.
        assertTrue(AppRunner.windows().stream().anyMatch(w -> w.getLayoutParams().width == width));
    }
}
