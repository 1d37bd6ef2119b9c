package app.launcher.component;

import app.licensing.setup.TrialController;
import app.navigation.Navigator;

import com.google.android.gms.ads.AdListener;

/**
 * <p>
 * Listener that finishes the launcher activity on its events.
 * </p>
 */
public class AccessibilityStepHandler extends AdListener {

  /**
   * Shared holder for the activity, callbacks and trial state; the handler only reads from it, so
   * every event acts on the same activity.
   */
  public final LauncherComponents components;

  /**
   * <p>
   * Constructor.
   * </p>
   *
   * @param components Implemented intefaces.
   */
  public AccessibilityStepHandler(final LauncherComponents components) {
    this.components = components;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onAdClosed() {
    ((Navigator) components.callbacks).navigateToBilling();
    // Finishing after navigation ends the launcher, so returning from billing does not land back
    // on it.
    components.activity.finish();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onAdClicked() {
    final TrialController appModel = components.appModel;
    // The timer is reset before the trial state is refreshed, so the trial starts again in full.
    appModel.timer.reset();
    appModel.refreshTrialState();
    components.activity.finish();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onAdFailedToLoad(final int resultCode) {
    ((Navigator) components.callbacks).navigateToBilling();
    // The result code is ignored; every outcome of this event leads to billing and ends the
    // launcher.
    components.activity.finish();
  }
}
