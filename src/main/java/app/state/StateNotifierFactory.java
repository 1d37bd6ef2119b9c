package app.state;

import h.a.b;

/**
 * Builds a new notifier on every call; sharing a single instance depends on how the component
 * scopes it.
 */
public final class StateNotifierFactory implements b {
  public static final StateNotifierFactory INSTANCE = new StateNotifierFactory();

  @Override
  public Object get() {
    return new StateNotifier();
  }
}
