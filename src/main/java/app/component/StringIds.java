/*
 * Gives fixed int values names, grouped by prefixes such as about_, action_, billing_, command_,
 * key_, settings_ and wizard_, so other classes can refer to each number by name. The class has no
 * methods and no mutable state. Every member is a public static final int set from a literal,
 * which makes each one a compile-time constant that javac copies into the classes that read it.
 * Declaration order does not follow numeric order, so a line's position says nothing about its
 * value. The values run from 2131689472 (a11y_done) to 2131689818 (wizard_next).
 */
package app.component;

/**
 * Being final stops subclassing, but with no declared constructor Java still supplies a public
 * no-argument one, so instances can be made even though they carry no state; the constants are
 * meant to be read statically, as in StringIds.app_name.
 */
public final class StringIds {

    /**
     * Because the value is a compile-time constant, a class that reads StringIds.about_build_info
     * stores 2131689501 in its own bytecode; changing the number here has no effect on that class
     * until it is recompiled as well.
     */
    public static final int about_build_info = 2131689501;

    public static final int about_dialog_title = 2131689502;

    public static final int about_license_title = 2131689503;

    /**
     * about_website is 2131689505 but is declared above about_version at 2131689504; anything that
     * looks a value up by number is unaffected by declaration order, so reordering these lines
     * changes nothing at run time.
     */
    public static final int about_website = 2131689505;

    public static final int about_version = 2131689504;

    /**
     * These constants can serve as case labels in a switch over an int. Two labels with the same
     * value in one switch fail to compile, so a number duplicated across two lines here surfaces
     * at any switch that names both.
     */
    public static final int action_collapse = 2131689506;

    public static final int action_copy = 2131689507;

    public static final int action_cut = 2131689508;

    public static final int action_dismiss = 2131689510;

    public static final int action_drag_and_drop = 2131689511;

    public static final int action_expand = 2131689512;

    public static final int action_finish = 2131689513;

    public static final int action_generator_scroll_speed = 2131689514;

    public static final int action_long_press = 2131689515;

    /**
     * action_menu_type_default is declared first in the action_menu group, but its value
     * 2131689540 sits numerically between action_menu_swipe_up (2131689539) and
     * action_menu_zoom_in (2131689541).
     */
    public static final int action_menu_type_default = 2131689540;

    public static final int action_menu_back = 2131689516;

    public static final int action_menu_disable = 2131689517;

    public static final int action_menu_double_touch_action = 2131689518;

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

    public static final int action_menu_scroll_down = 2131689530;

    /**
     * action_menu_rest_mode (2131689528) falls numerically between pinch_action at 2131689527 and
     * scroll at 2131689529, even though it is declared after scroll_down at 2131689530.
     */
    public static final int action_menu_rest_mode = 2131689528;

    public static final int action_menu_scroll_left = 2131689531;

    public static final int action_menu_scroll_mode = 2131689532;

    public static final int action_menu_scroll_right = 2131689533;

    public static final int action_menu_scroll_up = 2131689534;

    public static final int action_menu_swipe_action = 2131689535;

    public static final int action_menu_swipe_down = 2131689536;

    public static final int action_menu_swipe_left = 2131689537;

    public static final int action_menu_swipe_right = 2131689538;

    public static final int action_menu_swipe_up = 2131689539;

    public static final int action_menu_zoom_in = 2131689541;

    public static final int action_menu_zoom_out = 2131689542;

    public static final int action_next = 2131689543;

    public static final int action_paste = 2131689544;

    public static final int action_previous = 2131689545;

    public static final int action_scroll_backward = 2131689546;

    public static final int action_scroll_forward = 2131689547;

    public static final int action_scroll_mode = 2131689548;

    /**
     * action_disable_confirmation is declared near the end of the action_ lines, yet 2131689509
     * places it numerically between action_cut (2131689508) and action_dismiss (2131689510).
     */
    public static final int action_disable_confirmation = 2131689509;

    public static final int action_tap = 2131689549;

    /**
     * appbar_scrolling_view_behavior is 2131689557, one above app_name at 2131689556, although it
     * is declared before the ads_ lines that cover 2131689550 to 2131689555.
     */
    public static final int appbar_scrolling_view_behavior = 2131689557;

