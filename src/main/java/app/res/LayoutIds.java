/*
 * Named int constants for layouts, all in the range 2131492893 to 2131492943. Each is a
 * compile-time constant, so a class that reads one keeps its own copy of the value and must be
 * recompiled if a number here changes.
 */
package app.res;

public final class LayoutIds {

    /**
     * Shares its name with ViewIds.checkbox but holds a different number (2131492905 against
     * 2131296349), so the class prefix decides which value a caller gets.
     */
    public static final int checkbox = 2131492905;

    /**
     * ViewIds also has action_menu_big, with the value 2131296315, so the two fields are not
     * interchangeable.
     */
    public static final int action_menu_big = 2131492901;

    public static final int action_menu_button = 2131492902;

    /**
     * The seven action_generator_ values run from 2131492893 to 2131492900. Their numeric order
     * follows the names alphabetically rather than the order of these lines: close_button is the
     * lowest and text_label the highest.
     */
    public static final int action_generator_one_point = 2131492896;

    public static final int action_generator_pinch = 2131492897;

    public static final int action_generator_scroll = 2131492898;

    public static final int action_generator_drag = 2131492894;

    public static final int action_generator_drag_and_drop = 2131492895;

    public static final int action_generator_scroll_mode = 2131492899;

    public static final int action_generator_close_button = 2131492893;

    public static final int action_generator_text_label = 2131492900;

    public static final int custom_dialog = 2131492906;

    public static final int key_picker_dialog = 2131492924;

    public static final int notification_action = 2131492929;

    public static final int notification_action_tombstone = 2131492930;

    public static final int notification_template_custom_big = 2131492937;

    public static final int notification_template_part_chronometer = 2131492942;

    public static final int notification_template_part_time = 2131492943;

    public static final int notification_template_icon_group = 2131492938;


}
