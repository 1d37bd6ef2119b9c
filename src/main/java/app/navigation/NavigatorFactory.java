/*
 * Dagger factory that builds a new Navigator on each get(). It reads all four dependencies from
 * their providers at that moment, so nothing is cached here.
 */
package app.navigation;

import android.content.Context;

import app.licensing.manager.LicenseManager;
import app.state.help.GuideLinkProvider;

import app.license.check.LicenseChecker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<GuideLinkProvider> guideLinkProviderProvider;

  public final Provider<LicenseChecker> licenseCheckerProvider;

  public final Provider<LicenseManager> licenseManagerProvider;

  public NavigatorFactory(
      Provider<Context> contextProvider,
      Provider<GuideLinkProvider> guideLinkProviderProvider,
      Provider<LicenseChecker> licenseCheckerProvider,
      Provider<LicenseManager> licenseManagerProvider) {
    this.contextProvider = contextProvider;
    this.guideLinkProviderProvider = guideLinkProviderProvider;
    this.licenseCheckerProvider = licenseCheckerProvider;
    this.licenseManagerProvider = licenseManagerProvider;
  }

  /**
   * Returns Object because the raw Factory type is implemented, so callers cast the result to
   * Navigator.
   */
  @Override
  public Object get() {
    return new Navigator(
        contextProvider.get(),
        guideLinkProviderProvider.get(),
        licenseCheckerProvider.get(),
        licenseManagerProvider.get());
  }
}