    public static final int ads_already_shown = 2131689550;

    public static final int ads_app_not_foreground = 2131689551;

    public static final int ads_cannot_load_ad_due_to_network_error = 2131689552;

    public static final int ads_does_not_exists_anymore = 2131689553;

    public static final int ads_loading_ad = 2131689554;

    public static final int ads_none_available = 2131689555;

    public static final int app_name = 2131689556;

    /**
     * a11y_done holds the smallest value in the class, 2131689472. The a11y_ and abc_ lines
     * together span 2131689472 to 2131689500 and sit directly below about_build_info (2131689501)
     * numerically, even though they are declared after app_name.
     */
    public static final int a11y_done = 2131689472;

    public static final int a11y_no_accessibility_settings = 2131689473;

    public static final int abc_action_bar_home_description = 2131689474;

    public static final int abc_action_bar_up_description = 2131689475;

    public static final int abc_action_menu_overflow_description = 2131689476;

    public static final int abc_action_mode_done = 2131689477;

    public static final int abc_activity_chooser_view_see_all = 2131689478;

    public static final int abc_activitychooserview_choose_application = 2131689479;

    public static final int abc_capital_off = 2131689480;

    public static final int abc_capital_on = 2131689481;

    public static final int abc_menu_alt_shortcut_label = 2131689482;

    public static final int abc_menu_ctrl_shortcut_label = 2131689483;

    public static final int abc_menu_delete_shortcut_label = 2131689484;

    public static final int abc_menu_enter_shortcut_label = 2131689485;

    public static final int abc_menu_function_shortcut_label = 2131689486;

    public static final int abc_menu_meta_shortcut_label = 2131689487;

    public static final int abc_menu_shift_shortcut_label = 2131689488;

    public static final int abc_menu_space_shortcut_label = 2131689489;

    public static final int abc_menu_sym_shortcut_label = 2131689490;

    public static final int abc_prepend_shortcut_label = 2131689491;

    public static final int abc_search_hint = 2131689492;

    public static final int abc_searchview_description_clear = 2131689493;

    public static final int abc_searchview_description_query = 2131689494;

    public static final int abc_searchview_description_search = 2131689495;

    public static final int abc_searchview_description_submit = 2131689496;

    public static final int abc_searchview_description_voice = 2131689497;

    public static final int abc_shareactionprovider_share_with = 2131689498;

    public static final int abc_shareactionprovider_share_with_application = 2131689499;

    public static final int abc_toolbar_collapse_description = 2131689500;

    /**
     * The billing_ values span 2131689558 (billing_checking_license) to 2131689591
     * (billing_yearly_subscription); the yearly and monthly lines declared first hold some of the
     * highest values in that span.
     */
    public static final int billing_yearly_subscription = 2131689591;

    public static final int billing_yearly_payment = 2131689590;

    public static final int billing_one_time_payment = 2131689580;

    public static final int billing_monthly_subscription = 2131689578;

    public static final int billing_monthly_payment = 2131689577;

    public static final int billing_lifetime_license = 2131689576;

    /**
     * billing_thanks_for_subscribing (2131689586) is declared before billing_thanks_for_purchasing
     * (2131689585), so this pair runs in descending order.
     */
    public static final int billing_thanks_for_subscribing = 2131689586;

    public static final int billing_thanks_for_purchasing = 2131689585;

    public static final int billing_checking_license = 2131689558;

    public static final int billing_close = 2131689559;

    public static final int billing_date = 2131689560;

    public static final int billing_demo_mode = 2131689561;

    public static final int billing_demo_mode_dialog = 2131689562;

    public static final int billing_demo_mode_timeout = 2131689563;

    public static final int billing_demo_mode_timeout_dialog = 2131689564;

    public static final int billing_dialog_not_ready = 2131689565;

    public static final int billing_disable_wait = 2131689566;

    public static final int billing_get_the_full_version = 2131689567;

    public static final int billing_info_cancelled = 2131689568;

    public static final int billing_info_order_id = 2131689569;

    public static final int billing_license_details = 2131689570;

