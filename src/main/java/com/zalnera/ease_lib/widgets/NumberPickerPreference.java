/*
 * A dialog preference that lets the user pick an integer from a NumberPicker centered in a frame.
 * The constructor reads the min and max bounds from XML, defaulting to 0 and 100, and keeps the
 * original title. onCreateDialogView builds the picker, and onBindDialogView then applies the
 * bounds and current value to it. On a positive close, or when the initial value is set, the
 * number goes through updateValue, which asks the change listeners, stores the value, shows it in
 * the title and persists it.
 */
package com.zalnera.ease_lib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import app.res.StyleableIds;

public class NumberPickerPreference extends DialogPreference {

    public int minValue;
    public int maxValue;
    public int value;
    public CharSequence title;

    public NumberPicker numberPicker;

    public NumberPickerPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public NumberPickerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // get attributes specified in XML
        if(attrs == null)
            return;
        // The TypedArray must be recycled after use, which is why both bounds are read first.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.NumberPickerPreference);
        minValue = a.getInteger(StyleableIds.NumberPickerPreference_minValue, 0);
        maxValue = a.getInteger(StyleableIds.NumberPickerPreference_maxValue, 100);
        a.recycle();

        // The title is captured once so updateValue always appends to the base text, e.g. "Wait
        // time" becomes "Wait time: 5" rather than "Wait time: 3: 5".
        title = getTitle();
    }

    public void updateValue(int val){
        // If a listener rejects the value, the field, title and stored value all stay unchanged.
        if(callChangeListener(val)){
            value = val;
            setTitle(title + ": " + Integer.toString(val));
            persistInt(value);
        }
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // numberPicker is created in onCreateDialogView, which runs before this binding step.
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setValue(value);
    }

    @Override
    public View onCreateDialogView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        numberPicker = new NumberPicker(getContext());
        numberPicker.setLayoutParams(params);

        FrameLayout dialogView = new FrameLayout(getContext());
        dialogView.addView(numberPicker);

        return dialogView;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Clearing focus commits any number still being typed into the picker before getValue
            // reads it.
            numberPicker.clearFocus();
            updateValue(numberPicker.getValue());
        }
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // Falls back to 0 when the XML gives no default value.
        return a.getInt(index, 0);
    }

    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue)
            updateValue(getPersistedInt(0));
        else
            updateValue((Integer) defaultValue);
    }
}
