/*
 * Dagger factory that creates a new GuideLinkProvider on each get(). It takes the Context from its
 * provider at call time, so nothing is cached here.
 */
package app.state.help;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GuideLinkProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public GuideLinkProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new GuideLinkProvider(contextProvider.get());
  }
}