    public static final int billing_license_status = 2131689571;

    public static final int billing_no_licensing_info = 2131689579;

    /**
     * billing_remaining_trial_time is 2131689582, one above billing_purchase at 2131689581, which
     * is declared after it.
     */
    public static final int billing_remaining_trial_time = 2131689582;

    public static final int billing_purchase = 2131689581;

    public static final int billing_license_summary = 2131689572;

    public static final int billing_licensed = 2131689573;

    public static final int billing_licensing_unsupported = 2131689574;

    public static final int billing_licensing_unsupported_info = 2131689575;

    public static final int billing_subscription_include_trial = 2131689583;

    public static final int billing_subscriptions_plans = 2131689584;

    public static final int billing_wait = 2131689587;

    public static final int billing_waiting = 2131689588;

    public static final int billing_watch_ad = 2131689589;

    /**
     * bottom_sheet_behavior at 2131689592 is one above billing_yearly_subscription (2131689591),
     * the top of the billing_ span.
     */
    public static final int bottom_sheet_behavior = 2131689592;

    public static final int character_counter_content_description = 2131689593;

    public static final int character_counter_pattern = 2131689594;

    /**
     * The command_ values run from 2131689596 to 2131689624. Callers compare them as plain ints
     * with ==, so only the number matters, not the field name.
     */
    public static final int command_disable = 2131689596;

    public static final int command_enable = 2131689597;

    /**
     * command_minimize is declared between command_enable (2131689597) and
     * command_enter_pinch_mode (2131689598), but its value 2131689612 places it between
     * command_make_long_press_summary (2131689611) and command_open_action_menu (2131689613).
     */
    public static final int command_minimize = 2131689612;

    public static final int command_enter_pinch_mode = 2131689598;

    public static final int command_enter_pinch_mode_summary = 2131689599;

    public static final int command_enter_scroll_mode = 2131689600;

    public static final int command_enter_scroll_mode_summary = 2131689601;

    public static final int command_enter_swipe_mode = 2131689602;

    public static final int command_enter_swipe_mode_summary = 2131689603;

    public static final int command_go_back = 2131689604;

    public static final int command_go_home = 2131689605;

    public static final int command_go_overview = 2131689606;

    public static final int command_make_click = 2131689607;

    public static final int command_make_double_tap = 2131689608;

    public static final int command_make_double_tap_summary = 2131689609;

    public static final int command_make_long_press = 2131689610;

    public static final int command_make_long_press_summary = 2131689611;

    public static final int command_open_action_menu = 2131689613;

    public static final int command_open_notifications = 2131689614;

    public static final int command_scroll_down = 2131689615;

    public static final int command_scroll_left = 2131689616;

    public static final int command_scroll_right = 2131689617;

    public static final int command_scroll_up = 2131689618;

    public static final int command_swipe_down = 2131689619;

    public static final int command_swipe_left = 2131689620;

    public static final int command_swipe_right = 2131689621;

    public static final int command_swipe_up = 2131689622;

    public static final int command_zoom_in = 2131689623;

    public static final int command_zoom_out = 2131689624;

    /**
     * common_google_play_services_unknown_issue at 2131689625 follows command_zoom_out
     * (2131689624) numerically.
     */
    public static final int common_google_play_services_unknown_issue = 2131689625;

    public static final int copy = 2131689626;

    public static final int device_type_joystick = 2131689628;

    public static final int device_type_mouse = 2131689629;

    public static final int dock_back_button = 2131689630;

    public static final int dock_home_button = 2131689631;

    public static final int dock_menu_button = 2131689632;

    public static final int dock_notifications_button = 2131689633;

    public static final int dock_recents_button = 2131689634;

    public static final int dock_toggle_pointer_menu_expanded = 2131689635;

    /**
     * The fab_transformation_ pair holds 2131689643 and 2131689644, and
     * hide_bottom_view_on_scroll_behavior holds 2131689651. All three are declared ahead of the
     * docking_panel_edge_ lines, whose values 2131689636 to 2131689639 are lower.
     */
    public static final int fab_transformation_scrim_behavior = 2131689643;

