package app.overlay;

import android.accessibilityservice.AccessibilityService;

import app.overlay.permission.CrashLogger;

/**
 * Makes a new ViewStack for each get call, so sharing one needs a scope outside this class.
 */
public final class ViewStackFactory implements h.a.b {
  public final j.a.a<AccessibilityService> serviceProvider;

  public final j.a.a<CrashLogger> registryProvider;

  public ViewStackFactory(j.a.a<AccessibilityService> serviceProvider, j.a.a<CrashLogger> registryProvider) {  
    this.serviceProvider = serviceProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public Object get() {
    return new ViewStack(serviceProvider.get(), registryProvider.get());
  }
}
