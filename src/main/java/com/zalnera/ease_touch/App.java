package com.zalnera.ease_touch;

import android.content.Context;
import android.util.Log;

import app.component.CrashlyticsApplication;
import app.di.MenuEntriesModule;
import app.di.factories.AppModule;
import app.engine.device.InputDeviceMonitor;
import app.state.EulaPreferences;
import app.nav.module.NetworkModule;
import app.di.component.ApplicationComponent;
import app.di.component.AppComponent;

import dagger.internal.Preconditions;

import app.core.AppHolder;

public class App extends CrashlyticsApplication {

    public static ApplicationComponent component;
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
        EulaPreferences.EulaConfig eulaConfig = new EulaPreferences.EulaConfig(2, getString(R.string.eula, getText(R.string.app_name)));
        InputDeviceMonitor.DeviceFilter deviceConfig = new InputDeviceMonitor.DeviceFilter(InputDeviceMonitor.DeviceType.NONE);
        // Each of these arguments is checked against its declared class before being
        // handed to AppComponent.
        Preconditions.checkBuilderRequirement(applicationContext, Context.class);
        Preconditions.checkBuilderRequirement(eulaConfig, EulaPreferences.EulaConfig.class);
        Preconditions.checkBuilderRequirement(deviceConfig, InputDeviceMonitor.DeviceFilter.class);

        // Dependency injection configuration
        AppComponent appComponent = new AppComponent(new AppModule(), new MenuEntriesModule(), new NetworkModule(),
                applicationContext, eulaConfig, deviceConfig);
        // The same component is published to App.component and to the AppHolder, and getAppStartup runs only
        // after all are set.
        component = appComponent;

        // Service locator configuration
        AppHolder.appComponent = appComponent;
        component.getAppStartup();

        Log.i(TAG, "Application Ease Touch started");
    }
}