    public static final int fab_transformation_sheet_behavior = 2131689644;

    public static final int hide_bottom_view_on_scroll_behavior = 2131689651;

    public static final int docking_panel_edge_bottom_value = 2131689636;

    public static final int docking_panel_edge_left_value = 2131689637;

    public static final int docking_panel_edge_right_value = 2131689638;

    public static final int docking_panel_edge_top_value = 2131689639;

    public static final int eula = 2131689640;

    public static final int expand_button_title = 2131689641;

    public static final int experimental_swipe_gesture_duration = 2131689642;

    /**
     * The infrastructure_ lines hold four consecutive values, 2131689652 through 2131689655, in
     * declaration order.
     */
    public static final int infrastructure_camera_permission_dialog_not_available = 2131689652;

    public static final int infrastructure_google_record_audio_dialog_not_available = 2131689653;

    public static final int infrastructure_no_draw_over_other_apps_permission_dialog = 2131689654;

    public static final int infrastructure_record_audio_dialog_not_available = 2131689655;

    /**
     * Each key_ constant is an int like the rest; no key text is stored in this class, and code
     * that needs the text has to resolve the number elsewhere.
     */
    public static final int key_action_menu_big_button_position = 2131689656;

    public static final int key_action_menu_docking_panel_edge = 2131689657;

    public static final int key_action_menu_type = 2131689658;

    public static final int key_dwell_click_motion_threshold = 2131689660;

    public static final int key_enable_scroll_buttons = 2131689661;

    public static final int key_enable_sound_on_click = 2131689662;

    public static final int key_hide_bars = 2131689664;

    public static final int key_minimized_button_location = 2131689665;

    public static final int key_minimized_mode_settings = 2131689666;

    public static final int key_mode = 2131689667;

    public static final int key_picker_cancel = 2131689668;

    public static final int key_picker_clear_button = 2131689669;

    public static final int key_picker_none_tap_to_customize = 2131689670;

    public static final int key_picker_press_button_or_move_stick = 2131689671;

    public static final int key_scroll_mode_landscape_x = 2131689672;

    public static final int key_scroll_mode_landscape_y = 2131689673;

    public static final int key_scroll_mode_portrait_x = 2131689674;

    public static final int key_scroll_mode_portrait_y = 2131689675;

    public static final int key_scroll_mode_speed = 2131689676;

    public static final int key_simplify_scroll_buttons = 2131689677;

    public static final int key_start_engine_on_startup = 2131689678;

    public static final int key_ui_elements_size = 2131689679;

    public static final int key_wait_time = 2131689681;

    public static final int key_wait_time_after = 2131689682;

    /**
     * key_version is 2131689680, which lies between key_ui_elements_size (2131689679) and
     * key_wait_time (2131689681), even though it is declared after key_wait_time_after at
     * 2131689682.
     */
    public static final int key_version = 2131689680;

    /**
     * The launcher_ lines run from 2131689683 to 2131689697 in declaration order, with
     * launcher_enable_app at 2131689687 following launcher_detected_devices at 2131689684.
     */
    public static final int launcher_continue = 2131689683;

    public static final int launcher_detected_devices = 2131689684;

    public static final int launcher_enable_app = 2131689687;

    public static final int launcher_how_to_run = 2131689688;

    public static final int launcher_important_label = 2131689689;

    public static final int launcher_manual_display_over_other_apps_permission = 2131689690;

    public static final int launcher_menu_about = 2131689691;

    public static final int launcher_menu_open_a11y_settings = 2131689692;

    public static final int launcher_need_display_over_other_apps_permission = 2131689693;

    public static final int launcher_no_devices_detected = 2131689694;

    public static final int launcher_open_user_guide = 2131689695;

    public static final int launcher_wait = 2131689696;

    public static final int launcher_warning_old_android = 2131689697;

    public static final int minimized_button_location_default = 2131689698;

    public static final int mtrl_chip_close_icon_content_description = 2131689699;

    public static final int nav_app_bar_navigate_up_description = 2131689700;

    public static final int nav_app_bar_open_drawer_description = 2131689701;

    public static final int not_set = 2131689702;

