package app.model;

/**
 * Holds a label and a value.
 */
public class Pair {
    public final String label;
    public final String value;

    /**
     * The appId argument is accepted but never stored; only label and value are kept.
     */
    public Pair(String appId, String label, String value) {
        this.label = label;
        this.value = value;
    }
}
