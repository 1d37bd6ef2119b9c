/*
 * Builds the same navigation component as MainActivity, a NavComponentImpl from the app component,
 * an ActivityModule for this activity and a NavModule, then only inflates the main layout. It does
 * not inject anything, start the splash or handle lifecycle events itself; getNavComponent exposes
 * the component to whatever the layout hosts.
 */
package com.zalnera.ease_apps_common.ui.view.activity;

import android.content.Context;
import android.os.Bundle;

import app.component.LayoutRes;
import app.core.AppHolder;
import app.nav.component.AppComponent;
import app.nav.component.NavComponent;
import app.nav.component.NavComponentImpl;
import app.nav.module.ActivityModule;
import app.nav.module.NavModule;
import app.launcher.contract.LauncherActivityHost;

import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentActivity;

public class NewMainActivity extends FragmentActivity implements LauncherActivityHost {
    public NavComponent navComponent;

    @Override public Object getNavComponent() {
        return navComponent;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent baseComponent = AppHolder.appComponent;
        ActivityModule activityModule = new ActivityModule(this);
        NavModule navModule = new NavModule();
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(baseComponent, AppComponent.class);
        navComponent = new NavComponentImpl(navModule, activityModule, baseComponent);

        setContentView(LayoutRes.ui_main_activity);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Unlike MainActivity, the context handed out is the activity itself, not the application
     * context.
     */
    @Override public Context getContext() {
        return this;
    }
}