    /**
     * notification_channel_name (2131689704) is declared before notification_channel_description
     * (2131689703), so this pair is reversed relative to its numbers.
     */
    public static final int notification_channel_name = 2131689704;

    public static final int notification_channel_description = 2131689703;

    /**
     * notification_stopped_click_to_start is 2131689710, above the three stop_confirmation lines
     * (2131689707 to 2131689709) that are declared after it.
     */
    public static final int notification_running_click_to_stop = 2131689705;

    public static final int notification_stopped_click_to_start = 2131689710;

    public static final int notification_stop_confirmation = 2131689707;

    public static final int notification_stop_confirmation_no = 2131689708;

    public static final int notification_stop_confirmation_yes = 2131689709;

    public static final int notification_settings_label = 2131689706;

    /**
     * password_toggle_content_description and the four path_ lines hold consecutive values
     * 2131689711 to 2131689715, in the same order as they are declared.
     */
    public static final int password_toggle_content_description = 2131689711;

    public static final int path_password_eye = 2131689712;

    public static final int path_password_eye_mask_strike_through = 2131689713;

    public static final int path_password_eye_mask_visible = 2131689714;

    public static final int path_password_strike_through = 2131689715;

    public static final int permission_manual_display_over_other_apps_permission = 2131689716;

    public static final int preference_copied = 2131689717;

    /**
     * The release_news_ lines take 2131689719 through 2131689722. release_news_version_code is an
     * int like the others, not a version number held here.
     */
    public static final int release_news_dialog_title = 2131689719;

    public static final int release_news_message = 2131689720;

    public static final int release_news_show_again = 2131689721;

    public static final int release_news_version_code = 2131689722;

    public static final int s1 = 2131689723;

    public static final int s2 = 2131689724;

    public static final int s3 = 2131689725;

    public static final int s4 = 2131689726;

    public static final int s5 = 2131689727;

    public static final int s6 = 2131689728;

    public static final int s7 = 2131689729;

    public static final int search_menu_title = 2131689730;

    public static final int service_conflicting_accessibility_services = 2131689731;

    public static final int service_summary = 2131689733;

    public static final int settings_action_menu_label = 2131689734;

    public static final int settings_action_menu_settings = 2131689735;

    public static final int settings_action_menu_type = 2131689736;

    public static final int settings_action_menu_type_big = 2131689737;

    public static final int settings_action_menu_type_dock = 2131689738;

    public static final int settings_action_menu_type_none = 2131689739;

    public static final int settings_assistance_settings = 2131689740;

    public static final int settings_available_actions = 2131689741;

    /**
     * The settings_dock_ lines hold 2131689745 to 2131689749 but are declared before
     * settings_click_settings (2131689742) and settings_development_settings (2131689743).
     */
    public static final int settings_dock_action_menu_position = 2131689745;

    public static final int settings_dock_menu_position_bottom = 2131689746;

    public static final int settings_dock_menu_position_left = 2131689747;

    public static final int settings_dock_menu_position_right = 2131689748;

    public static final int settings_dock_menu_position_top = 2131689749;

    public static final int settings_click_settings = 2131689742;

    public static final int settings_development_settings = 2131689743;

    public static final int settings_enable_scroll_buttons = 2131689752;

    public static final int settings_help = 2131689754;

    public static final int settings_hide_bars = 2131689755;

    public static final int settings_hide_bars_confirmation = 2131689756;

    public static final int settings_interface_settings = 2131689757;

    public static final int settings_dwell_click_motion_threshold = 2131689750;

    public static final int settings_dwell_click_motion_threshold_summary = 2131689751;

    /**
     * Each minimized-button label sits one below its _value partner, for example
     * settings_minimized_button_bottom_left at 2131689759 and
     * settings_minimized_button_bottom_left_value at 2131689760.
     */
    public static final int settings_minimized_button_bottom_left = 2131689759;

    public static final int settings_minimized_button_bottom_left_value = 2131689760;

    public static final int settings_minimized_button_bottom_right = 2131689761;

    public static final int settings_minimized_button_bottom_right_value = 2131689762;

    public static final int settings_minimized_button_location = 2131689763;

