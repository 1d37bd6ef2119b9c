package app.component;

/**
*
* Layout resources.
*
*/

public final class LayoutRes {

	/**
    * Splash screen
    */

	public static final int splash_layout = R.layout.splash_layout;

	/**
    * Licence screen host with the navigation host fragment
    */

	public static final int ui_main_activity = R.layout.ui_main_activity;

	/**
    * EULA dialog body
    */

	public static final int eula = R.layout.eula;

	/**
    * Getting-started wizard host
    */

	public static final int wizard_getting_started_activity = R.layout.wizard_getting_started_activity;

	/**
    * Welcome step of the getting-started wizard
    */

	public static final int wizard_getting_started_step_welcome = R.layout.wizard_getting_started_step_welcome;

	/**
    * Licence dialog body
    */

	public static final int ui_license = R.layout.ui_license;

	/**
    * Purchase options dialog body
    */

	public static final int purchase_options_dialog = R.layout.purchase_options_dialog;

}
