/*
 * Re-exports resource identifiers from R.id as static final int fields gathered in one class, each
 * field named exactly like the R.id field it reads, so callers may use either name for the same
 * int. R is referenced unqualified and nothing is imported, so it resolves within package
 * app.component. The fields share no mutable state and need no call order. When an R.id field is a
 * compile-time constant, javac copies its number into every caller; otherwise the value is read
 * once, when IdResources is first initialized. The documented fields at the top are only loosely
 * alphabetical (yearly_subscription follows monthly_subscription), while the undocumented block at
 * the bottom keeps names in character-code order.
 */
package app.component;

/**
*
* ID resources.
*
*/

public final class IdResources {

	/**
    * About item
    */

	public static final int about = R.id.about;

	/**
    * Widget to display build information about the app
    */

	public static final int about_build_info = R.id.about_build_info;

	/**
    * The text field containing the app's license
    */

	public static final int about_license = R.id.about_license;

	/**
    * The text field containing the app's license information
    */

	public static final int about_license_info = R.id.about_license_info;

	/**
    * The text field containing the app summary
    */

	public static final int about_summary = R.id.about_summary;

	/**
    * Widget to display the app version
    */

	public static final int about_version = R.id.about_version;

	/**
    * The app's website
    */

	public static final int about_website = R.id.about_website;

	/**
    * The ad container
    */

	public static final int adPlaceholder = R.id.adPlaceholder;

	/**
    * The Back widget
    */

	public static final int back_button = R.id.back_button;

	/**
    * Do not show wizard
    */

	public static final int checkBoxSkipWizard = R.id.checkBoxSkipWizard;

	/**
    * Close button
    */

	public static final int close_button = R.id.close_button;

	/**
	 * List of detected devices.
	 */

	public static final int detected_devices_text = R.id.detected_devices_text;

	/**
	 * Detected device label.
	 */

	public static final int device_detected_label = R.id.device_detected_label;

	/**
    * Disable button
    */

	public static final int disable_button = R.id.disable_button;

	/**
	 * Double touch action widget.
	 */

	public static final int double_touch_action_button = R.id.double_touch_action_button;

	/**
    * Drag/drop operation
    */

	public static final int drag_drop_button = R.id.drag_drop_button;

	/**
    * Enable accessibility service
    */

	public static final int enable_a11y_service = R.id.enable_a11y_service;

	/**
    * Switch to enable the engine
    */

	public static final int enable_engine_switch = R.id.enable_engine_switch;

	/**
    * End user license agreement text
    */

	public static final int eulatext = R.id.eulatext;

	/**
    * The Home widget
    */

	public static final int home_button = R.id.home_button;

	/**
    * Launcher how-to-run information
    */

	public static final int launcher_how_to_run = R.id.launcher_how_to_run;

	/**
   * License dialog identifier
   */

	public static final int licenseDialogFragment = R.id.licenseDialogFragment;

	/**
   * Application license information
   */

	public static final int license_info = R.id.license_info;

	/**
   * License status
   */

	public static final int license_status = R.id.license_status;

	/**
	 * Lifetime purchase option
	 */

	public static final int lifetime_license = R.id.lifetime_license;

	/**
    * Long tap widget
    */

	public static final int long_press_button = R.id.long_press_button;

	/**
    * Minimize the app
    */

	public static final int minimize_button = R.id.minimize_button;

	/**
	 * Monthly subscription plan
	 */

	public static final int monthly_subscription = R.id.monthly_subscription;

	/**
	 * Yearly subscription plan
	 */

	public static final int yearly_subscription = R.id.yearly_subscription;

	/**
    * Navigation host fragment
    */

	public static final int nav_host_fragment = R.id.nav_host_fragment;
	
	/**
    * Notification panel user interface control widget
    */

	public static final int notifications_button = R.id.notifications_button;

	/**
    * Open accessibility settings
    */

	public static final int open_accessibility_settings = R.id.open_accessibility_settings;

	/**
    * Open the user guide
    */

	public static final int open_user_guide = R.id.open_user_guide;

