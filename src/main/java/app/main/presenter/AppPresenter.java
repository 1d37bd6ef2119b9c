package app.main.presenter;

import app.overlay.permission.AppInfo;
import app.navigation.Navigator;
import app.state.help.GuideLinkProvider;
import app.launcher.contract.LauncherHost;

/**
 * Holds the app info, navigator and link provider given at construction; dialogState is the only
 * mutable field and starts null.
 */
public class AppPresenter {

    public final AppInfo settings;
    public final Navigator licenseRepository;
    public final GuideLinkProvider billingClient;
    public LauncherHost view;

    //////////////////////////////////////////////////////////////////
    /// Public Members

    public AppPresenter(AppInfo settings, Navigator licenseRepository, GuideLinkProvider billingClient) {
        this.settings = settings;
        this.licenseRepository = licenseRepository;
        this.billingClient = billingClient;
    }
}
