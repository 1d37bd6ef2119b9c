package app.overlay.permission;

import android.content.Context;

/**
 * Builds a new PermissionRequester on every get call, reading both providers each time.
 */
public final class PermissionRequesterFactory implements h.a.b {
  public final j.a.a<Context> contextProvider;

  public final j.a.a<OverlayPermissionChecker> checkerProvider;

  public PermissionRequesterFactory(j.a.a<Context> contextProvider, j.a.a<OverlayPermissionChecker> checkerProvider) {  
    this.contextProvider = contextProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public Object get() {
    return new PermissionRequester(contextProvider.get(), checkerProvider.get());
  }
}
