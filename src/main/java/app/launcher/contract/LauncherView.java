package app.launcher.contract;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

/**
 * <p>
 *   Hides the details of the Android interface. Presenter sees this. The launcher main fragment implements this
 *   interface.
 * </p>
 */
public interface LauncherView {
  /**
   * <p>
   * Get the hosting activity.
   * </p>
   *
   * @return the activity
   */
  FragmentActivity getActivity();

  /**
   * Set switch text to given.
   *
   * @param appName the app name
   */
  void setSwitchText(final String appName);

  /**
   * Enable or disable the enable-switch.
   *
   * @param enabled True to enabled.
   */
  void setSwitchEnabled(final boolean enabled);

  /**
   * Enable or disable the button-user-guide.
   *
   * @param visible True to enable.
   */
  void setUserGuideVisible(final boolean visible);

  /**
   * <p>
   * Clear advertisement view placeholder.
   * </p>
   */
  void clearAdPlaceholder();

  /**
   * Replaces whatever the ad placeholder holds with a fresh banner for the given ad unit id and
   * makes the placeholder visible. Callers pass an id that is never null; the main fragment
   * forwards it unchanged to the banner view.
   */
  void loadAdMob(String adUnitId);

  /**
   * Show device list.
   *
   * @param deviceList List of devices.
   * @param appName App name.
   */
  void showDetectedDevices(final List<String> deviceList, final String appName);

  /**
   * Show license info.
   *
   * @param licenseInfoText Text for license info.
   */
  void setLicenseInfo(final String licenseInfoText);

  /**
   * Set enable/disable switch state.
   *
   * @param enabled True is enabled.
   */
  void setSwitchChecked(final boolean enabled);

  /**
   * Set app name.
   *
   * @param appName App name.
   */
  void setAppName(final String appName);

  /**
   * Set tips as HTML text.
   *
   * @param htmlText Message text to show, null to hide the tips.
   */
  void setTipsHtml(String htmlText);

  /**
   * Set visibility of detected devices.
   *
   * @param visible True to show.
   */
  void setDetectedDevicesVisible(boolean visible);
}
