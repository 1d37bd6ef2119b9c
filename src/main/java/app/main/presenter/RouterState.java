/*
 * Coordinates what the launcher screen shows once the overlay permission is granted: the EULA,
 * then a mandatory or optional update prompt, then either the main or the accessibility fragment.
 * Its collaborators are public fields set from outside rather than through a constructor. Each
 * step takes the next one as a Runnable and calls it only when its own dialog is skipped or
 * answered in a way that continues, so a rejected EULA or a mandatory update ends the sequence.
 * The overlay permission methods either restart the main screen or finish the activity.
 */
package app.main.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.overlay.permission.AppInfo;
import app.overlay.permission.CrashLogger;
import app.overlay.permission.OverlayPermissionChecker;
import app.overlay.permission.PermissionRequester;
import app.component.IdResources;
import app.component.LayoutRes;
import app.component.StringIds;
import app.navigation.Navigator;
import app.state.EulaPreferences;
import app.state.StateNotifier;
import app.launcher.contract.LauncherActivityHost;
import app.ui.navigation.FragmentSwitcher;
import app.update.model.UpdateInfo;
import app.update.presenter.UpdateComponents;

import support.android.ui.helper.PermissionDeniedDialog;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Runs the startup sequence of EULA, update dialog, then fragment choice. Each step returns early
 * unless an activity is set and ready is true. Every dialog shown is added to dialogs.
 */
public class RouterState {

    public AppInfo appInfo;
    public Navigator navigator;
    public CrashLogger errorReporter;
    public EulaPreferences eulaPreferences;
    public UpdateComponents updateComponents;
    public PermissionRequester permissionRequester;
    public OverlayPermissionChecker overlayPermissionChecker;
    public FragmentSwitcher fragmentSwitcher;
    public LauncherActivityHost activity;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this object; the delayed EULA continuation runs there.
     */
    public final Handler handler = new Handler();
    public boolean osVersionWarningShown = false;
    /**
     * Must be set true from outside; while it is false every step is a no-op, including the
     * delayed continuation after the EULA.
     */
    public boolean ready = false;
    public List<Dialog> dialogs = new ArrayList<>();

    public void onOverlayPermissionDenied() {
        if (this.activity != null) {
            this.activity.finish();
        }
    }

    public void requestOverlayPermission() {
        if (activity == null) {
            return;
        }

        // The granted callback checks activity again before restarting the main screen, since it
        // may have been cleared by the time the callback runs; a grant does not continue the
        // sequence directly.
        permissionRequester.requestPermission(
            () -> {
                if (activity != null) {
                    navigator.restartMainScreen(false);
                }
            },
            () -> PermissionDeniedDialog.onPermissionDenied(activity.getActivity(), appInfo.getAppLabel())
        );
    }

    /**
     * Both update kinds open the same store page from storeAppId; they differ only in which dialog
     * calls them.
     */
    public void downloadOptionalUpdate(UpdateInfo updateInfo) {
        navigator.openPlayStore(updateInfo.storeAppId);
    }

    public void downloadMandatoryUpdate(UpdateInfo updateInfo) {
        navigator.openPlayStore(updateInfo.storeAppId);
    }

