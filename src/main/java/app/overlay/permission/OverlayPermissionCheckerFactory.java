package app.overlay.permission;

import android.content.Context;

public final class OverlayPermissionCheckerFactory implements h.a.b {
  public final j.a.a<Context> contextProvider;

  /**
   * Builds a fresh checker per get call from the provided context.
   */
  public OverlayPermissionCheckerFactory(j.a.a<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new OverlayPermissionChecker(contextProvider.get());
  }
}
