/*
 * Dagger factory returning a new StateNotifier on each get(). It has no dependencies, so a single
 * shared INSTANCE serves.
 */
package app.state;

import dagger.internal.Factory;

public final class StateNotifierFactory implements Factory {
  public static final StateNotifierFactory INSTANCE = new StateNotifierFactory();

  @Override
  public Object get() {
    return new StateNotifier();
  }
}
