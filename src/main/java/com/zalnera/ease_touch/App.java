package com.zalnera.ease_touch;

import android.content.Context;
import android.util.Log;

import app.component.CrashlyticsApplication;
import app.core.component.engine.device.input.DeviceConfig;
import app.core.component.engine.device.input.DeviceMode;
import app.core.component.eula.Eula;
import app.core.component.registry.ComponentHolder;
import app.core.component.registry.module.RegistryModule;
import app.nav.module.NetworkModule;
import app.di.component.ActionReporter;
import app.core.touch.di.component.AppComponent;
import app.core.touch.di.module.ServiceModule;

import d.c.b.b.b.i.j_2;

import shared.app.core.holder.AppHolder;

public class App extends CrashlyticsApplication {

    public static ActionReporter component;
    public final static String TAG = App.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "Application Ease Touch started");

        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            // Throwing null raises a NullPointerException, so startup stops with no application
            // context.
            throw null;
        }
        // The EULA text is the eula string formatted with the app name.
        Eula.EulaConfig eulaConfig = new Eula.EulaConfig(2, getString(R.string.eula, getText(R.string.app_name)));
        DeviceConfig deviceConfig = new DeviceConfig(DeviceMode.NONE);
        // Each of these arguments is passed to j_2.r together with its declared class before being
        // handed to AppComponent.
        j_2.r(applicationContext, Context.class);
        j_2.r(eulaConfig, Eula.EulaConfig.class);
        j_2.r(deviceConfig, DeviceConfig.class);

        // Dependency injection configuration
        AppComponent appComponent = new AppComponent(new RegistryModule(), new ServiceModule(), new NetworkModule(),
                applicationContext, eulaConfig, deviceConfig, null);
        // The same component is published to three static holders, and getAppStartup runs only
        // after all are set.
        component = appComponent;

        // Service locator configuration
        ComponentHolder.component = appComponent;
        AppHolder.component = appComponent;
        component.getAppStartup();

        Log.i(TAG, "Application Ease Touch started");
    }
}
