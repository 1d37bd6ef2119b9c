package app.di.graph.root;

import android.content.DialogInterface;

import app.ui.dialog.DialogCallbacks;

/**
 * Dialog-to-Runnable adapters of ErrorActivity: dismiss the dialog, then run the action.
 */
public final class DialogActions {

    /**
     * which is the pressed button's index from DialogInterface; it is passed on unchanged.
     */
    public static void runOnClick(Runnable action, DialogInterface dialog, int which) {
        DialogCallbacks.onPositiveClick(action, dialog, which);
    }

    public static void runOnCancel(Runnable action, DialogInterface dialog) {
        DialogCallbacks.onCancel(action, dialog);
    }
}
