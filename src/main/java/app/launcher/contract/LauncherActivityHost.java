package app.launcher.contract;

import android.content.Context;

import lib.shared.common.di.ComponentHolder;
import app.nav.component.NavComponent;

import androidx.fragment.app.FragmentActivity;

/**
 * <p>
 *   Launcher activity as seen from outside.
 * </p>
 */
public interface LauncherActivityHost extends ComponentHolder {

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
  FragmentActivity getActivity();
}
