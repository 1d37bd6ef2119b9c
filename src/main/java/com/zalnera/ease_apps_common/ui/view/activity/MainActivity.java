/*
 * Hosts the launcher. onCreate builds a NavComponentImpl from the app component, an ActivityModule
 * for this activity and a NavModule, takes its RouterState, attaches itself and the
 * FragmentSwitcher, and starts SplashActivity. The other lifecycle methods then drive that
 * RouterState: onResume sets ready and checks the overlay permission, onPause and
 * onSaveInstanceState clear ready, onPause dismisses tracked dialogs, and onDestroy detaches.
 * onPause, onResume and onSaveInstanceState act only while delegate.activity is non-null. Saved
 * state carries the current fragment and the old-Android warning flag.
 */
package com.zalnera.ease_apps_common.ui.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.fragment.app.Fragment;

import app.component.StringIds;
import app.core.AppHolder;
import app.nav.component.AppComponent;
import app.nav.component.NavComponent;
import app.nav.component.NavComponentImpl;
import app.nav.module.ActivityModule;
import app.nav.module.NavModule;
import app.launcher.contract.LauncherActivityHost;
import app.launcher.contract.LauncherView;
import app.ui.navigation.FragmentSwitcher;
import app.main.presenter.RouterState;

import dagger.internal.Preconditions;

