package app.di.graph.root;

import android.content.DialogInterface;

import app.ui.dialog.DialogCallbacks;

/**
 * Dialog-to-Runnable adapters of ErrorActivity: dismiss the dialog, then run the action. Not the
 * application-component holder (that is app.core.AppHolder).
 */
public final class AppHolder {

    public static void runOnClick(Runnable action, DialogInterface dialog, int which) {
        DialogCallbacks.onPositiveClick(action, dialog, which);
    }

    public static void runOnCancel(Runnable action, DialogInterface dialog) {
        DialogCallbacks.onCancel(action, dialog);
    }
}
