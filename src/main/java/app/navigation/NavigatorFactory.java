package app.navigation;

import android.content.Context;

import app.licensing.manager.LicenseManager;
import app.state.help.GuideLinkProvider;

import app.license.check.LicenseChecker;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Passes each dependency to the Navigator constructor in parameter order.
 */
public final class NavigatorFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<GuideLinkProvider> guideLinkProviderProvider;

  /**
   * Despite its name, this provider supplies the license checker.
   */
  public final Provider<LicenseChecker> settingsProvider;

  /**
   * Despite its name, this provider supplies the license manager.
   */
  public final Provider<LicenseManager> adConfigProvider;

  public NavigatorFactory(
      Provider<Context> contextProvider,
      Provider<GuideLinkProvider> guideLinkProviderProvider,
      Provider<LicenseChecker> settingsProvider,
      Provider<LicenseManager> adConfigProvider) {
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
