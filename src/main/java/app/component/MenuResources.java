package app.component;

/**
*
* Menu resources.
*
*/

public final class MenuResources {

	/**
    * Launcher activity menu
    */

	public static final int launcher_activity_menu = R.menu.launcher_activity_menu;
	
}
