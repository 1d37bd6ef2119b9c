/*
 * Named int constants for strings, all in the range 2131689472 to 2131689796, a range that shares
 * no value with LayoutIds, ViewIds or IntegerValues. A number seen at runtime can therefore be
 * traced back to this class alone. Every field is a compile-time constant that is copied into the
 * classes that read it, so changing a number here takes effect only once those classes are
 * recompiled. Fields are all plain int, so the compiler will accept a StringIds value wherever a
 * ViewIds or LayoutIds value is expected.
 */
package app.res;

/**
 * Fields are only ever looked up by name. Position in this list says nothing about size, so code
 * should compare values for equality and never by order.
 */
public final class StringIds {

    public static final int a11y_done = 2131689472;

    public static final int a11y_no_accessibility_settings = 2131689473;

    public static final int action_drag_and_drop = 2131689511;

    public static final int action_long_press = 2131689515;

    /**
     * Declared before action_menu_back yet numerically larger (2131689518 against 2131689516), one
     * instance of declaration order and value order differing.
     */
    public static final int action_menu_double_touch_action = 2131689518;

    public static final int action_menu_back = 2131689516;

    public static final int action_menu_drag_action = 2131689519;

    public static final int action_menu_fast_swipe_action = 2131689520;

    public static final int action_menu_home = 2131689521;

    public static final int action_menu_long_press = 2131689522;

    public static final int action_menu_minimize_button = 2131689523;

    public static final int action_menu_move_menu = 2131689524;

    public static final int action_menu_notifications = 2131689525;

    public static final int action_menu_overview = 2131689526;

    public static final int action_menu_pinch_action = 2131689527;

    public static final int action_menu_scroll = 2131689529;

    /**
     * Sits after action_menu_scroll but is one lower (2131689528 against 2131689529).
     */
    public static final int action_menu_rest_mode = 2131689528;

    public static final int action_menu_scroll_down = 2131689530;

    public static final int action_menu_scroll_mode = 2131689532;

    public static final int action_menu_swipe_action = 2131689535;

    public static final int action_menu_swipe_up = 2131689539;

    public static final int action_menu_swipe_down = 2131689536;

    public static final int action_menu_swipe_left = 2131689537;

    public static final int action_menu_swipe_right = 2131689538;

    public static final int action_menu_zoom_in = 2131689541;

    public static final int action_menu_zoom_out = 2131689542;

    /**
     * The key_ and settings_ fields for one topic are separate numbers, here 2131689661 and
     * 2131689752. Both are int, so passing one where the other belongs compiles without error.
     */
    public static final int key_enable_scroll_buttons = 2131689661;

    public static final int settings_enable_scroll_buttons = 2131689752;

    public static final int action_scroll_backward = 2131689546;

    public static final int action_scroll_forward = 2131689547;

    /**
     * The key, the title and the summary for this topic are three distinct values: 2131689677,
     * 2131689775 and 2131689776.
     */
    public static final int key_simplify_scroll_buttons = 2131689677;

    public static final int settings_simplify_scroll_buttons = 2131689775;

    public static final int settings_simplify_scroll_buttons_summary = 2131689776;

    public static final int action_scroll_mode = 2131689548;

    public static final int action_tap = 2131689549;

    public static final int action_cut = 2131689508;

    public static final int action_copy = 2131689507;

    public static final int action_paste = 2131689544;

    public static final int action_expand = 2131689512;

    public static final int action_collapse = 2131689506;

    public static final int action_dismiss = 2131689510;

    public static final int action_disable_confirmation = 2131689509;

    public static final int action_generator_scroll_speed = 2131689514;

    public static final int action_menu_disable = 2131689517;

    public static final int action_menu_scroll_left = 2131689531;

    public static final int action_menu_scroll_up = 2131689534;

    public static final int action_menu_scroll_right = 2131689533;

    public static final int settings_available_actions = 2131689741;

    /**
     * Differs from settings_action_menu_type and key_action_menu_type (2131689540 against
     * 2131689736 and 2131689658), so each name has to be picked on its own.
     */
    public static final int action_menu_type_default = 2131689540;

    public static final int dock_menu_button = 2131689632;

    public static final int dock_recents_button = 2131689634;

    public static final int dock_notifications_button = 2131689633;

    public static final int dock_back_button = 2131689630;

    public static final int dock_home_button = 2131689631;

    public static final int common_google_play_services_unknown_issue = 2131689625;

    public static final int dock_toggle_pointer_menu_expanded = 2131689635;

    public static final int key_action_menu_type = 2131689658;

    public static final int settings_action_menu_label = 2131689734;

    public static final int settings_action_menu_settings = 2131689735;

    public static final int settings_action_menu_type = 2131689736;

    /**
     * The three menu type choices are close together but not in the order listed: big is
     * 2131689737, dock 2131689738 and none 2131689739.
     */
    public static final int settings_action_menu_type_dock = 2131689738;

    public static final int settings_action_menu_type_big = 2131689737;

    public static final int settings_action_menu_type_none = 2131689739;

    public static final int key_action_menu_big_button_position = 2131689656;

    public static final int settings_dock_action_menu_position = 2131689745;

    /**
     * Of the four position values, bottom is the lowest (2131689746) even though it comes last in
     * this list, so the order left, right, top, bottom does not match the numbers.
     */
    public static final int settings_dock_menu_position_left = 2131689747;

    public static final int settings_dock_menu_position_right = 2131689748;

