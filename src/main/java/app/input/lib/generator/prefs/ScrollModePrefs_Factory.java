/*
 * Dagger-style factory that keeps providers for the Context, the SharedPreferences and the
 * DisplayInfo and passes their values to the ScrollModePrefs constructor on demand.
 */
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
public final class ScrollModePrefs_Factory implements Factory<ScrollModePrefs> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DisplayInfo> screenInfoProvider;

  public ScrollModePrefs_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DisplayInfo> screenInfoProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public ScrollModePrefs get() {
    // Each call runs every provider's get once, in constructor-argument order; whether the values
    // are shared between calls depends on the providers.
    return new ScrollModePrefs(contextProvider.get(), sharedPreferencesProvider.get(), screenInfoProvider.get());
  }
}
