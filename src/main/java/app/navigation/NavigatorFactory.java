package app.navigation;

import android.content.Context;

import app.licensing.manager.LicenseManager;
import app.state.help.GuideLinkProvider;

import app.license.check.LicenseChecker;

import h.a.b;
import j.a.a;

/**
 * Passes each dependency to the Navigator constructor in parameter order.
 */
public final class NavigatorFactory implements b {
  public final a<Context> contextProvider;

  public final a<GuideLinkProvider> guideLinkProviderProvider;

  /**
   * Despite its name, this provider supplies the license checker.
   */
  public final a<LicenseChecker> settingsProvider;

  /**
   * Despite its name, this provider supplies the license manager.
   */
  public final a<LicenseManager> adConfigProvider;

  public NavigatorFactory(
      a<Context> contextProvider,
      a<GuideLinkProvider> guideLinkProviderProvider,
      a<LicenseChecker> settingsProvider,
      a<LicenseManager> adConfigProvider) {
    this.contextProvider = contextProvider;
    this.guideLinkProviderProvider = guideLinkProviderProvider;
    this.settingsProvider = settingsProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public Object get() {
    // A new Navigator is built on every call, pulling fresh values from each provider.
    return new Navigator(
        contextProvider.get(),
        guideLinkProviderProvider.get(),
        settingsProvider.get(),
        adConfigProvider.get());
  }
}
