/*
 * Holds integer identifiers for color resources as static fields, each set once by the static
 * initializer when the class is first loaded.
 */
package app.res;

/**
 * Final and holding only static state, so it is used through its fields alone.
 */
public final class ColorRes {

    /**
     * Blank finals assigned in the static block are not compile-time constants, so callers read
     * them at run time rather than inlining them, and they cannot serve as switch case labels.
     */
    public static final int action_mode_background;

    public static final int androidx_core_ripple_material_light;

    public static final int androidx_core_secondary_text_default_material_light;

    public static final int bubble_background_color;

    public static final int bubble_text_color;

    public static final int disabled_alpha;

    public static final int ease_apps_blue;

    public static final int ease_apps_green;

    public static final int ease_apps_violet;

    public static final int notification_action_color_filter;

    public static final int notification_icon_bg_color;

    public static final int ripple_material_light;

    public static final int secondary_text_default_material_light;

    public static final int seek_bar_background;

    public static final int seek_bar_progress;

    public static final int seek_bar_secondary_progress;

    public static final int text_label_background;

    public static final int translucent_button_background;

    public static final int transparent;

    static {
        // Java requires each static blank final to be definitely assigned exactly once, so every
        // field gets its only value in this block.
        action_mode_background = 2131099674;
        androidx_core_ripple_material_light = 2131099675;
        androidx_core_secondary_text_default_material_light = 2131099676;
        bubble_background_color = 2131099691;
        bubble_text_color = 2131099692;
        disabled_alpha = 2131099716;
        ease_apps_blue = 2131099717;
        ease_apps_green = 2131099718;
        ease_apps_violet = 2131099719;
        notification_action_color_filter = 2131099764;
        notification_icon_bg_color = 2131099765;
        ripple_material_light = 2131099777;
        secondary_text_default_material_light = 2131099779;
        seek_bar_background = 2131099782;
        seek_bar_progress = 2131099783;
        seek_bar_secondary_progress = 2131099784;
        text_label_background = 2131099792;
        translucent_button_background = 2131099795;
        transparent = 2131099796;
    }
}