    public static final int settings_dock_menu_position_top = 2131689749;

    public static final int settings_dock_menu_position_bottom = 2131689746;

    public static final int key_action_menu_docking_panel_edge = 2131689657;

    /**
     * The edge values follow the same pattern as the positions above: bottom is 2131689636, left
     * 2131689637, right 2131689638 and top 2131689639.
     */
    public static final int docking_panel_edge_left_value = 2131689637;

    public static final int docking_panel_edge_right_value = 2131689638;

    public static final int docking_panel_edge_top_value = 2131689639;

    public static final int docking_panel_edge_bottom_value = 2131689636;

    public static final int key_ui_elements_size = 2131689679;

    public static final int settings_ui_elements_size = 2131689778;

    /**
     * These numbers do not grow with the size they name: small is 2131689782, normal 2131689781,
     * large 2131689780 and xlarge 2131689783. A comparison such as value > normal would therefore
     * call small larger than normal.
     */
    public static final int settings_ui_elements_size_small = 2131689782;

    public static final int settings_ui_elements_size_normal = 2131689781;

    public static final int settings_ui_elements_size_large = 2131689780;

    public static final int settings_ui_elements_size_xlarge = 2131689783;

    /**
     * The default size value, 2131689779, is a separate constant and matches none of the four size
     * values above.
     */
    public static final int settings_ui_elements_size_default = 2131689779;

    public static final int status_bar_notification_info_overflow = 2131689789;

    public static final int infrastructure_camera_permission_dialog_not_available = 2131689652;

    public static final int infrastructure_google_record_audio_dialog_not_available = 2131689653;

    public static final int infrastructure_no_draw_over_other_apps_permission_dialog = 2131689654;

    public static final int infrastructure_record_audio_dialog_not_available = 2131689655;

    public static final int key_picker_press_button_or_move_stick = 2131689671;

    public static final int key_picker_cancel = 2131689668;

    public static final int key_picker_clear_button = 2131689669;

    public static final int key_picker_none_tap_to_customize = 2131689670;

    /**
     * The five scroll mode keys are distinct: speed is 2131689676 and the four x/y keys run from
     * 2131689672 to 2131689675.
     */
    public static final int key_scroll_mode_speed = 2131689676;

    public static final int key_scroll_mode_landscape_x = 2131689672;

    public static final int key_scroll_mode_landscape_y = 2131689673;

    public static final int key_scroll_mode_portrait_x = 2131689674;

    public static final int key_scroll_mode_portrait_y = 2131689675;

    public static final int permission_manual_display_over_other_apps_permission = 2131689716;

    public static final int command_zoom_in = 2131689623;

    public static final int command_zoom_out = 2131689624;

    public static final int release_news_dialog_title = 2131689719;

    public static final int billing_licensed = 2131689573;

    public static final int command_go_home = 2131689605;

    public static final int command_go_back = 2131689604;

    public static final int command_scroll_right = 2131689617;

    public static final int command_scroll_up = 2131689618;

    public static final int command_scroll_left = 2131689616;

    public static final int command_scroll_down = 2131689615;

    public static final int command_go_overview = 2131689606;

    public static final int command_make_click = 2131689607;

    /**
     * In each command and _summary pair shown here the summary is exactly one higher, for example
     * 2131689610 and 2131689611. Nothing enforces that relation, so code should name the summary
     * field rather than add one.
     */
    public static final int command_make_long_press = 2131689610;

    public static final int command_make_long_press_summary = 2131689611;

    public static final int billing_checking_license = 2131689558;

    public static final int command_swipe_right = 2131689621;

    public static final int command_swipe_left = 2131689620;

    public static final int command_swipe_down = 2131689619;

    public static final int command_swipe_up = 2131689622;

    public static final int command_disable = 2131689596;

    public static final int command_enable = 2131689597;

    public static final int command_make_double_tap = 2131689608;

    public static final int command_make_double_tap_summary = 2131689609;

    public static final int toast_no_draw_overlay_permission = 2131689796;

    public static final int billing_no_licensing_info = 2131689579;

    /**
     * Scroll mode 2131689600/2131689601, swipe mode 2131689602/2131689603 and pinch mode
     * 2131689598/2131689599 each keep the summary-plus-one spacing. Across the three modes,
     * however, the values do not follow the order listed here.
     */
    public static final int command_enter_scroll_mode = 2131689600;

    public static final int command_enter_scroll_mode_summary = 2131689601;

    public static final int command_enter_swipe_mode = 2131689602;

    public static final int command_enter_swipe_mode_summary = 2131689603;

    public static final int command_enter_pinch_mode = 2131689598;

    public static final int command_enter_pinch_mode_summary = 2131689599;

    public static final int command_open_notifications = 2131689614;

    public static final int command_open_action_menu = 2131689613;

    public static final int toast_gesture_cancelled = 2131689795;

    /**
     * The demo mode value and its timeout are two apart (2131689561 and 2131689563), so no field
     * sits between them in this class.
     */
    public static final int billing_demo_mode = 2131689561;

    public static final int billing_demo_mode_timeout = 2131689563;

    /**
     * The four release_news_ values fill 2131689719 to 2131689722 without gaps, but show_again
     * (2131689721) is declared before message (2131689720).
     */
    public static final int release_news_show_again = 2131689721;

    public static final int release_news_message = 2131689720;

    public static final int release_news_version_code = 2131689722;

}
