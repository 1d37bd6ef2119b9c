package app.support;

import app.overlay.permission.AppInfo;

import h.a.b;
import j.a.a;

/** Factory for {@link RemoteLicenseConfig} */
public final class RemoteLicenseConfigFactory implements b {
  public final a<AppInfo> configProvider;

  public RemoteLicenseConfigFactory(a<AppInfo> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // Builds a new config each call, and each instance starts its own fetch cycle.
    return new RemoteLicenseConfig(configProvider.get());
  }
}
