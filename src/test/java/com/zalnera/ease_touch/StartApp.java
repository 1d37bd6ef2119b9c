package com.zalnera.ease_touch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import app.a11y.AppRunner;

/**
 * Starts the app as Android does: Robolectric creates App from the manifest, the user opens the launcher and
 * goes through the first start, the system connects A11yService, and the user turns the engine on. Every step
 * prints the texts each window shows and draws each window into target/screens/.
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Relative to the working directory; created if missing at each screen.
     */
    private final File screens = new File("target/screens");
    /**
     * Screen counter; its two-digit prefix keeps the files in order.
     */
    private int step;

    /** The event bus outlives the test's App: a running engine would still hear the next test's commands. */
    @After
    public void stopEngine() {
        AppRunner.component().getAppStartup().stopFromAPI(null);
    }

    @Test
    public void start() throws IOException {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        show("overlay-permission");
        // Continue opens the system's "display over other apps" screen; the user allows it and comes back.
        click(AlertDialog.BUTTON_POSITIVE);
        // The grant happens while the launcher is stopped, so it is seen when the launcher
        // resumes.
        launcher.pause().stop();
        ShadowSettings.setCanDrawOverlays(true);
        launcher.restart().resume();
        show("eula");
        click(AlertDialog.BUTTON_POSITIVE);
        // Moves the main looper clock one second ahead so work posted with a delay after the EULA
        // runs before the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("enable-service");
        // The user turns the service on in the accessibility settings; the system connects it.
        launcher.get().findViewById(R.id.enable_a11y_service).performClick();
        launcher.pause().stop();
        AppRunner.connectService();
        launcher.restart().resume();
        AppRunner.idle();
        String main = show("main");
        ((CompoundButton) launcher.get().findViewById(R.id.enable_engine_switch)).performClick();
        AppRunner.idle();
        String running = show("running");

        // Before the switch is turned on, the main screen shows it unchecked with the app-name
        // label.
        assertTrue(main, main.contains("[ ] " + launcher.get().getString(R.string.launcher_enable_app,
                launcher.get().getString(R.string.app_name))));
        assertTrue(running, running.contains("[x] "));
        // More than one window means the engine added an overlay next to the activity.
        assertTrue(running, AppRunner.windows().size() > 1);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppRunner.idle();
    }

    /** Prints the texts of every window (activity, dialogs, overlays) and writes each as a PNG. */
    private String show(String name) throws IOException {
        // Incremented first, so the first screen is 01.
        step++;
        screens.mkdirs();
        StringBuilder out = new StringBuilder();
        int n = 0;
        for (View root : AppRunner.windows()) {
            // Every window root is expected to carry WindowManager.LayoutParams.
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            // For example the second window of screen 2 "eula", a dialog, is written as
            // 02-eula-2-dialog.png; windows are numbered from 1 on each screen.
            String file = String.format("%02d-%s-%d-%s.png", step, name, ++n, kind(lp.type));
            out.append("== window ").append(file).append(" (").append(root.getClass().getSimpleName()).append(")\n");
            texts(root, out);
            draw(root, lp, new File(screens, file));
        }
        System.out.println("---- screen " + step + ": " + name + "\n" + out);
        return out.toString();
    }

    private static String kind(int type) {
        if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) return "activity";
        if (type == WindowManager.LayoutParams.TYPE_APPLICATION) return "dialog";
        // Any other window type counts as an overlay.
        return "overlay";
    }

    private static void texts(View view, StringBuilder out) {
        // Hidden views and everything under them are left out, and so are empty texts.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Compound buttons get a mark: "[x] " when checked, "[ ] " when not.
            if (view instanceof CompoundButton) out.append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ");
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void draw(View root, WindowManager.LayoutParams lp, File file) throws IOException {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // Windows are measured against the screen; the qualifiers give 360x640 dp, which is
        // 720x1280 px at xhdpi.
        root.measure(spec(lp.width, screen.widthPixels), spec(lp.height, screen.heightPixels));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // createBitmap rejects a zero size, so an empty window still yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static int spec(int size, int screen) {
        // MATCH_PARENT fills the screen exactly, WRAP_CONTENT may use up to it, and a fixed size
        // in pixels is used as is.
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
