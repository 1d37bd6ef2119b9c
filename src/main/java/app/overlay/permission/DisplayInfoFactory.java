package app.overlay.permission;

import android.content.Context;

/**
 * Creates a new DisplayInfo for each get call.
 */
public final class DisplayInfoFactory implements h.a.b {
  public final j.a.a<Context> contextProvider;

  public DisplayInfoFactory(j.a.a<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new DisplayInfo(contextProvider.get());
  }
}
