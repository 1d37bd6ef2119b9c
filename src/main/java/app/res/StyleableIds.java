package app.res;

import com.zalnera.ease_touch.R;

/**
 * Styleable attribute arrays and indices. Unlike the other holders these are taken from R, since
 * a styleable's index depends on the attributes it declares.
 */
public final class StyleableIds {

    /**
     * Pass this array to obtainStyledAttributes; the two indices below address positions in the
     * returned TypedArray.
     */
    public static final int[] NumberPickerPreference = R.styleable.NumberPickerPreference;

    public static final int NumberPickerPreference_minValue = R.styleable.NumberPickerPreference_minValue;

    public static final int NumberPickerPreference_maxValue = R.styleable.NumberPickerPreference_maxValue;
}
