/*
 * Named int constants for views, all in the range 2131296269 to 2131296618, which overlaps none of
 * the other classes' ranges. Each is a compile-time constant copied into every class that reads
 * it. Some names match fields in LayoutIds but carry different numbers, and some controls appear
 * twice under two spelling styles with separate values.
 */
package app.res;

/**
 * Values are reached only by field name. Several groups below show that a number cannot be derived
 * from a neighbouring field.
 */
public final class ViewIds {

    public static final int pointer = 2131296475;

    /**
     * Differs from LayoutIds.action_menu_big (2131492901), and action_menu_big_view is a third
     * value, 2131296316.
     */
    public static final int action_menu_big = 2131296315;

    public static final int overview_button = 2131296464;

    public static final int home_button = 2131296411;

    public static final int back_button = 2131296332;

    public static final int action_menu_big_view = 2131296316;

    public static final int expand_collapse_dock = 2131296394;

    public static final int toggle_move_menu = 2131296591;

    public static final int label = 2131296421;

    public static final int page_next = 2131296467;

    public static final int page_before = 2131296466;

    public static final int close = 2131296354;

    public static final int open = 2131296460;

    public static final int text_action_name = 2131296578;

    public static final int closeButton = 2131296355;

    /**
     * Same name as LayoutIds.checkbox but a different number, 2131296349 against 2131492905.
     */
    public static final int checkbox = 2131296349;

    public static final int collapsible_view = 2131296358;

    public static final int r1 = 2131296481;

    public static final int r2 = 2131296482;

    public static final int r3 = 2131296483;

    /**
     * Speed seek bar and its label are adjacent values, 2131296507 and 2131296508.
     */
    public static final int scrollingSpeedSeekBar = 2131296507;

    public static final int scrollingSpeedSeekBarLabel = 2131296508;

    /**
     * The camelCase scroll button fields (2131296494 to 2131296499) are distinct from the
     * snake_case scroll_*_button fields further down (2131296502 to 2131296505). Code using one
     * set will not match views looked up through the other.
     */
    public static final int scrollLeftButton = 2131296497;

    public static final int scrollUpButton = 2131296499;

    public static final int scrollRightButton = 2131296498;

    public static final int scrollDownButton = 2131296494;

    /**
     * The clickable span value, 2131296269, is the lowest in this class.
     */
    public static final int accessibility_action_clickable_span = 2131296269;

    /**
     * The thirty-two custom action fields take the consecutive values 2131296270 to 2131296301,
     * ordered by name as text rather than by number. For example, _10 is 2131296272 and _2 is
     * 2131296282, so base plus N gives the wrong field for N of 2 or more. Look each one up by
     * name.
     */
    public static final int accessibility_custom_action_0 = 2131296270;

    public static final int accessibility_custom_action_1 = 2131296271;

    public static final int accessibility_custom_action_10 = 2131296272;

    public static final int accessibility_custom_action_11 = 2131296273;

    public static final int accessibility_custom_action_12 = 2131296274;

    public static final int accessibility_custom_action_13 = 2131296275;

    public static final int accessibility_custom_action_14 = 2131296276;

    public static final int accessibility_custom_action_15 = 2131296277;

    public static final int accessibility_custom_action_16 = 2131296278;

    public static final int accessibility_custom_action_17 = 2131296279;

    public static final int accessibility_custom_action_18 = 2131296280;

    public static final int accessibility_custom_action_19 = 2131296281;

    public static final int accessibility_custom_action_2 = 2131296282;

    public static final int accessibility_custom_action_20 = 2131296283;

    public static final int accessibility_custom_action_21 = 2131296284;

    public static final int accessibility_custom_action_22 = 2131296285;

    public static final int accessibility_custom_action_23 = 2131296286;

    public static final int accessibility_custom_action_24 = 2131296287;

    public static final int accessibility_custom_action_25 = 2131296288;

    public static final int accessibility_custom_action_26 = 2131296289;

    public static final int accessibility_custom_action_27 = 2131296290;

    public static final int accessibility_custom_action_28 = 2131296291;

    public static final int accessibility_custom_action_29 = 2131296292;

    public static final int accessibility_custom_action_3 = 2131296293;

    public static final int accessibility_custom_action_30 = 2131296294;

    public static final int accessibility_custom_action_31 = 2131296295;

