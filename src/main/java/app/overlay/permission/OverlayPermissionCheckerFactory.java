/*
 * Dagger factory that wraps the provided context in a new OverlayPermissionChecker on every get;
 * each check reads the permission afresh.
 */
package app.overlay.permission;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OverlayPermissionCheckerFactory implements Factory<OverlayPermissionChecker> {
  public final Provider<Context> contextProvider;

  public OverlayPermissionCheckerFactory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public OverlayPermissionChecker get() {
    return new OverlayPermissionChecker(contextProvider.get());
  }
}
