/*
 * Re-exports R.integer resource identifiers as static final int fields, each named exactly like
 * the R.integer field it reads. Each field holds the resource identifier, not the configured
 * number; the number itself comes from Android's Resources.getInteger called with that identifier.
 */
package app.component;

public final class IntegerResources {

	/**
	 * Dwell click motion thresholds.
	 */

	public static final int dwell_click_motion_threshold_default =
			R.integer.dwell_click_motion_threshold_default;

	/**
	 * The default, max and min fields are plain resource ids, so comparing them says nothing about
	 * the thresholds themselves; read each value through Resources before checking that default
	 * lies between min and max.
	 */
	public static final int dwell_click_motion_threshold_max =
			R.integer.dwell_click_motion_threshold_max;

	public static final int dwell_click_motion_threshold_min =
			R.integer.dwell_click_motion_threshold_min;

	/**
	 * Wait time durations.
	 */

	public static final int wait_time_after_default =
			R.integer.wait_time_after_default;

	/**
	 * The wait_time_after_ group comes before the wait_time_ group because after begins with a,
	 * which sorts before the d of default.
	 */
	public static final int wait_time_after_max =
			R.integer.wait_time_after_max;

	public static final int wait_time_after_min =
			R.integer.wait_time_after_min;

	public static final int wait_time_default =
			R.integer.wait_time_default;

	public static final int wait_time_max =
			R.integer.wait_time_max;

	public static final int wait_time_min =
			R.integer.wait_time_min;
	
	/**
	 * Access to all default identifiers available in the {@link R} table. 
	 */

	public static final int abc_config_activityDefaultDur =
			R.integer.abc_config_activityDefaultDur;
	/**
	 * Like the fields above, each remaining field is an identifier, so a duration or line count
	 * must be looked up through Resources rather than used as it stands.
	 */
	public static final int abc_config_activityShortDur =
			R.integer.abc_config_activityShortDur;
	public static final int action_menu_docking_panel_edge_default =
			R.integer.action_menu_docking_panel_edge_default;
	public static final int app_bar_elevation_anim_duration =
			R.integer.app_bar_elevation_anim_duration;
	public static final int bottom_sheet_slide_duration =
			R.integer.bottom_sheet_slide_duration;
	public static final int cancel_button_image_alpha =
			R.integer.cancel_button_image_alpha;
    public static final int config_navAnimTime =
    		R.integer.config_navAnimTime;
	public static final int config_tooltipAnimTime =
			R.integer.config_tooltipAnimTime;
	public static final int design_snackbar_text_max_lines =
			R.integer.design_snackbar_text_max_lines;
	public static final int design_tab_indicator_anim_duration_ms =
			R.integer.design_tab_indicator_anim_duration_ms;
	public static final int hide_password_duration =
			R.integer.hide_password_duration;
	public static final int mtrl_btn_anim_delay_ms =
			R.integer.mtrl_btn_anim_delay_ms;
	public static final int mtrl_btn_anim_duration_ms =
			R.integer.mtrl_btn_anim_duration_ms;
	public static final int mtrl_chip_anim_duration =
			R.integer.mtrl_chip_anim_duration;
	public static final int mtrl_tab_indicator_anim_duration_ms =
			R.integer.mtrl_tab_indicator_anim_duration_ms;
	public static final int show_password_duration =
			R.integer.show_password_duration;
	public static final int google_play_services_version =
			R.integer.google_play_services_version;
	public static final int status_bar_notification_info_maxnum =
			R.integer.status_bar_notification_info_maxnum;

}
