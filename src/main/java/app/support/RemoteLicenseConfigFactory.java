/*
 * Dagger factory that builds a new RemoteLicenseConfig on each get(). Each instance sets up
 * Firebase settings and defaults, then starts its own fetch and twelve-hour refetch cycle.
 */
package app.support;

import app.overlay.permission.AppInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory for {@link RemoteLicenseConfig} */
public final class RemoteLicenseConfigFactory implements Factory<RemoteLicenseConfig> {
  public final Provider<AppInfo> configProvider;

  public RemoteLicenseConfigFactory(Provider<AppInfo> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public RemoteLicenseConfig get() {
    return new RemoteLicenseConfig(configProvider.get());
  }
}
