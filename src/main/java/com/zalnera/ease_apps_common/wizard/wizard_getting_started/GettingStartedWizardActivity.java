/*
 * Shows the getting-started wizard screen and closes it when shared app state says so. On each
 * resume it subscribes to StateNotifier and, depending on the first flag, either shows a
 * core-stopped dialog or creates a fresh mode subscription; on each pause it undoes those steps.
 * Flag callbacks reuse the same dialog path, and a change to the third flag finishes the activity.
 */
package com.zalnera.ease_apps_common.wizard.wizard_getting_started;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.component.LayoutRes;
import app.component.StringIds;
import app.engine.base.EngineComponent;
import app.ui.settings2.ModeTile;
import app.state.StateNotifier;
import app.overlay.permission.AppInfo;

public class GettingStartedWizardActivity extends FragmentActivity implements StateNotifier.Listener {

    /** Mode state subscription, released in onPause. */
    public ModeTile subscription;
    /**
     * Handle returned by subscription.createState; onPause passes it back to execute only when
     * both it and subscription are set.
     */
    public EngineComponent subscriptionHandle;
    /** The core-stopped dialog on show, dismissed in onPause; onResume shows it again. */
    public AlertDialog coreStoppedDialog;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (LayoutRes.wizard_getting_started_activity);
        getActionBar().setTitle (StringIds.wizard_getting_started_welcome_title);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("__LOGME__", "onPause");

        StateNotifier stateNotifier = StateNotifier.getInstance();
        // Removing the listener on pause pairs with the add in onResume, so flag callbacks only
        // arrive while the activity is in the foreground.
        stateNotifier.listeners.remove (this);
        // Unsubscribe the previous subscription
        if (subscription != null && subscriptionHandle != null)
            subscription.execute (subscriptionHandle);
        // Dismissing here matches the field's rule that onResume rebuilds the dialog when the core
        // is still stopped.
        if (coreStoppedDialog != null)
            coreStoppedDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("__LOGME__", "onResume");

        // The contains check keeps a second resume from adding this activity to the listener list
        // twice.
        StateNotifier stateNotifier = StateNotifier.getInstance();
        // Register for flags changes
        if (!stateNotifier.listeners.contains (this))
            stateNotifier.listeners.add (this);

        // If the first flag is off, the core is stopped
        if (!StateNotifier.getInstance().firstFlag) {
            showCoreStoppedDialog();
        } else {
            // Subscribe to mode state
            subscription = new ModeTile();
            subscriptionHandle = subscription.createState();
        }
    }

    @Override
    public void onFirstChanged (boolean first) {
        if (!first) {
            // The core was stopped
            showCoreStoppedDialog();
        }
    }

    @Override public void onSecondChanged (boolean second) {
        // Nothing to do
    }

    @Override public void onThirdChanged (boolean third) {
        // Any change of the third flag, true or false, closes the wizard.
        finish();
    }

    public final void showCoreStoppedDialog() {

        // The app label from AppInfo goes into both the title and the formatted message.
        AppInfo appInfo = new AppInfo (this);
        Resources res = getResources();

        final AlertDialog dialog = new AlertDialog.Builder (this)
                .create();
        // Back presses cannot close it, so the OK button is the only way out and always finishes
        // the activity.
        dialog.setCancelable (false);
        dialog.setTitle (appInfo.getAppLabel());
        dialog.setMessage (res.getString (StringIds.wizard_core_stopped_summary, appInfo.getAppLabel()));
        dialog.setButton (AlertDialog.BUTTON_POSITIVE,
                          res.getText (android.R.string.ok),
                          (DialogInterface dialog_, int which) -> {
            dialog_.dismiss();
            finish();
        });
        dialog.show();
        // Only the latest dialog is kept, and that is the one onPause dismisses.
        coreStoppedDialog = dialog;
    }
}
