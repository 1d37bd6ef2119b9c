/*
 * Dagger factory that makes a new DisplayInfo on each get, looking up the default display of the
 * provided context at that moment.
 */
package app.overlay.permission;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DisplayInfoFactory implements Factory<DisplayInfo> {
  public final Provider<Context> contextProvider;

  public DisplayInfoFactory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayInfo get() {
    return new DisplayInfo(contextProvider.get());
  }
}
