package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.zalnera.ease_apps_common.ui.view.activity.AdActivity;
import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;
import com.zalnera.ease_apps_common.ui.view.activity.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.a11y.AppRunner;
import app.state.WebLink;
import app.state.help.GuideLinkProvider;

/** The component's Navigator starts what each call names (job 5). */
@RunWith(RobolectricTestRunner.class)
public class NavigatorIntentsTest {

    /**
     * The application context has no task of its own, so every screen started from it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Takes the next started intent off Robolectric's queue, or null if there is none. Each check
     * therefore consumes exactly one start.
     */
    Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachCallStartsItsScreen() {
        Navigator navigator = AppRunner.component().getNavigator();
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK;

        navigator.restartMainScreen(true);
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly, so any added flag fails this.
        assertEquals(newTask | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        // Not forced and with no task of the app open: nothing to restart.
        navigator.restartMainScreen(false);
        assertNull(started());

        navigator.openMainScreen();
        assertEquals(NewMainActivity.class.getName(), started().getComponent().getClassName());
        navigator.openAdScreen();
        Intent ad = started();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(newTask, ad.getFlags());
        navigator.openAccessibilitySettings();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().getAction());

        // Without the Play Store the store page opens in the browser, with it the store app.
        navigator.openPlayStore("com.example.app");
        // With no activity for market:, the https page is the fallback.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", started().getDataString());
        // Registers a store activity that handles the market scheme, so the store-app path is
        // taken and the intent names that component.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        navigator.openPlayStore("com.example.app");
        Intent market = started();
        assertEquals("market://details?id=com.example.app", market.getDataString());
        assertEquals(store, market.getComponent());

        // A guide link that is not a valid URL opens nothing.
        new Navigator(app, new GuideLinkProvider(app) {
            @Override public WebLink getUserGuide() {
                // A link with no URL must be dropped, not started.
                return new WebLink(null);
            }
        }, null, null).openGuide();
        assertNull(started());
    }
}
