/*
 * Gives two fixed int values names that other classes can reference.
 */
package app.component;

public final class PreferenceIds {

    public static final int preference_fragment_base = 2131886082;

    public static final int preference_fragment = 2131886081;

}
