package app.a11y;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.zalnera.ease_touch.App;
import com.zalnera.ease_touch.a11y.A11yService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

import app.di.component.AppComponent;

/**
 * Runs the app as Android does for a test: Robolectric has created App (and its component) from the manifest;
 * these calls do what the user and the system do next.
 */
public final class AppRunner {

    private AppRunner() {}

    public static AppComponent component() {
        // This is the component Robolectric's App built from the manifest. Every call returns that
        // same graph.
        return (AppComponent) App.component;
    }

    /** What the user grants before the engine may start: overlay permission and the accepted EULA. */
    public static void grantOverlayAndEula() {
        ShadowSettings.setCanDrawOverlays(true);
        component().getEulaPreferences().setAccepted(true);
    }

    /** The system binds and connects the accessibility service. */
    public static A11yService connectService() {
        // setupService creates the service. The connection callback is then called by hand, as the
        // system would call it after binding.
        A11yService service = Robolectric.setupService(A11yService.class);
        service.onServiceConnected();
        // Runs what the connection posted to the main looper, so callers see the engine's state
        // after connecting.
        idle();
        return service;
    }

    /** Connects the service and starts the engine as the launcher's switch does. */
    public static A11yService startEngine() {
        grantOverlayAndEula();
        A11yService service = connectService();
        // The start comes after connecting. Without a connected service, a start request only
        // reopens the main screen.
        component().getAppStartup().startFromAPI(null);
        idle();
        return service;
    }

    public static void idle() {
        // The main looper is paused, so posted work runs only when a test idles it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The windows added to the WindowManager (the overlay windows while the engine runs). */
    public static List<View> windows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The views come back in the order they were added. Tests compare this list with the input
        // window followed by the overlay.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** The gestures the service has sent to dispatchGesture. */
    public static List<ShadowAccessibilityService.GestureDispatch> gestures(A11yService service) {
        return shadowOf(service).getGesturesDispatched();
    }
}