    public static final int settings_minimized_button_settings = 2131689764;

    public static final int settings_minimized_button_top_left = 2131689765;

    public static final int settings_minimized_button_top_left_value = 2131689766;

    public static final int settings_minimized_button_top_right = 2131689767;

    public static final int settings_minimized_button_top_right_value = 2131689768;

    public static final int settings_mode_default = 2131689770;

    public static final int settings_simplify_scroll_buttons = 2131689775;

    public static final int settings_simplify_scroll_buttons_summary = 2131689776;

    public static final int settings_sound_on_click = 2131689777;

    public static final int settings_ui_elements_size = 2131689778;

    public static final int settings_ui_elements_size_default = 2131689779;

    /**
     * The size lines are declared small, normal, large, xlarge, but their values are 2131689782,
     * 2131689781, 2131689780 and 2131689783. The numbers therefore give no ordering of sizes, and
     * comparing them with < or > does not rank small below large.
     */
    public static final int settings_ui_elements_size_small = 2131689782;

    public static final int settings_ui_elements_size_normal = 2131689781;

    public static final int settings_ui_elements_size_large = 2131689780;

    public static final int settings_ui_elements_size_xlarge = 2131689783;

    public static final int settings_version = 2131689784;

    public static final int settings_wait_time = 2131689785;

    /**
     * settings_wait_time_summary is 2131689788, above both settings_wait_time_after (2131689786)
     * and its summary (2131689787), which are declared after it.
     */
    public static final int settings_wait_time_summary = 2131689788;

    public static final int settings_wait_time_after = 2131689786;

    public static final int settings_wait_time_after_summary = 2131689787;

    public static final int status_bar_notification_info_overflow = 2131689789;

    public static final int summary_collapsed_preference_list = 2131689790;

    /**
     * The toast_ lines occupy 2131689791 through 2131689796 in declaration order.
     */
    public static final int toast_app_enabled = 2131689791;

    public static final int toast_app_minimized = 2131689792;

    public static final int toast_app_started = 2131689793;

    public static final int toast_app_stopped = 2131689794;

    public static final int toast_gesture_cancelled = 2131689795;

    public static final int toast_no_draw_overlay_permission = 2131689796;

    /**
     * The updatec_ lines run 2131689797 to 2131689801 and follow the toast_ values directly.
     */
    public static final int updatec_mandatory_update = 2131689797;

    public static final int updatec_no_thanks = 2131689798;

    public static final int updatec_not_now = 2131689799;

    public static final int updatec_optional_update = 2131689800;

    public static final int updatec_update = 2131689801;

    /**
     * user_guide_url is an int constant here; no address is held in this class.
     */
    public static final int user_guide_url = 2131689802;

    /**
     * v7_preference_off (2131689803) and v7_preference_on (2131689804) sit between user_guide_url
     * (2131689802) and wizard_back (2131689805).
     */
    public static final int v7_preference_off = 2131689803;

    public static final int v7_preference_on = 2131689804;

    public static final int wizard_back = 2131689805;

    public static final int wizard_core_stopped_summary = 2131689806;

    /**
     * wizard_next holds the largest value in the class, 2131689818, although it is declared
     * between wizard_core_stopped_summary (2131689806) and wizard_finish (2131689807). All values
     * are positive and below Integer.MAX_VALUE (2147483647). Adding 15793830 to 2131689818
     * overflows an int to a negative number, so these values work as opaque identifiers rather
     * than as a base for arithmetic.
     */
    public static final int wizard_next = 2131689818;

    public static final int wizard_finish = 2131689807;

    /**
     * The wizard_getting_started_ lines are declared title (2131689817), message (2131689816),
     * close_question (2131689811), skip_wizard (2131689815) and menu_entry (2131689814), so their
     * numeric order differs from their order here.
     */
    public static final int wizard_getting_started_welcome_title = 2131689817;

    public static final int wizard_getting_started_welcome_message = 2131689816;

    public static final int wizard_getting_started_close_question = 2131689811;

    public static final int wizard_getting_started_skip_wizard = 2131689815;

    public static final int wizard_getting_started_menu_entry = 2131689814;

}
