/*
 * Starts the app's screens and outside destinations (accessibility settings, Play Store, online
 * guide) as Android activities, each through an Intent with FLAG_ACTIVITY_NEW_TASK because the
 * stored context does not have to be an Activity. It serves the LauncherComponents callbacks. Some
 * routes have fallbacks: the accessibility settings fall back to ErrorActivity, and the Play Store
 * app falls back to the store's web page. restartMainScreen reads the main activity class from
 * AppHolder.appComponent, which must be set before it is called.
 */
package app.navigation;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import app.launcher.component.LauncherComponents;
import app.licensing.manager.LicenseManager;
import app.core.AppHolder;
import app.nav.component.AppComponent;
import app.state.WebLink;
import app.state.help.GuideLinkProvider;

import app.license.check.LicenseChecker;

import com.zalnera.ease_apps_common.ui.view.activity.AdActivity;
import com.zalnera.ease_apps_common.ui.view.activity.NewMainActivity;
import com.zalnera.ease_lib.a11y.accessibility_settings.view.activity.ErrorActivity;

import java.util.List;
import java.util.Objects;

/**
 * Screen navigation of the application
 */
public class Navigator implements LauncherComponents.Callbacks {
    /**
     * Every method uses this context to build and start intents, but only
     * openAccessibilitySettings checks it for null.
     */
    public final Context context;

    /** Provides access to the user guide */
    public final GuideLinkProvider guideLinkProvider;

    public Navigator(Context context,
                     GuideLinkProvider guideLinkProvider,
                     LicenseChecker licenseChecker,
                     LicenseManager licenseManager) {
        this.context = context;
        this.guideLinkProvider = guideLinkProvider;
    }

    @Override
    public void openAdScreen() {
        Intent intent = new Intent(context, AdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openMainScreen() {
        Intent intent = new Intent(context, NewMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the licence screen, where the licence can be bought.
     */
    public void navigateToBilling() {
        openMainScreen();
    }

    @Override
    public void openAccessibilitySettings() {
        // Stays false when the context is null or no activity handles the settings action, and
        // then ErrorActivity is started instead.
        boolean opened = false;
        if (context != null) {
            Intent settingsIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(settingsIntent, null);
                opened = true;
            } catch (ActivityNotFoundException e) {}
        }
        if (!opened) {
            Intent i = new Intent(this.context, ErrorActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(i);
        }
    }

    @Override
    public void openPlayStore(String packageName) {
        String urlPrefix = "market://details?id=";

        String url = urlPrefix + packageName;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        boolean found = false;
        PackageManager pm = context.getPackageManager();
        // Lists every activity that can view the market: URI. The loop targets the one from
        // com.android.vending explicitly, so no other market handler or chooser is used.
        List<ResolveInfo> appListInfo = pm.queryIntentActivities(i, 0);
        for (ResolveInfo appInfo : appListInfo) {
            if (appInfo.activityInfo.applicationInfo.packageName.
                    equals("com.android.vending")) {
                ActivityInfo activityInfo = appInfo.activityInfo;
                ComponentName componentName = new ComponentName(
                        activityInfo.applicationInfo.packageName, activityInfo.name);

                // NEW_TASK is needed for a non-Activity context. RESET_TASK_IF_NEEDED and
                // CLEAR_TOP bring an existing store task forward and clear the activities above
                // the target instead of stacking a new page.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(componentName);
                context.startActivity(i);
                found = true;
                break;
            }
        }

        if (!found) {
            url = "https://play.google.com/store/apps/details?id=" + packageName;
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Implements guide browsing
     */
    @Override
    public void openGuide() {
        /**
         * Display the guide via online browsing
         */
        WebLink link = guideLinkProvider.getUserGuide();
        // False when the guide URL resource is empty, because the provider then wraps null. In
        // that case the call does nothing.
        if (link.isValid()) {
            String url = link.url;

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    @Override
    public void restartMainScreen(boolean force) {
        boolean singleActivity = false;
        // Below Android M the task check is skipped, so singleActivity stays false and only force
        // can trigger a restart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityManager activityManager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
                // True only when the app has at least one task and its first task holds at least
                // one activity.
                singleActivity = appTasks.size() > 0;
                if (singleActivity)
                    singleActivity = appTasks.get(0).getTaskInfo().numActivities > 0;
            }
        }

        // CLEAR_TOP finishes the activities above an existing main activity in the task, and
        // NEW_TASK allows starting from a non-Activity context.
        if (force || singleActivity) {
            AppComponent component = AppHolder.appComponent;
            // Throws NullPointerException if the app component has not been set yet.
            Objects.requireNonNull(component);
            Class mainActivityClass = component.getMainActivity();
            Intent intent = new Intent(context, mainActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
