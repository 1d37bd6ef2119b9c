package app.state.help;

import android.content.Context;

import h.a.b;
import j.a.a;

public final class GuideLinkProviderFactory implements b {
  public final a<Context> contextProvider;

  public GuideLinkProviderFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Each call makes a new provider from the current context.
    return new GuideLinkProvider(contextProvider.get());
  }
}
