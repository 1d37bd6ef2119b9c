package support.android.ui.helper;

import android.app.Activity;
import android.app.AlertDialog;

import app.component.StringIds;

/**
 * Dialog shown when the overlay permission cannot be requested because the system has no screen for
 * it.
 */
public final class PermissionDeniedDialog {

    /**
     * Tells the user to allow "display over other apps" by hand; OK only closes the dialog.
     */
    public static void onPermissionDenied(Activity activity, String appLabel) {
        // The app label is both the title and the argument of the message text. With a null
        // listener, OK only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(appLabel)
                .setMessage(activity.getString(StringIds.launcher_manual_display_over_other_apps_permission, appLabel))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