import app.ui.dialog.DialogCallbacks;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity
                          implements LauncherActivityHost {
    /**
     * The RouterState from navComponent; its activity field being non-null marks this activity as
     * attached.
     */
    public RouterState launcherDelegate;
    public NavComponent navComponent;
    public Dialog osVersionWarning;

    /**
     * Returns the application context, not the activity, so SplashActivity.start at the end of
     * onCreate receives a non-activity context.
     */
    @Override public Context getContext() {
        return getApplicationContext();
    }
    @Override public Object getNavComponent() {
        return navComponent;
    }

    /**
     * Only forwards to super; no result is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setDisplayShowTitleEnabled(true);

        AppComponent baseComponent = AppHolder.appComponent;
        ActivityModule activityModule = new ActivityModule(this);
        NavModule navModule = new NavModule();
        // Each check throws if its argument is null, so a missing module or app component fails
        // here before the component is built.
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(baseComponent, AppComponent.class);
        // navComponent is assigned inside this expression so that getNavComponent() on the inject
        // line already returns it.
        RouterState delegate = (navComponent = new NavComponentImpl(navModule, activityModule, baseComponent)).getStateHolder();
        launcherDelegate = delegate;
        // Set before injection; from here on the lifecycle methods treat the delegate as live.
        delegate.activity = this;
        ((NavComponent) getNavComponent()).inject(delegate);
        FragmentSwitcher fragmentHolder = delegate.fragmentSwitcher;
        fragmentHolder.activity = this;
        if (savedInstanceState != null) {
            // The key "fragment" matches the one written in onSaveInstanceState; when none was
            // saved, getFragment returns null and the switcher starts with no fragment.
            fragmentHolder.currentFragment = (LauncherView) getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
        }
        // Warn once about Android versions older than 7.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (savedInstanceState != null) {
                // Restoring the flag keeps a recreation, such as a rotation, from showing the
                // warning a second time; it defaults to false.
                delegate.osVersionWarningShown = savedInstanceState.getBoolean("os_version_warning", false);
            }
            if (!delegate.osVersionWarningShown) {
                // Set before the dialog is shown so that a save right afterwards already stores
                // true.
                delegate.osVersionWarningShown = true;
                String appName = delegate.appInfo.getAppLabel();
                // The text is HTML: a bold label, a break, then the warning with its newlines
                // turned into br tags, since Html.fromHtml treats raw newlines as plain
                // whitespace.
                Spanned spanned = Html.fromHtml(new StringBuilder("<strong>")
                        .append(getResources().getText(StringIds.launcher_important_label)).append("</strong><br />")
                        .append(getResources().getString(StringIds.launcher_warning_old_android, appName)).toString()
                        .replace("\n", "<br />"));
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle(appName).setMessage(spanned)
                        .setPositiveButton(getResources().getString(android.R.string.ok), DialogCallbacks::dismissDialog)
                        .setOnCancelListener(DialogInterface::dismiss).create();
                dialog.show();
                // Kept out of the dialogs that onPause dismisses, as the splash pauses this activity
                // at once; onDestroy dismisses it so the window is not leaked.
                osVersionWarning = dialog;
            }
        }
        // Runs on every onCreate, including recreation after a configuration change.
        SplashActivity.start(delegate.activity.getContext());
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
        // Non-null only when the warning was shown during this instance's onCreate.
        if (osVersionWarning != null) {
            osVersionWarning.dismiss();
        }
        RouterState delegate = this.launcherDelegate;
        // Guard against a delegate already detached; pending messages on its handler are dropped,
        // and the references to this activity and fragment are cleared so nothing runs against a
        // destroyed activity.
        if (delegate.activity != null) {
            delegate.handler.removeCallbacksAndMessages(null);
            FragmentSwitcher fragmentHolder = delegate.fragmentSwitcher;
            fragmentHolder.activity = null;
            fragmentHolder.currentFragment = null;
            delegate.activity = null;
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        RouterState delegate = this.launcherDelegate;
        if (delegate.activity != null) {
            delegate.ready = false;
            // Dismissing and clearing the tracked dialogs lets onResume add a fresh permission
            // dialog without piling up duplicates.
            for (Dialog dialog : delegate.dialogs) {
                dialog.dismiss();
            }
            delegate.dialogs.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RouterState delegate = this.launcherDelegate;
        LauncherActivityHost host = delegate.activity;
        if (host != null) {
            delegate.ready = true;
            if (host != null) {
                // The permission is checked again on each resume; while it is missing, a new
                // dialog is shown and tracked.
                if (delegate.overlayPermissionChecker.hasOverlayPermission()) {
                    delegate.onOverlayPermissionGranted();
                } else {
                    // Ask for the "display over other apps" permission
                    Activity activity = delegate.activity.getActivity();
                    String appName = delegate.appInfo.getAppLabel();
                    Runnable requestPermission = () -> delegate.requestOverlayPermission();
                    Runnable denyPermission = () -> delegate.onOverlayPermissionDenied();
                    // Continue runs requestOverlayPermission, while Cancel, back or a touch
                    // outside runs onOverlayPermissionDenied, both through DialogCallbacks.
                    Dialog dialog = new AlertDialog.Builder(activity).setTitle(appName)
                            .setMessage(activity.getString(StringIds.launcher_need_display_over_other_apps_permission, appName))
                            .setPositiveButton(activity.getString(StringIds.launcher_continue),
                            (dialogInterface, which) -> DialogCallbacks.onPositiveClick(requestPermission, dialogInterface, which))
                            .setNegativeButton(activity.getString(android.R.string.cancel),
                            (dialogInterface, which) -> DialogCallbacks.onNegativeClick(denyPermission, dialogInterface, which))
                            .setOnCancelListener(dialogInterface -> DialogCallbacks.onCancel(denyPermission, dialogInterface)).create();
                    dialog.show();
                    // Tracked so onPause dismisses it.
                    delegate.dialogs.add(dialog);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RouterState delegate = this.launcherDelegate;
        if (delegate.activity != null) {
            // Saving state clears ready, the same as a pause.
            delegate.ready = false;
            outState.putBoolean("os_version_warning", delegate.osVersionWarningShown);
            FragmentSwitcher fragmentHolder = delegate.fragmentSwitcher;
            FragmentActivity activity = fragmentHolder.activity;
            // The fragment is stored only when the switcher is attached and holds one; onCreate
            // reads it back under the same key.
            if (activity != null && fragmentHolder.currentFragment != null) {
                activity.getSupportFragmentManager().putFragment(outState, "fragment", (Fragment) fragmentHolder.currentFragment);
            }
        }
    }

    @Override public FragmentActivity getActivity() {
        return this;
    }
}
