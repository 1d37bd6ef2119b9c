/*
 * Three named int constants; each is a compile-time constant that the compiler copies into any
 * class reading it.
 */
package app.res;

public final class IntegerValues {
    public static final int action_menu_docking_panel_edge_default = 2131361794;

    public static final int google_play_services_version = 2131361805;

    public static final int status_bar_notification_info_maxnum = 2131361812;
}
