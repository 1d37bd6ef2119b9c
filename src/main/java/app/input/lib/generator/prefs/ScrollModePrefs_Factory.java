package app.input.lib.generator.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.controller.prefs.ScrollModePrefs;
import app.overlay.permission.DisplayInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ScrollModePrefs. Every get() builds a new instance from the three providers.
 */
public final class CachedPrefs_Factory implements Factory<ScrollModePrefs> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> repoProvider;

  public final Provider<DisplayInfo> screenInfoProvider;

  public CachedPrefs_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> repoProvider,
      Provider<DisplayInfo> screenInfoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public ScrollModePrefs get() {
    // The providers are queried on every call, in constructor argument order.
    return new ScrollModePrefs(contextProvider.get(), repoProvider.get(), screenInfoProvider.get());
  }
}
