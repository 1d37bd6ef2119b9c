/*
 * Holds two final, possibly null strings and compares pairs field by field.
 */
package app.license.key;

import java.util.Objects;

/**
 * Utility class to return multiple values.
 */
public class StringPair  {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false before the cast.
        // Objects.equals treats two null fields as equal.
        if(o instanceof StringPair == false) return false;

        StringPair other = StringPair.class.cast(o);

        return Objects.equals(this.first, other.first)
                && Objects.equals(this.second, other.second);
    }
}
