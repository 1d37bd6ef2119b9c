package app.core.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.component.IntegerResources;
import app.component.ResourceIds;
import app.component.StringIds;

/**
 * Action-menu preferences: menu type, docking edge, scale, scroll buttons and the big button
 * position, read by the settings screen, the overlay menu and the docks. The keys and defaults are
 * resolved once from resources at construction.
 */
public class CommonPreferences {

    public final SharedPreferences preferences;

    public final String modeKey;
    /**
     * Menu type and scale are stored as strings, so their defaults are strings too.
     */
    public final String defaultMode;

    public final String gravityKey;
    public final int defaultGravity;
    public final int rightValue;
    public final int topValue;
    public final int bottomValue;

    public final String scaleKey;
    public final String defaultScale;

    public final String multiplexKey;
    public final boolean multiplexDefault;

    public final String simplifyKey;
    public final boolean simplifyDefault;

    public final String bigButtonPositionKey;

    public CommonPreferences(Context context, SharedPreferences preferences) {
        this.preferences = preferences;

        Resources resources = context.getResources();
        this.modeKey = resources.getString(StringIds.key_action_menu_type);
        this.defaultMode = resources.getString(StringIds.action_menu_type_default);

        this.gravityKey = resources.getString(StringIds.key_action_menu_docking_panel_edge);
        // The default edge is an integer resource, while the edge option values are strings.
        this.defaultGravity = resources.getInteger(IntegerResources.action_menu_docking_panel_edge_default);
        // Edge values are parsed at construction; resource text that is not an integer throws
        // NumberFormatException here.
        this.rightValue = Integer.parseInt(resources.getString(StringIds.docking_panel_edge_right_value));
        this.topValue = Integer.parseInt(resources.getString(StringIds.docking_panel_edge_top_value));
        this.bottomValue = Integer.parseInt(resources.getString(StringIds.docking_panel_edge_bottom_value));

        this.scaleKey = resources.getString(StringIds.key_ui_elements_size);
        this.defaultScale = resources.getString(StringIds.settings_ui_elements_size_default);

        this.multiplexKey = resources.getString(StringIds.key_enable_scroll_buttons);
        // Both scroll-button defaults come from bool resources.
        this.multiplexDefault = resources.getBoolean(ResourceIds.enable_scroll_buttons_default);

        this.simplifyKey = resources.getString(StringIds.key_simplify_scroll_buttons);
        this.simplifyDefault = resources.getBoolean(ResourceIds.simplify_scroll_buttons_default);

        // Only the key is read; there is no default for the big button position.
        this.bigButtonPositionKey = resources.getString(StringIds.key_action_menu_big_button_position);
    }

    /**
     * The stored menu type is a string; 0 is the big menu, 1 the docked one and 2 none. Text that
     * is not a number throws NumberFormatException.
     */
    public static int parseMode(String value) {
        return Integer.parseInt(value);
    }

    /** The ui-elements-size preference, stored as text such as "1.0". */
    public float getScale() {
        // A missing key falls back to defaultScale; "1.5" gives 1.5f, and non-numeric text throws
        // NumberFormatException.
        return Float.parseFloat(preferences.getString(scaleKey, defaultScale));
    }
}
