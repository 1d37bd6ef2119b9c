/*
 * Dagger factory that builds a new ViewStack on every get, taking the accessibility service and
 * crash logger from their providers at that moment.
 */
package app.overlay;

import android.accessibilityservice.AccessibilityService;

import app.overlay.permission.CrashLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewStackFactory implements Factory<ViewStack> {
  public final Provider<AccessibilityService> serviceProvider;

  public final Provider<CrashLogger> crashLoggerProvider;

  public ViewStackFactory(Provider<AccessibilityService> serviceProvider, Provider<CrashLogger> crashLoggerProvider) {  
    this.serviceProvider = serviceProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public ViewStack get() {
    // Each get returns a separate stack with its own five slots, so overlays that must be ordered
    // together have to share one instance.
    return new ViewStack(serviceProvider.get(), crashLoggerProvider.get());
  }
}