	/**
    * Recent apps panel user interface control widget
    */

	public static final int overview_button = R.id.overview_button;

	/**
	 * Pinch action button.
	 */

	public static final int pinch_action_button = R.id.pinch_action_button;

	/**
	 * A dialog identifier for purchase options
	 */

	public static final int purchaseOptionsDialogFragment = R.id.purchaseOptionsDialogFragment;

	/**
	 * Purchase option
	 */

	public static final int purchase_button = R.id.purchase_button;

	/**
    * Scroll button
    */

	public static final int scroll_button = R.id.scroll_button;

	/**
    * Scroll button
    */

	public static final int scroll_down_button = R.id.scroll_down_button;

	/**
    * Scroll button
    */

	public static final int scroll_left_button = R.id.scroll_left_button;

	/**
    * Scroll button
    */

	public static final int scroll_right_button = R.id.scroll_right_button;

	/**
    * Scroll button
    */

	public static final int scroll_up_button = R.id.scroll_up_button;

	/**
    * Send button
    */

	public static final int send_button = R.id.send_button;

	/**
    * Open settings
    */

	public static final int settings = R.id.settings;

	/**
    * Summary text field
    */

	public static final int summary = R.id.summary;

	/**
	 * Swipe action button.
	 */

	public static final int swipe_action_button = R.id.swipe_action_button;

	/**
   * Swipe down
   */

	public static final int swipe_down_button = R.id.swipe_down_button;

	/**
   * Swipe left
   */

	public static final int swipe_left_button = R.id.swipe_left_button;

	/**
   * Swipe right
   */

	public static final int swipe_right_button = R.id.swipe_right_button;

	/**
   * Swipe up
   */

	public static final int swipe_up_button = R.id.swipe_up_button;

	/**
	 * Technical information text.
	 */

	public static final int tech_info_text = R.id.tech_info_text;

	/**
    * Timing widget component.
    */

	public static final int timing = R.id.timing;

	/**
    * Tips
    */

	public static final int tips = R.id.tips;

	/**
    * Second tips text
    */

	public static final int tips2 = R.id.tips2;

	/**
    * Zoom in
    */

	public static final int zoom_in_button = R.id.zoom_in_button;

	/**
    * Zoom out
    */

	public static final int zoom_out_button = R.id.zoom_out_button;
	
	/**
	 * Access to all default identifiers available in the {@link R} table.  
	 */

