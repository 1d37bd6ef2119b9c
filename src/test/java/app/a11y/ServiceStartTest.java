package app.a11y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CompoundButton;

import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;
import com.zalnera.ease_touch.R;
import com.zalnera.ease_touch.a11y.A11yService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.engine.Engine;

@RunWith(RobolectricTestRunner.class)
public class ServiceStartTest {

    /** The event bus outlives the test's App: a running engine would still hear the next test's commands. */
    @After
    public void stopEngine() {
        AppRunner.component().getAppStartup().stopFromAPI(null);
    }

    @Test
    public void mainScreenSwitchStartsAndStopsTheEngineWithItsWindowsAndUnbindingStopsIt() {
        AppRunner.grantOverlayAndEula();
        A11yService service = AppRunner.connectService();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.idle();
        Engine engine = AppRunner.component().getAppStartup().getMEngine();
        int screenWindows = AppRunner.windows().size();
        CompoundButton engineSwitch = launcher.findViewById(R.id.enable_engine_switch);

        engineSwitch.performClick();
        AppRunner.idle();
        assertEquals(Engine.EngineState.STATE_RUNNING, engine.getState());
        assertTrue(AppRunner.windows().size() > screenWindows);

        // Turning the switch off asks first; the dialog's "stop" answer is its negative button.
        engineSwitch.performClick();
        AppRunner.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRunner.idle();
        assertEquals(Engine.EngineState.STATE_STOPPED, engine.getState());
        assertEquals(screenWindows, AppRunner.windows().size());

        engineSwitch.performClick();
        AppRunner.idle();
        assertEquals(Engine.EngineState.STATE_RUNNING, engine.getState());
        service.onUnbind(new Intent());
        AppRunner.idle();
        assertTrue(engine.isDisabled());
        assertEquals(screenWindows, AppRunner.windows().size());
    }

    @Test
    public void rotationReachesTheOverlayWindowsThroughTheService() {
        A11yService service = AppRunner.startEngine();
        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        AppRunner.idle();
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        assertTrue(AppRunner.windows().stream().anyMatch(w -> w.getLayoutParams().width == width));
    }
}
