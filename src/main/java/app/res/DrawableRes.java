/*
 * Holds integer identifiers for drawable resources as static final fields, assigned together in a
 * static initializer the first time the class is used. Most entries are icons prefixed ic_, many
 * in direction pairs or sets, such as four arrows, four swipe directions and zoom in and out; the
 * rest cover notification backgrounds, scroll icons, the seek bar and the text bubble. Callers
 * pick an image by field, so swapping an image means changing the resource behind an identifier,
 * not the calling code.
 */
package app.res;

/**
 * Holds only static state, grouping these identifiers by resource type.
 */
public final class DrawableRes {

    public static final int action_button_big;

    /**
     * arrow_left and ic_arrow_left are distinct entries with different identifiers, so the two are
     * not interchangeable.
     */
    public static final int arrow_left;

    public static final int ic_arrow_down;

    public static final int ic_arrow_left;

    public static final int ic_arrow_right;

    /**
     * The four ic_arrow fields and the four ic_swipe fields each cover down, left, right and up as
     * separate entries.
     */
    public static final int ic_arrow_up;

    public static final int ic_back;

    public static final int ic_before;

    public static final int ic_close;

    public static final int ic_disable;

    public static final int ic_double_touch_action;

    public static final int ic_drag_action;

    public static final int ic_drag_drop;

    public static final int ic_fast_swipe_action;

    public static final int ic_home;

    public static final int ic_long_press_action;

    public static final int ic_menu;

    public static final int ic_minimized_button_menu;

    /**
     * The move-menu icons come as a pair, down-left and up-right.
     */
    public static final int ic_move_menu_down_left;

    public static final int ic_move_menu_up_right;

    public static final int ic_next;

    public static final int ic_notifications;

    public static final int ic_pinch_action;

    /**
     * The pointer menu has one icon for the disabled state and another for the enabled one, so
     * callers switch identifiers to show the state.
     */
    public static final int ic_pointer_menu_disabled;

    public static final int ic_pointer_menu_enabled;

    public static final int ic_recents;

    public static final int ic_rest_mode;

    public static final int ic_scroll;

    public static final int ic_scroll_mode_buttons;

    public static final int ic_slow_swipe_action;

    public static final int ic_swipe_action;

    public static final int ic_swipe_down;

    public static final int ic_swipe_left;

    public static final int ic_swipe_right;

    public static final int ic_swipe_up;

    /**
     * Zoom in and zoom out are separate entries.
     */
    public static final int ic_zoom_in;

    public static final int ic_zoom_out;

    /**
     * The notification_bg variants give separate normal, low and pressed entries, each its own
     * identifier.
     */
    public static final int notification_action_background;

    public static final int notification_bg;

    public static final int notification_bg_low;

    public static final int notification_bg_low_normal;

    public static final int notification_bg_low_pressed;

    public static final int notification_bg_normal;

    public static final int notification_bg_normal_pressed;

    public static final int notification_icon_background;

    public static final int notification_template_icon_bg;

    public static final int notification_template_icon_low_bg;

    public static final int notification_tile_bg;

    public static final int notify_panel_notification_icon_bg;

    public static final int scrollback_icon;

    public static final int scrollfor_icon;

    public static final int seek_bar;

    public static final int seek_thumb;

    public static final int text_bubble;

    static {
        // Each field gets exactly one value here; reading any of them forces this block to run
        // first, so no caller sees an unset identifier.
        action_button_big = 2131230812;
        arrow_left = 2131230813;
        ic_arrow_down = 2131230838;
        ic_arrow_left = 2131230840;
        ic_arrow_right = 2131230841;
        ic_arrow_up = 2131230842;
        ic_back = 2131230843;
        ic_before = 2131230844;
        ic_close = 2131230845;
        ic_disable = 2131230846;
        ic_double_touch_action = 2131230847;
        ic_drag_action = 2131230848;
        ic_drag_drop = 2131230849;
        ic_fast_swipe_action = 2131230850;
        ic_home = 2131230851;
        ic_long_press_action = 2131230853;
        ic_menu = 2131230854;
        ic_minimized_button_menu = 2131230856;
        ic_move_menu_down_left = 2131230857;
        ic_move_menu_up_right = 2131230858;
        ic_next = 2131230862;
        ic_notifications = 2131230865;
        ic_pinch_action = 2131230866;
        ic_pointer_menu_disabled = 2131230867;
        ic_pointer_menu_enabled = 2131230868;
        ic_recents = 2131230869;
        ic_rest_mode = 2131230870;
        ic_scroll = 2131230871;
        ic_scroll_mode_buttons = 2131230872;
        ic_slow_swipe_action = 2131230873;
        ic_swipe_action = 2131230874;
        ic_swipe_down = 2131230875;
        ic_swipe_left = 2131230876;
        ic_swipe_right = 2131230877;
        ic_swipe_up = 2131230878;
        ic_zoom_in = 2131230879;
        ic_zoom_out = 2131230880;
        notification_action_background = 2131230884;
        notification_bg = 2131230885;
        notification_bg_low = 2131230886;
        notification_bg_low_normal = 2131230887;
        notification_bg_low_pressed = 2131230888;
        notification_bg_normal = 2131230889;
        notification_bg_normal_pressed = 2131230890;
        notification_icon_background = 2131230891;
        notification_template_icon_bg = 2131230892;
        notification_template_icon_low_bg = 2131230893;
        notification_tile_bg = 2131230894;
        notify_panel_notification_icon_bg = 2131230895;
        scrollback_icon = 2131230901;
        scrollfor_icon = 2131230902;
        seek_bar = 2131230903;
        seek_thumb = 2131230904;
        text_bubble = 2131230907;
    }
}
