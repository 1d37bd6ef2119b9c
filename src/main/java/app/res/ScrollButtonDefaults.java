/*
 * Holds two resource identifiers for scroll-button default values, assigned once in a static
 * initializer.
 */
package app.res;

public final class ScrollButtonDefaults {

    public static final int enable_scroll_buttons_default;

    public static final int simplify_scroll_buttons_default;

    static {
        enable_scroll_buttons_default = 2131034117;
        simplify_scroll_buttons_default = 2131034122;
    }
}