	public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
	/**
	 * The thirty-two accessibility_custom_action_ fields starting here take the suffixes 0 to 31
	 * in string order, not numeric order: 10 through 19 follow 1, then come 2 and 20 through 29,
	 * then 3, 30 and 31, and finally 4 through 9. A new suffix such as 32 belongs after 31 and
	 * before 4 to keep that order.
	 */
	public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
	public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
	public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
	public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
	public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
	public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
	public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
	public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
	public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
	public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
	public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
	public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
	/**
	 * Suffix 2 comes after 19 because names are compared one character at a time; the first
	 * differing character here is 1 against 2, and length plays no part until one name is a prefix
	 * of the other.
	 */
	public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
	public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
	public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
	public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
	public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
	public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
	public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
	public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
	public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
	public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
	public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
	public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
	public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
	public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
	public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
	public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
	public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
	public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
	public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
	public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
	/**
	 * action0 sorts ahead of action_bar because the digit 0 has a lower character code than the
	 * underscore, and the same comparison puts every action_ name ahead of actions further down,
	 * since the underscore sorts before the letter s.
	 */
	public static final int action0 = R.id.action0;
	public static final int action_bar = R.id.action_bar;
	public static final int action_bar_activity_content = R.id.action_bar_activity_content;
	public static final int action_bar_container = R.id.action_bar_container;
	public static final int action_bar_root = R.id.action_bar_root;
	public static final int action_bar_spinner = R.id.action_bar_spinner;
	public static final int action_bar_subtitle = R.id.action_bar_subtitle;
	public static final int action_bar_title = R.id.action_bar_title;
	public static final int action_container = R.id.action_container;
	public static final int action_context_bar = R.id.action_context_bar;
	public static final int action_divider = R.id.action_divider;
	public static final int action_image = R.id.action_image;
	/**
	 * This name joins two fields from the documented part, licenseDialogFragment and
	 * purchaseOptionsDialogFragment, yet it reads its own R.id entry and holds its own int;
	 * renaming or removing either dialog field leaves it untouched, while removing its R.id entry
	 * breaks compilation here.
	 */
	public static final int action_licenseDialogFragment_to_purchaseOptionsDialogFragment = R.id.action_licenseDialogFragment_to_purchaseOptionsDialogFragment;
	public static final int action_menu_big = R.id.action_menu_big;
	public static final int action_menu_big_view = R.id.action_menu_big_view;
	public static final int action_menu_divider = R.id.action_menu_divider;
	public static final int action_menu_presenter = R.id.action_menu_presenter;
	public static final int action_mode_bar = R.id.action_mode_bar;
	public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
	public static final int action_mode_close_button = R.id.action_mode_close_button;
	public static final int action_text = R.id.action_text;
	public static final int actions = R.id.actions;
	public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
	/**
	 * Like every initializer in the class, this one names its R.id field directly, so deleting or
	 * renaming the id in the resources is a compile error on this line, and the field has to be
	 * renamed or removed in step.
	 */
	public static final int add = R.id.add;
	public static final int alertTitle = R.id.alertTitle;
	public static final int async = R.id.async;
	public static final int auto = R.id.auto;
	public static final int blocking = R.id.blocking;
	public static final int bottom = R.id.bottom;
	/**
	 * The five browser_actions_ fields that start here sit together only because they share a
	 * prefix under the sort; nothing in this class ties them to one another, and each can be
	 * removed alone.
	 */
	public static final int browser_actions_header_text = R.id.browser_actions_header_text;
	public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
	public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
	public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
	public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
	/**
	 * A field such as buttonPanel is a constant variable only when R.id.buttonPanel is itself a
	 * compile-time constant, and only then may it label a switch case, with its number inlined
	 * into callers. If the R.id field is not final, this field is set during class initialization,
	 * a switch case on it fails to compile, and an if-else chain is needed instead.
	 */
	public static final int buttonPanel = R.id.buttonPanel;
	public static final int cancel_action = R.id.cancel_action;
	public static final int center = R.id.center;
	public static final int checkbox = R.id.checkbox;
	public static final int checked = R.id.checked;
	public static final int chronometer = R.id.chronometer;
	public static final int close = R.id.close;
	/**
	 * close, closeButton, the documented close_button and action_mode_close_button further up are
	 * four separate fields, each bound to its own R.id entry; swapping one for another still
	 * compiles but selects a different identifier.
	 */
	public static final int closeButton = R.id.closeButton;
	public static final int collapsible_view = R.id.collapsible_view;
	public static final int container = R.id.container;
	public static final int content = R.id.content;
	public static final int contentPanel = R.id.contentPanel;
	public static final int coordinator = R.id.coordinator;
	public static final int custom = R.id.custom;
	public static final int customPanel = R.id.customPanel;
	public static final int decor_content_parent = R.id.decor_content_parent;
	public static final int default_activity_button = R.id.default_activity_button;
	/**
	 * The design_ names that begin here form one sorted run of five fields;
	 * design_menu_item_action_area_stub sits between design_menu_item_action_area and
	 * design_menu_item_text because a longer name that starts with a shorter one sorts after it,
	 * and a sorts before t.
	 */
	public static final int design_bottom_sheet = R.id.design_bottom_sheet;
	public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
	public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
	public static final int design_menu_item_text = R.id.design_menu_item_text;
	public static final int design_navigation_view = R.id.design_navigation_view;
	public static final int dialog_button = R.id.dialog_button;
	public static final int directionsLayout = R.id.directionsLayout;
	/**
	 * drag_action_button is a different field from the documented drag_drop_button; each reads its
	 * own R.id entry, so both stay valid even though their names are close.
	 */
	public static final int drag_action_button = R.id.drag_action_button;
	public static final int edit_query = R.id.edit_query;
	/**
	 * enable_a11y_service_layout differs from the documented enable_a11y_service only by its
	 * suffix, yet the two read separate R.id entries and cannot replace each other.
	 */
	public static final int enable_a11y_service_layout = R.id.enable_a11y_service_layout;
	public static final int end = R.id.end;
	public static final int end_padder = R.id.end_padder;
	public static final int expand_activities_button = R.id.expand_activities_button;
	public static final int expand_collapse_dock = R.id.expand_collapse_dock;
	public static final int expanded_menu = R.id.expanded_menu;
	/**
	 * fast_swipe_action_button is separate from the documented swipe_action_button and from the
	 * swipe_down, swipe_left, swipe_right and swipe_up button fields; the sort files it under f,
	 * far from the other swipe names, so searching for the word swipe finds them all more reliably
	 * than scanning.
	 */
	public static final int fast_swipe_action_button = R.id.fast_swipe_action_button;
	public static final int fill = R.id.fill;
	public static final int filled = R.id.filled;
	public static final int fixed = R.id.fixed;
	public static final int forever = R.id.forever;
	/**
	 * Names ending in _tag, such as this one, nav_controller_view_tag and
	 * visible_removing_fragment_view_tag, are spread across the block by the sort rather than
	 * grouped, since ordering is decided from the start of each name.
	 */
	public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
	public static final int ghost_view = R.id.ghost_view;
	public static final int ghost_view_holder = R.id.ghost_view_holder;
	public static final int gone = R.id.gone;
	public static final int group_divider = R.id.group_divider;
	/**
	 * home and the documented home_button are two fields; Java matches names exactly, so neither
	 * stands in for the other.
	 */
	public static final int home = R.id.home;
	public static final int icon = R.id.icon;
	public static final int icon_frame = R.id.icon_frame;
	public static final int icon_group = R.id.icon_group;
	public static final int image = R.id.image;
	public static final int info = R.id.info;
	public static final int invisible = R.id.invisible;
	public static final int italic = R.id.italic;
	public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
	public static final int label = R.id.label;
	public static final int labeled = R.id.labeled;
	public static final int largeLabel = R.id.largeLabel;
	/**
	 * launcher_main_fragment shares a prefix with the documented launcher_how_to_run but lives in
	 * this block, so ids with a common prefix are not guaranteed to be grouped across the two
	 * parts of the class.
	 */
	public static final int launcher_main_fragment = R.id.launcher_main_fragment;
	public static final int layout = R.id.layout;
	public static final int left = R.id.left;
	public static final int line1 = R.id.line1;
	public static final int line3 = R.id.line3;
	/**
	 * listMode precedes list_item because uppercase M has a lower character code than the
	 * underscore; every uppercase letter sorts before _, and _ sorts before every lowercase
	 * letter.
	 */
	public static final int listMode = R.id.listMode;
	public static final int list_item = R.id.list_item;
	public static final int masked = R.id.masked;
	public static final int media_actions = R.id.media_actions;
	public static final int message = R.id.message;
	public static final int mini = R.id.mini;
	public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
	public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
	public static final int multiply = R.id.multiply;
	/**
	 * nav_controller_view_tag and nav_host_fragment_container come before
	 * navigation_header_container because the underscore after nav sorts before the letter i; the
	 * documented nav_host_fragment is yet another distinct field with its own R.id entry.
	 */
	public static final int nav_controller_view_tag = R.id.nav_controller_view_tag;
	public static final int nav_host_fragment_container = R.id.nav_host_fragment_container;
	public static final int navigation_header_container = R.id.navigation_header_container;
	public static final int none = R.id.none;
	public static final int normal = R.id.normal;
	public static final int notification_background = R.id.notification_background;
	public static final int notification_main_column = R.id.notification_main_column;
	public static final int notification_main_column_container = R.id.notification_main_column_container;
	public static final int off = R.id.off;
	public static final int on = R.id.on;
	public static final int open = R.id.open;
	public static final int outline = R.id.outline;
	public static final int packed = R.id.packed;
	public static final int page_before = R.id.page_before;
	public static final int page_next = R.id.page_next;
	public static final int parallax = R.id.parallax;
	/**
	 * parent, parentPanel and parent_matrix show how the sort works: a name sorts before any
	 * longer name it begins, and after that uppercase P comes ahead of the underscore.
	 */
	public static final int parent = R.id.parent;
	public static final int parentPanel = R.id.parentPanel;
	public static final int parent_matrix = R.id.parent_matrix;
	public static final int percent = R.id.percent;
	public static final int pin = R.id.pin;
	public static final int pointer = R.id.pointer;
	public static final int progress_circular = R.id.progress_circular;
	public static final int progress_horizontal = R.id.progress_horizontal;
	/**
	 * purchase_options_dialog and the documented purchaseOptionsDialogFragment use similar words
	 * in two styles but are two fields reading two R.id entries, so one cannot be assumed to hold
	 * the other's value.
	 */
	public static final int purchase_options_dialog = R.id.purchase_options_dialog;
	public static final int r1 = R.id.r1;
	public static final int r2 = R.id.r2;
	public static final int r3 = R.id.r3;
	public static final int radio = R.id.radio;
	public static final int recycler_view = R.id.recycler_view;
	public static final int rest_mode_button = R.id.rest_mode_button;
	public static final int right = R.id.right;
	public static final int right_icon = R.id.right_icon;
	public static final int right_side = R.id.right_side;
	public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
	public static final int save_overlay_view = R.id.save_overlay_view;
	public static final int screen = R.id.screen;
	/**
	 * The camel-case scroll fields from scrollDownButton to scrollUpButton coexist with
	 * scroll_down_button, scroll_left_button, scroll_right_button and scroll_up_button in the
	 * documented part; each pair reads two separate R.id entries, so the spelling chosen decides
	 * which identifier a caller gets.
	 */
	public static final int scrollDownButton = R.id.scrollDownButton;
	public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
	public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
	public static final int scrollLeftButton = R.id.scrollLeftButton;
	public static final int scrollRightButton = R.id.scrollRightButton;
	public static final int scrollUpButton = R.id.scrollUpButton;
	/**
	 * scrollView sorts before scrollable because uppercase V has a lower code than lowercase a,
	 * which is why every camel-case scroll name here comes before the lowercase ones.
	 */
	public static final int scrollView = R.id.scrollView;
	public static final int scrollable = R.id.scrollable;
	public static final int scrollingSpeedSeekBar = R.id.scrollingSpeedSeekBar;
	public static final int scrollingSpeedSeekBarLabel = R.id.scrollingSpeedSeekBarLabel;
	/**
	 * The ten search_ fields from here to search_voice_btn form one unbroken run under the sort,
	 * so a new search_ id lands inside it rather than at the end of the class.
	 */
	public static final int search_badge = R.id.search_badge;
	public static final int search_bar = R.id.search_bar;
	public static final int search_button = R.id.search_button;
	public static final int search_close_btn = R.id.search_close_btn;
	public static final int search_edit_frame = R.id.search_edit_frame;
	public static final int search_go_btn = R.id.search_go_btn;
	public static final int search_mag_icon = R.id.search_mag_icon;
	public static final int search_plate = R.id.search_plate;
	public static final int search_src_text = R.id.search_src_text;
	public static final int search_voice_btn = R.id.search_voice_btn;
	/**
	 * seekbar and seekbar_value precede select_dialog_listview because e sorts before l at the
	 * third character.
	 */
	public static final int seekbar = R.id.seekbar;
	public static final int seekbar_value = R.id.seekbar_value;
	public static final int select_dialog_listview = R.id.select_dialog_listview;
	public static final int selected = R.id.selected;
	public static final int shortcut = R.id.shortcut;
	public static final int smallLabel = R.id.smallLabel;
	public static final int snackbar_action = R.id.snackbar_action;
	public static final int snackbar_text = R.id.snackbar_text;
	public static final int space = R.id.space;
	public static final int spacer = R.id.spacer;
	public static final int spinner = R.id.spinner;
	public static final int split_action_bar = R.id.split_action_bar;
	public static final int spread = R.id.spread;
	public static final int spread_inside = R.id.spread_inside;
	public static final int src_atop = R.id.src_atop;
	public static final int src_in = R.id.src_in;
	public static final int src_over = R.id.src_over;
	public static final int start = R.id.start;
	public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
	public static final int step_container = R.id.step_container;
	public static final int stretch = R.id.stretch;
	public static final int submenuarrow = R.id.submenuarrow;
	public static final int submit_area = R.id.submit_area;
	public static final int switchWidget = R.id.switchWidget;
	public static final int tabMode = R.id.tabMode;
	/**
	 * The eight tag_ fields run together here; tag_unhandled_key_event_manager precedes
	 * tag_unhandled_key_listeners because e sorts before l at the first character where they
	 * differ.
	 */
	public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
	public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
	public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
	public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
	public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
	public static final int tag_transition_group = R.id.tag_transition_group;
	public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
	public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
	public static final int text = R.id.text;
	public static final int text2 = R.id.text2;
	public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
	public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
	/**
	 * textView, textView11, textView2 and textView3 follow string order, so 11 comes before 2;
	 * textview further down differs from textView only by letter case, which Java treats as a
	 * separate field backed by a separate R.id entry.
	 */
	public static final int textView = R.id.textView;
	public static final int textView11 = R.id.textView11;
	public static final int textView2 = R.id.textView2;
	public static final int textView3 = R.id.textView3;
	public static final int text_action_name = R.id.text_action_name;
	public static final int text_input_password_toggle = R.id.text_input_password_toggle;
	/**
	 * The three textinput_ fields sort after text_action_name and text_input_password_toggle
	 * because lowercase i has a higher code than the underscore at the fifth character.
	 */
	public static final int textinput_counter = R.id.textinput_counter;
	public static final int textinput_error = R.id.textinput_error;
	public static final int textinput_helper_text = R.id.textinput_helper_text;
	public static final int textview = R.id.textview;
	public static final int time = R.id.time;
	public static final int title = R.id.title;
	/**
	 * titleDividerNoCustom and title_template follow title because a name sorts before any longer
	 * name it begins; the uppercase D then places titleDividerNoCustom ahead of the underscore
	 * form.
	 */
	public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
	public static final int title_template = R.id.title_template;
	public static final int toggle_move_menu = R.id.toggle_move_menu;
	public static final int top = R.id.top;
	public static final int topPanel = R.id.topPanel;
	public static final int touch_outside = R.id.touch_outside;
	/**
	 * The five transition_ fields form one sorted run; when the matching R.id value is a
	 * compile-time constant, classes that read one of these fields carry a copy of the number and
	 * must be recompiled together with R for a changed id to reach them.
	 */
	public static final int transition_current_scene = R.id.transition_current_scene;
	public static final int transition_layout_save = R.id.transition_layout_save;
	public static final int transition_position = R.id.transition_position;
	public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
	public static final int transition_transform = R.id.transition_transform;
	public static final int ui_navigation_graph = R.id.ui_navigation_graph;
	public static final int unchecked = R.id.unchecked;
	public static final int uniform = R.id.uniform;
	public static final int unlabeled = R.id.unlabeled;
	public static final int up = R.id.up;
	public static final int view_offset_helper = R.id.view_offset_helper;
	public static final int visible = R.id.visible;
	public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
	/**
	 * The three wizard_ fields sort together here, while the documented checkBoxSkipWizard sits
	 * near the top, so related ids can be split between the two parts of the class.
	 */
	public static final int wizard_button_bar = R.id.wizard_button_bar;
	public static final int wizard_next_button = R.id.wizard_next_button;
	public static final int wizard_previous_button = R.id.wizard_previous_button;
	public static final int wrap = R.id.wrap;
	/**
	 * wrap_content is the last name in character order, so a new id that sorts after it goes just
	 * above the closing brace; a name already declared in either part of the class is rejected by
	 * the compiler as a duplicate field.
	 */
	public static final int wrap_content = R.id.wrap_content;
}
