package app.update.provider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.android.gms.tasks.Tasks;
import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import app.a11y.AppRunner;
import app.component.StringIds;
import app.di.component.AppComponent;
import app.engine.Engine;
import app.support.RemoteLicenseConfig;
import app.update.model.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {

    @Test
    public void remoteConfigBecomesUpdateInfoAndAPassedLimitDateBlocksTheEngine() {
        AppComponent c = AppRunner.component();
        UpdateInfo info = c.getUpdatePresenter().info;
        // With no server values there is no forced update, and the store id is the app's own
        // package.
        assertFalse(info.isForceUpdateRequired());
        assertFalse(info.isLimitDatePassed());
        assertEquals(c.getContext().getPackageName(), info.storeAppId);

        // The server asks for a newer version, with a limit date already passed.
        Map<String, Object> server = new HashMap<>();
        server.put("force_update_required", true);
        // One version above the installed one, so the installed app counts as outdated.
        server.put("force_update_current_version", c.getAppInfo().getVersionCode() + 1);
        server.put("force_update_store_app_id", "store.app");
        // A limit date already gone, so isLimitDatePassed holds whatever the test clock says.
        server.put("force_update_limit_date", "2020/01/31");
        RemoteLicenseConfig config = c.remoteLicenseConfigProvider.get();
        // The values go in as defaults, and onFetchComplete is called directly with a successful
        // task so they are read without a network fetch.
        config.remoteConfig.setDefaultsAsync(server);
        config.onFetchComplete(Tasks.forResult(true));
        info = c.getUpdatePresenter().info;
        assertTrue(info.isForceUpdateRequired());
        assertTrue(info.isLimitDatePassed());
        assertEquals("store.app", info.storeAppId);

        AppRunner.startEngine();
        // A passed limit keeps the engine from running and opens the main screen instead.
        assertNotEquals(Engine.EngineState.STATE_RUNNING, c.getAppStartup().getMEngine().getState());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The mandatory-update message carries the app's label.
        assertEquals(main.getString(StringIds.updatec_mandatory_update, c.getAppInfo().getAppLabel()),
                shadowOf(dialog).getMessage().toString());
    }
}
