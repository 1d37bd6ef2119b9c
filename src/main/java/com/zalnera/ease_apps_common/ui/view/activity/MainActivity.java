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
import core.common.app.di.AppHolder;
import app.nav.component.AppComponent;
import app.nav.component.NavComponent;
import app.nav.component.NavComponentImpl;
import core.common.app.di.module.ActivityModule;
import core.common.app.di.module.NavModule;
import app.launcher.contract.LauncherActivityHost;
import app.launcher.contract.LauncherView;
import core.common.app.ui.fragment.FragmentHolder;
import app.main.presenter.RouterState;

import d.c.b.b.b.i.j_2;

import helper.ui.dialog.callbacks.DialogCallbacks;

import f.l.d.e_2;

/**
 * Hosts the launcher flow: builds the per-activity nav component, shows the one-time old-Android
 * warning and the overlay-permission prompt, and opens the splash screen.
 */
public class MainActivity extends e_2
                          implements LauncherActivityHost {
    public RouterState launcherDelegate;
    public NavComponent appComponent;

    @Override public Context getContext() {
        return getApplicationContext();
    }
    @Override public Object getNavComponent() {
        return appComponent;
    }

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
        j_2.r(activityModule, ActivityModule.class);
        j_2.r(baseComponent, AppComponent.class);
        // The component must exist before inject, because getNavComponent returns this field.
        RouterState delegate = (appComponent = new NavComponentImpl(navModule, activityModule, baseComponent, null)).getStateHolder();
        launcherDelegate = delegate;
        // The host is set before injection; the other lifecycle methods treat a null host as
        // "already torn down" and do nothing.
        delegate.host = this;
        ((NavComponent) getNavComponent()).inject(delegate);
        FragmentHolder fragmentHolder = delegate.fragmentHolder;
        fragmentHolder.activity = this;
        if (savedInstanceState != null) {
            // Restores the fragment saved under "fragment" in onSaveInstanceState, so the two keys
            // must stay in sync.
            fragmentHolder.fragment = (LauncherView) p().J(savedInstanceState, "fragment");
        }
        // Warn once about Android versions older than 7.0
        if (Build.VERSION.SDK_INT < 24) {
            if (savedInstanceState != null) {
                // The saved flag keeps the warning from showing again after a rotation or process
                // restore.
                delegate.osVersionWarningShown = savedInstanceState.getBoolean("os_version_warning", false);
            }
            if (!delegate.osVersionWarningShown) {
                delegate.osVersionWarningShown = true;
                String appName = delegate.appInfo.getAppName();
                // The string's newlines are turned into <br /> because Html.fromHtml ignores plain
                // line breaks.
                Spanned spanned = Html.fromHtml(new StringBuilder("<strong>")
                        .append((Object) getResources().getText(StringIds.launcher_important_label)).append("</strong><br />")
                        .append(getResources().getString(StringIds.launcher_warning_old_android, appName)).toString()
                        .replace("\n", "<br />"));
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle(appName).setMessage(spanned)
                        .setPositiveButton(getResources().getString(android.R.string.ok), DialogCallbacks::dismissDialog)
                        .setOnCancelListener(DialogInterface::dismiss).create();
                dialog.show();
                // Tracked so onPause can dismiss it and the window is not leaked.
                delegate.dialogs.add(dialog);
            }
        }
        // Runs on every onCreate, including recreation with a saved state, so the splash appears
        // again each time.
        SplashActivity.start(delegate.host.getContext());
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
        // Runs only if host is still set, so teardown happens once; it clears the activity
        // references so the delegate no longer holds this activity.
        RouterState delegate = this.launcherDelegate;
        if (delegate.host != null) {
            delegate.disposables.dispose();
            FragmentHolder fragmentHolder = delegate.fragmentHolder;
            fragmentHolder.activity = null;
            fragmentHolder.fragment = null;
            delegate.host = null;
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        RouterState delegate = this.launcherDelegate;
        if (delegate.host != null) {
            delegate.resumed = false;
            // Every tracked dialog is dismissed and the list is emptied; onResume adds a new
            // prompt on each resume while the permission is missing.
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
        LauncherActivityHost host = delegate.host;
        if (host != null) {
            delegate.resumed = true;
            // The second check always equals the outer one, so this branch runs whenever the host
            // is set.
            if (host != null && 1 != 0) {
                if (delegate.overlayPermission.isGranted()) {
                    delegate.onOverlayPermissionGranted();
                } else {
                    // Ask for the "display over other apps" permission
                    Activity activity = delegate.host.getPresenter();
                    String appName = delegate.appInfo.getAppName();
                    // Continue starts the permission request; Cancel and back-press both count as
                    // a denial.
                    Runnable requestPermission = () -> delegate.requestOverlayPermission();
                    Runnable denyPermission = () -> delegate.onOverlayPermissionDenied();
                    Dialog dialog = new AlertDialog.Builder(activity).setTitle(appName)
                            .setMessage(activity.getString(StringIds.launcher_need_display_over_other_apps_permission, appName))
                            .setPositiveButton(activity.getString(StringIds.launcher_continue),
                            (dialogInterface, which) -> DialogCallbacks.onPositiveClick(requestPermission, dialogInterface, which))
                            .setNegativeButton(activity.getString(android.R.string.cancel),
                            (dialogInterface, which) -> DialogCallbacks.onNegativeClick(denyPermission, dialogInterface, which))
                            .setOnCancelListener(dialogInterface -> DialogCallbacks.onCancel(denyPermission, dialogInterface)).create();
                    dialog.show();
                    delegate.dialogs.add(dialog);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RouterState delegate = this.launcherDelegate;
        if (delegate.host != null) {
            delegate.resumed = false;
            // Must match the key read in onCreate, or the old-Android warning will show again
            // after restore.
            outState.putBoolean("os_version_warning", delegate.osVersionWarningShown);
            FragmentHolder fragmentHolder = delegate.fragmentHolder;
            e_2 activity = fragmentHolder.activity;
            // Saved only while the holder still has both the activity and the fragment; otherwise
            // nothing is written under "fragment".
            if (activity != null && fragmentHolder.fragment != null) {
                activity.p().Z(outState, "fragment", (Fragment) fragmentHolder.fragment);
            }
        }
    }

    @Override public e_2 getPresenter() {
        return this;
    }
}