    public static final int accessibility_custom_action_4 = 2131296296;

    public static final int accessibility_custom_action_5 = 2131296297;

    public static final int accessibility_custom_action_6 = 2131296298;

    public static final int accessibility_custom_action_7 = 2131296299;

    public static final int accessibility_custom_action_8 = 2131296300;

    public static final int accessibility_custom_action_9 = 2131296301;

    /**
     * The scroll and swipe direction buttons are scattered across 2131296502 to 2131296556, not
     * grouped together, and each direction must be named directly.
     */
    public static final int scroll_up_button = 2131296505;

    public static final int swipe_down_button = 2131296553;

    public static final int swipe_left_button = 2131296554;

    public static final int scroll_left_button = 2131296503;

    public static final int swipe_right_button = 2131296555;

    public static final int swipe_up_button = 2131296556;

    public static final int scroll_right_button = 2131296504;

    public static final int scroll_down_button = 2131296502;

    public static final int pinch_action_button = 2131296474;

    /**
     * zoom_out_button holds the highest value in this class, 2131296618, one above zoom_in_button.
     */
    public static final int zoom_out_button = 2131296618;

    public static final int zoom_in_button = 2131296617;

    public static final int drag_action_button = 2131296381;

    public static final int drag_drop_button = 2131296382;

    public static final int fast_swipe_action_button = 2131296396;

    public static final int long_press_button = 2131296436;

    public static final int swipe_action_button = 2131296552;

    public static final int scroll_button = 2131296501;

    public static final int double_touch_action_button = 2131296380;

    /**
     * From here to the end, fields are unrelated ints laid out in no numeric order; for example,
     * actions (2131296323) follows action_text (2131296322).
     */
    public static final int notification_background = 2131296454;

    public static final int action_container = 2131296310;

    public static final int icon_group = 2131296414;

    public static final int action_divider = 2131296312;

    public static final int action_image = 2131296313;

    public static final int action_text = 2131296322;

    public static final int actions = 2131296323;

    public static final int async = 2131296330;

    public static final int info = 2131296417;

    public static final int right_icon = 2131296488;

    public static final int right_side = 2131296489;

    public static final int icon = 2131296412;

    public static final int text = 2131296568;

    public static final int text2 = 2131296569;

    public static final int notification_main_column = 2131296455;

    public static final int notification_main_column_container = 2131296456;

    public static final int dialog_button = 2131296374;

    public static final int textview = 2131296583;

    public static final int title = 2131296588;

    public static final int invisible = 2131296418;

    public static final int gone = 2131296406;

    public static final int forever = 2131296402;

    public static final int percent = 2131296472;

    public static final int normal = 2131296453;

    public static final int none = 2131296452;

    public static final int italic = 2131296419;

    public static final int chronometer = 2131296351;

    public static final int time = 2131296584;

    public static final int end = 2131296387;

    public static final int line3 = 2131296433;

    public static final int line1 = 2131296432;

    public static final int start = 2131296545;

    public static final int right = 2131296487;

    public static final int left = 2131296427;

    /**
     * Named like the dock button fields above but numbered apart from them, at 2131296457.
     */
    public static final int notifications_button = 2131296457;

    public static final int wrap = 2131296614;

    public static final int spread_inside = 2131296540;

    public static final int spread = 2131296539;

    public static final int packed = 2131296465;

    public static final int directionsLayout = 2131296377;

    public static final int rest_mode_button = 2131296486;

    public static final int minimize_button = 2131296442;

    public static final int disable_button = 2131296379;

    public static final int blocking = 2131296335;

    public static final int bottom = 2131296336;

    public static final int top = 2131296592;

    public static final int parent = 2131296469;

    /**
     * The eight tag_ fields are the only run here whose declaration order matches consecutive
     * values, 2131296559 through 2131296566.
     */
    public static final int tag_accessibility_actions = 2131296559;

    public static final int tag_accessibility_clickable_spans = 2131296560;

    public static final int tag_accessibility_heading = 2131296561;

    public static final int tag_accessibility_pane_title = 2131296562;

    public static final int tag_screen_reader_focusable = 2131296563;

    public static final int tag_transition_group = 2131296564;

    public static final int tag_unhandled_key_event_manager = 2131296565;

    public static final int tag_unhandled_key_listeners = 2131296566;
}
