/*
 * Holds integer identifiers for dimension resources as static final fields, all assigned in one
 * static initializer on first use of the class. The fields fall into groups by prefix: big action
 * buttons, compat button and notification sizes, dock action buttons, notification layout, seek
 * bar and text bubble. Since each is a blank final set at class load, code that reads any one of
 * them triggers initialization of the whole class and then sees every value set.
 */
package app.res;

/**
 * Contains nothing but static fields; there is no behavior to call.
 */
public final class DimenRes {

    /**
     * The four big_action fields form one group covering the large action button and its title
     * layout.
     */
    public static final int big_action_button_margin;

    public static final int big_action_button_padding;

    public static final int big_action_title_button_layout_margin;

    public static final int big_action_title_button_min_height;

    public static final int compat_button_inset_horizontal_material;

    public static final int compat_button_inset_vertical_material;

    public static final int compat_button_padding_horizontal_material;

    public static final int compat_button_padding_vertical_material;

    public static final int compat_control_corner_material;

    public static final int compat_notification_large_icon_max_height;

    public static final int compat_notification_large_icon_max_width;

    /**
     * The dock toggle has separate long-side and short-side entries, so its two dimensions are
     * looked up independently rather than from one shared size.
     */
    public static final int dock_action_button_padding;

    public static final int dock_action_button_size;

    public static final int dock_action_button_toggle_long_side;

    public static final int dock_action_button_toggle_padding;

    public static final int dock_action_button_toggle_short_side;

    public static final int notification_action_icon_size;

    public static final int notification_action_text_size;

    public static final int notification_big_circle_margin;

    public static final int notification_content_margin_start;

    public static final int notification_large_icon_height;

    public static final int notification_large_icon_width;

    public static final int notification_main_column_padding_top;

    public static final int notification_media_narrow_margin;

    public static final int notification_right_icon_size;

    public static final int notification_right_side_padding_top;

    public static final int notification_small_icon_background_padding;

    public static final int notification_small_icon_size_as_large;

    public static final int notification_subtext_size;

    public static final int notification_top_pad;

    public static final int notification_top_pad_large_text;

    /**
     * seek_bar_thickness and seek_bar_thumb_size are separate entries, so the track and thumb can
     * be sized independently.
     */
    public static final int seek_bar_thickness;

    public static final int seek_bar_thumb_size;

    /**
     * The text bubble's corner radius and stroke width each come from their own entry.
     */
    public static final int text_bubble_corner_radius;

    public static final int text_bubble_stroke_width;

    static {
        // Assignment order matches declaration order; it does not affect the result, since every
        // field is set before the class is available to other code.
        big_action_button_margin = 2131165264;
        big_action_button_padding = 2131165265;
        big_action_title_button_layout_margin = 2131165266;
        big_action_title_button_min_height = 2131165267;
        compat_button_inset_horizontal_material = 2131165273;
        compat_button_inset_vertical_material = 2131165274;
        compat_button_padding_horizontal_material = 2131165275;
        compat_button_padding_vertical_material = 2131165276;
        compat_control_corner_material = 2131165277;
        compat_notification_large_icon_max_height = 2131165278;
        compat_notification_large_icon_max_width = 2131165279;
        dock_action_button_padding = 2131165327;
        dock_action_button_size = 2131165328;
        dock_action_button_toggle_long_side = 2131165329;
        dock_action_button_toggle_padding = 2131165330;
        dock_action_button_toggle_short_side = 2131165331;
        notification_action_icon_size = 2131165393;
        notification_action_text_size = 2131165394;
        notification_big_circle_margin = 2131165395;
        notification_content_margin_start = 2131165396;
        notification_large_icon_height = 2131165397;
        notification_large_icon_width = 2131165398;
        notification_main_column_padding_top = 2131165399;
        notification_media_narrow_margin = 2131165400;
        notification_right_icon_size = 2131165401;
        notification_right_side_padding_top = 2131165402;
        notification_small_icon_background_padding = 2131165403;
        notification_small_icon_size_as_large = 2131165404;
        notification_subtext_size = 2131165405;
        notification_top_pad = 2131165406;
        notification_top_pad_large_text = 2131165407;
        seek_bar_thickness = 2131165413;
        seek_bar_thumb_size = 2131165414;
        text_bubble_corner_radius = 2131165419;
        text_bubble_stroke_width = 2131165420;
    }
}
