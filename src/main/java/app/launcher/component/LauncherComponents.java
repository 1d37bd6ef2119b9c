package app.launcher.component;

import android.app.Activity;

import app.ads.AdManager;
import app.licensing.setup.TrialController;

/**
 * <p>
 *   Components for the launcher.
 * </p>
 */
public class LauncherComponents {

  /**
   * Ends the launcher after each event of the accessibility step handler.
   */
  public final Activity activity;

  /**
   * Users cast it to Navigator, so the object passed in must be a
   * Navigator or those casts throw.
   */
  public final Callbacks callbacks;

  public final AdManager licenseManager;

  /**
   * Reset and activated by the accessibility step handler when its onAdClicked event fires.
   */
  public final TrialController appModel;

  /**
   * Screen navigation the launcher asks for.
   */
  public interface Callbacks {
    void openAdScreen();

    void openMainScreen();

    void openAccessibilitySettings();

    void openPlayStore(String packageName);

    void openGuide();

    void restartMainScreen(boolean force);
  }

  /**
   * <p>
   *   Constructor.
   * </p>
   * @param activity           Required.
   * @param callbacks          Launcher callbacks.
   * @param licenseManager     Manager passed to the launcher.
   * @param appModel           Trial or licensng state.
   */
  public LauncherComponents(final Activity activity,
                            final Callbacks callbacks,
                            final AdManager licenseManager,
                            final TrialController appModel) {
    this.activity = activity;
    this.callbacks = callbacks;
    this.licenseManager = licenseManager;
    this.appModel = appModel;
  }
}
