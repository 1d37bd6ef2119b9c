/*
 * Shows a message that accessibility settings are unavailable, using the app label from an
 * injected AppInfo. A new dialog is built on every post-resume and dismissed on pause. Its OK and
 * cancel handlers both hand finish to DialogActions.
 */
package com.zalnera.ease_lib.a11y.accessibility_settings.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import app.component.StringIds;
import app.overlay.permission.AppInfo;

import app.di.graph.root.DialogActions;

public class ErrorActivity extends Activity {

    public AppInfo appInfo;

    /** Hold the opened dialog */
    public Dialog dialog;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        app.core.AppHolder.appComponent.inject (this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps dialogs from piling up, since onPostResume creates a new one
        // each time.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // appInfo comes from the injection in onCreate; a null here would throw.
        String viewTitle = appInfo.getAppLabel();

        // Built in onPostResume rather than onCreate so that it appears again after each return to
        // the foreground.
        dialog = new AlertDialog.Builder (this)
            .setMessage (getString (StringIds.a11y_no_accessibility_settings, viewTitle))
            .setPositiveButton (getText (StringIds.a11y_done),
                                (d, w) -> DialogActions.runOnClick (this::finish, d, w))
            .setOnCancelListener (d -> DialogActions.runOnCancel (this::finish, d))
            .create();

        dialog.show();
    }
}