    public final void showUpdateDialogIfNeeded(Runnable onUpdatesFinished) {
        if (activity == null || !ready) {
            return;
        }

        UpdateInfo updateInfo = updateComponents.presenter.info;

        // An optional update is offered at most once a day
        boolean showOptionalUpdate = updateInfo.isLimitDatePassed() ||
                (updateInfo.isForceUpdateRequired() &&
                        updateComponents.settingsHolder.settings.preferences
                                .getLong("last_update_offer", 0L) + 86400000L < new Date().getTime());
        // Example: with no passed limit date, a last offer at 1,000,000 ms and now at 86,500,000
        // ms, 1,000,000 + 86,400,000 = 87,400,000 is not below now, so no dialog is shown and
        // updateInfo becomes null. A passed limit date skips the daily check entirely.
        if (!showOptionalUpdate) {
            updateInfo = null;
        }

        UpdateInfo finalUpdateInfo = updateInfo;
        if (finalUpdateInfo == null) {
            // The updates dialog is not shown, continue with the next step
            onUpdatesFinished.run();
        } else {
            Dialog updateDialog = null;
            // Mandatory branch: neither button nor cancelling calls onUpdatesFinished, so the
            // sequence stops here, and declining finishes the activity.
            if (finalUpdateInfo.isLimitDatePassed()) {
                Activity host = activity.getActivity();
                String appLabel = appInfo.getAppLabel();
                Runnable onUpdate = () -> downloadMandatoryUpdate(finalUpdateInfo);
                Runnable onCancel = () -> {
                    activity.finish();
                };
                updateDialog = new AlertDialog.Builder(host)
                        .setTitle(appLabel)
                        .setMessage(host.getString(StringIds.updatec_mandatory_update, appLabel))
                        .setPositiveButton(StringIds.updatec_update, (dialog, which) -> onUpdate.run())
                        .setNegativeButton(StringIds.updatec_no_thanks, (dialog, which) -> onCancel.run())
                        .setOnCancelListener(dialog -> onCancel.run())
                        .create();
            } else if (finalUpdateInfo.isForceUpdateRequired()) {
                // Optional branch: declining or cancelling continues the sequence, while accepting
                // only opens the store and does not call onUpdatesFinished.
                FragmentActivity host = activity.getActivity();
                String appLabel = appInfo.getAppLabel();
                Runnable onUpdate = () -> downloadOptionalUpdate(finalUpdateInfo);
                updateDialog = new AlertDialog.Builder(host)
                        .setTitle(appLabel)
                        .setMessage(StringIds.updatec_optional_update)
                        .setPositiveButton(StringIds.updatec_update, (dialog, i) -> onUpdate.run())
                        .setNegativeButton(StringIds.updatec_not_now, (dialog, which) -> onUpdatesFinished.run())
                        .setOnCancelListener(dialog -> onUpdatesFinished.run())
                        .create();
            } else {
                errorReporter.logException(new IllegalStateException("update not mandatory nor available"));
            }

            // The offer time is saved before showing, for mandatory and optional dialogs alike,
            // and feeds the daily check above.
            if (updateDialog != null) {
                long currentTimeMillis = System.currentTimeMillis();
                updateComponents.settingsHolder.settings.preferences.edit()
                        .putLong("last_update_offer", currentTimeMillis).apply();
                updateDialog.show();
                // Nothing in this class removes entries from dialogs.
                dialogs.add(updateDialog);
            }
        }
    }

    public final void showEulaIfNeeded(Runnable onEulaFinished) {
        if (activity == null || !ready) {
            return;
        }

        // A missing key reads as false, so the agreement is shown until acceptance is stored under
        // prefKey.
        if (eulaPreferences.settings.preferences.getBoolean(eulaPreferences.prefKey, false)) {
            onEulaFinished.run();
        } else {
            FragmentActivity host = activity.getActivity();
            String appLabel = appInfo.getAppLabel();
            String versionName = appInfo.getVersionName();
            CharSequence eulaText = eulaPreferences.text;
            Runnable onEulaAccepted = () -> {
                eulaPreferences.setAccepted(true);
                // The next step runs one second later through handler rather than inside the click
                // callback, and it checks activity and ready again when it runs.
                handler.postDelayed(onEulaFinished, 1000);
            };
            Runnable onEulaRejected = () -> {
                activity.finish();
            };

            View view = View.inflate(host, LayoutRes.eula, null);
            TextView eulaTextView = view.findViewById(IdResources.eulatext);
            eulaTextView.setText(eulaText);
            // A char is appended between the two strings, so for example "Launcher" and "2.1" give
            // "Launcher 2.1".
            String title = appLabel + ' ' + versionName;
            // setCancelable(false) blocks cancelling by back press or outside touch, so the user
            // must press OK or Cancel; if a cancel still happens, the cancel listener only
            // dismisses.
            final Dialog dlg = new AlertDialog.Builder(host)
                    .setTitle(title)
                    .setView(view)
                    .setPositiveButton(
                            android.R.string.ok,
                            (dialog, which) -> onEulaAccepted.run()
                    )
                    .setNegativeButton(
                            android.R.string.cancel,
                            (dialog, which) -> onEulaRejected.run()
                    )
                    .setOnCancelListener(DialogInterface::dismiss)
                    .setCancelable(false)
                    .create();
            dlg.show();
            dialogs.add(dlg);
        }
    }

    public void applyUpdateStatus() {
        if (activity == null || !ready) {
            return;
        }
        // firstFlag selects the main fragment over the accessibility fragment.
        if (StateNotifier.getInstance().firstFlag) {
            fragmentSwitcher.showMainFragment();
        } else {
            fragmentSwitcher.showAccessibilityFragment();
        }
    }

    public void onOverlayPermissionGranted() {
        showEulaIfNeeded(() -> showUpdateDialogIfNeeded(this::applyUpdateStatus));
    }
}
