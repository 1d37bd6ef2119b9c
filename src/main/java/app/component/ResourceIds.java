/*
 * Holds integer identifiers as public static final constants; most are constant expressions, while
 * two are assigned in the static initializer instead.
 */
package app.component;

public final class ResourceIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034115;
    public static final int enable_scroll_buttons_default = 2131034117;
    public static final int enable_sound_on_click_default;
    public static final int hide_bars_default;
    public static final int mtrl_btn_textappearance_all_caps = 2131034121;
    public static final int simplify_scroll_buttons_default = 2131034122;

    static {
        enable_sound_on_click_default = 2131034118;
        hide_bars_default = 2131034120;
    }
}
