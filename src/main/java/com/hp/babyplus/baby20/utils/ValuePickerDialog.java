/*
 * Builds a dialog in code from two NumberPicker wheels with a separator and a unit label between
 * and after them. The ranges, title, unit text and decimal precision all come from the
 * ValuePickerType. On OK, getValue combines the two wheels into one Double, which is passed to the
 * listener before the dialog closes. Cancel only closes the dialog.
 */
package com.hp.babyplus.baby20.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hp.babyapp.R;

import kotlin.ranges.ClosedRange;

/**
 * Picks a measurement with two wheels, the whole part and the decimal part, within the ranges of
 * its ValuePickerType (a duration picks hours and minutes). OK hands the value to the listener as
 * a Double: whole + decimal / 10^digits for measurements, hours * 60 + minutes for a duration.
 */
public class ValuePickerDialog extends AlertDialog {

    public interface ValuePickerListener {
        void onValuePicked(ValuePickerType pickerType, Object value);
    }

    private final ValuePickerType pickerType;
    private final ValuePickerListener listener;
    private final NumberPicker wholePicker;
    private final NumberPicker decimalPicker;

    public ValuePickerDialog(Context context, ValuePickerType pickerType, ValuePickerListener listener,
                             int wholeValue, int decimalValue) {
        super(context);
        this.pickerType = pickerType;
        this.listener = listener;
        // Both wheels are clamped to their ranges in createPicker, so out-of-range starting values
        // are accepted.
        wholePicker = createPicker(context, pickerType.getWholeValueRange(), wholeValue);
        decimalPicker = createPicker(context, pickerType.getDecimalValueRange(), decimalValue);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(wholePicker);
        TextView separator = new TextView(context);
        // A duration reads hours:minutes, so a colon separates the wheels instead of a decimal
        // point.
        separator.setText(isDuration() ? ":" : ".");
        layout.addView(separator);
        layout.addView(decimalPicker);
        TextView unit = new TextView(context);
        // A unit id of 0 means no unit text. Otherwise the "%s" placeholder is removed from the
        // resource string, leaving only the symbol.
        if (pickerType.getUnitId() != 0) {
            unit.setText(context.getString(pickerType.getUnitId()).replace("%s", "").trim());
        }
        layout.addView(unit);

        setTitle(pickerType.getTitleId());
        setView(layout);
        // Only OK reaches the listener. Cancel dismisses without any callback.
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> onConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> dismiss());
    }

    private static NumberPicker createPicker(Context context, ClosedRange range, int value) {
        NumberPicker picker = new NumberPicker(context);
        // Range bounds of any Number type are truncated to int. For example, a 0.5..3.9 range
        // becomes 0..3.
        int min = (int) ((Number) range.getStart()).doubleValue();
        // Raises max to at least min, so NumberPicker is never given a maximum below its minimum.
        int max = Math.max(min, (int) ((Number) range.getEndInclusive()).doubleValue());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The start value is clamped into range. For example, 50 on a 0..30 wheel starts at 30.
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }

    private boolean isDuration() {
        return pickerType == ValuePickerType.SOOTHING_MANUAL_DURATION;
    }

    /** The picked value as the listener takes it. */
    public double getValue() {
        int whole = wholePicker.getValue();
        int decimal = decimalPicker.getValue();
        if (isDuration()) {
            // For example, 2 h and 15 min gives 135.0 minutes.
            return whole * 60.0 + decimal;
        }
        String precision = pickerType.getDecimalPrecision();
        int point = precision != null ? precision.indexOf('.') : -1;
        // The digit count is the first character after '.' in the precision string, e.g. "%.2f"
        // gives 2. A null precision, a string with no '.', or a '.' at the end falls back to 1.
        int digits = point >= 0 && point + 1 < precision.length() ? Character.digit(precision.charAt(point + 1), 10) : 1;
        // A non-digit after '.' makes Character.digit return -1, which max lifts to 1. For
        // example, 3 and 45 with 2 digits gives 3.45, and 3 and 5 with 1 digit gives 3.5.
        return whole + decimal / Math.pow(10, Math.max(1, digits));
    }

    private void onConfirm() {
        // The Double is boxed and delivered as an Object, so listeners must cast it.
        listener.onValuePicked(pickerType, getValue());
        dismiss();
    }
}
