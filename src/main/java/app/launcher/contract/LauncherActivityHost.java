package app.launcher.contract;

import android.content.Context;

import app.input.main.di.ComponentProvider;
import app.nav.component.NavComponent;

import f.l.d.e_2;

/**
 * <p>
 *   Launcher activity as seen from outside.
 * </p>
 */
public interface LauncherActivityHost extends ComponentProvider<NavComponent> {

  /**
   * <p>
   *   Finish the activity.
   * </p>
   */
  void finish();

  /**
   * <p>
   *   Get the Android context.
   * </p>
   * @return the context
   */
  Context getContext();

  /**
   * <p>
   *   Get the hosting activity.
   * </p>
   * @return the activity
   */
  e_2 a();
}
