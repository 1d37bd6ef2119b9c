/*
 * Dagger factory that builds a new PermissionRequester on each get from a context and a permission
 * checker. Each requester creates a Handler for the current thread, so get must run on a thread
 * with a Looper, and cancelPolling stops only polls started by the same instance.
 */
package app.overlay.permission;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionRequesterFactory implements Factory<PermissionRequester> {
  public final Provider<Context> contextProvider;

  public final Provider<OverlayPermissionChecker> checkerProvider;

  public PermissionRequesterFactory(Provider<Context> contextProvider, Provider<OverlayPermissionChecker> checkerProvider) {  
    this.contextProvider = contextProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public PermissionRequester get() {
    return new PermissionRequester(contextProvider.get(), checkerProvider.get());
  }
}
