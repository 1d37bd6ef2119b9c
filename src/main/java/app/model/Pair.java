package app.model;

/**
 * Holds a label and a value.
 */
public class Pair {
    public final String label;
    public final String value;

    /**
     * The preference_key argument is accepted but never stored; only label and value are kept.
     */
    public Pair(String preference_key, String label, String value) {
        this.label = label;
        this.value = value;
    }
}
