package app.main.presenter;

import app.overlay.permission.AppInfo;
import app.navigation.Navigator;
import app.state.help.GuideLinkProvider;
import app.launcher.contract.LauncherHost;

/**
 * Holds the app info, navigator and link provider given at construction; view is the only
 * mutable field and starts null.
 */
public class AppPresenter {

    public final AppInfo appInfo;
    public final Navigator navigator;
    public final GuideLinkProvider guideLinkProvider;
    public LauncherHost view;

    //////////////////////////////////////////////////////////////////
    /// Public Members

    public AppPresenter(AppInfo appInfo, Navigator navigator, GuideLinkProvider guideLinkProvider) {
        this.appInfo = appInfo;
        this.navigator = navigator;
        this.guideLinkProvider = guideLinkProvider;
    }
}
