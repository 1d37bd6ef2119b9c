package app.a11y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnera.ease_touch.a11y.A11yService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.engine.Engine;

@RunWith(RobolectricTestRunner.class)
public class ServiceStartTest {

    @Test
    public void connectedServiceStartsAndStopsTheEngineWithItsWindows() {
        A11yService service = AppRunner.startEngine();
        Engine engine = AppRunner.component().getAppStartup().getMEngine();
        assertEquals(Engine.EngineState.STATE_RUNNING, engine.getState());
        assertFalse(AppRunner.windows().isEmpty());

        AppRunner.component().getAppStartup().stopFromAPI(null);
        AppRunner.idle();
        assertEquals(Engine.EngineState.STATE_STOPPED, engine.getState());
        assertTrue(AppRunner.windows().isEmpty());

        service.onUnbind(new android.content.Intent());
        assertTrue(engine.isDisabled());
    }
}
