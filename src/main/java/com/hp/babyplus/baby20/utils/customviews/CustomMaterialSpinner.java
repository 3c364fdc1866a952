/*
 * Customizes a MaterialBetterSpinner text field with styling from XML attributes, optional
 * upper-casing, an italic placeholder for empty text, a read-only mode and a listener told of each
 * displayed text. The constructor reads attributes into fields, and applyStyle then pushes them
 * onto the view. Both setText overrides pass the text through formatDisplayText before showing it
 * and before notifying spinnerTextChanged. The listener therefore receives the text as shown, not
 * the raw input.
 */
package com.hp.babyplus.baby20.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hp.babyapp.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import androidx.core.content.ContextCompat;
import unnamed.SpinnerTextListener;
import unnamed.StyleableAttributes;
import unnamed.ViewBindings;

public final class CustomMaterialSpinner extends MaterialBetterSpinner {
    /**
     * Receives the formatted, displayed text; setUnitTextWithoutCallback detaches it for one call.
     */
    public SpinnerTextListener spinnerTextChanged;
    // Whether or not to show the displayed text in caps or normal
    public boolean showInUpperCase = false;

    /**
     * When true, touches are not handled and no drop-down arrow is read from the attributes.
     */
    public boolean readOnly;

    // The default text to show when nothing is chosen/entered
    public String defaultText = "";

    //  Custom Drawables to be set based on attributes
    public Drawable customBackgroundDrawable;
    public Drawable dropDownDrawable;          //  drop down arrow

    // Text and hint colors
    public int customTextColor = R.color.spinner_hint_text_color_selector;  //  changes text color
    /**
     * Both color fields start as color resource ids. readAttributes replaces them with resolved
     * color values, which applyStyle passes to setTextColor and setHintTextColor.
     */
    public int customHintTextColor = R.color.text_color;

    public final boolean getShowInUpperCase() {
        return this.showInUpperCase;
    }

    public final void setShowInUpperCase(boolean showInUpperCase) {
        this.showInUpperCase = showInUpperCase;
    }

    public final Drawable getCustomBackgroundDrawable() {
        return this.customBackgroundDrawable;
    }

    /**
     * These setters only store values, which reach the view only if applyStyle runs again.
     */
    public final void setCustomBackgroundDrawable(Drawable customBackgroundDrawable) {
        this.customBackgroundDrawable = customBackgroundDrawable;
    }

    public final Drawable getDropDownDrawable() {
        return this.dropDownDrawable;
    }

    public final void setDropDownDrawable(Drawable dropDownDrawable) {
        this.dropDownDrawable = dropDownDrawable;
    }

    public final int getCustomTextColor() {
        return this.customTextColor;
    }

    public final void setCustomTextColor(int customTextColor) {
        this.customTextColor = customTextColor;
    }

    public final int getCustomHintTextColor() {
        return this.customHintTextColor;
    }

    public final void setCustomHintTextColor(int customHintTextColor) {
        this.customHintTextColor = customHintTextColor;
    }

    public final String getDefaultText() {
        return this.defaultText;
    }

    public final void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public final SpinnerTextListener getSpinnerTextChanged() {
        return this.spinnerTextChanged;
    }

    public final void setSpinnerTextChanged(SpinnerTextListener spinnerTextChanged) {
        this.spinnerTextChanged = spinnerTextChanged;
    }

    /**
     * Unlike the BufferType overload, this one shows no placeholder for empty text.
     */
    @Override
    public void setText(CharSequence text, boolean filter) {
        CharSequence displayText = this.formatDisplayText(text);
        super.setText(displayText, filter);
        SpinnerTextListener listener = this.spinnerTextChanged;
        if (listener != null) {
            listener.onTextChanged(displayText.toString());
        }

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        CharSequence displayText = this.formatDisplayText(text);
        // Empty text with a non-empty defaultText shows defaultText in italics (style 2).
        // TextUtils.isEmpty also covers a null defaultText, which typedArray.getString returns
        // when the attribute is absent. With showInUpperCase the placeholder goes through
        // String.valueOf and toUpperCase, so the result is a plain String without the span.
        if (String.valueOf(text).length() == 0 && !TextUtils.isEmpty((CharSequence) this.defaultText)) {
            SpannableString styledDefault = new SpannableString(this.defaultText);
            styledDefault.setSpan(new StyleSpan(2), 0, styledDefault.length(), 0);
            CharSequence defaultSequence = styledDefault;
            displayText = this.formatDisplayText(defaultSequence);
        }

        super.setText(displayText, type);
        SpinnerTextListener listener = this.spinnerTextChanged;
        if (listener != null) {
            listener.onTextChanged(displayText.toString());
        }

    }

    /**
     * Left empty, so this method starts no filtering of the adapter entries from entered text.
     */
    @Override
    public void performFiltering(CharSequence text, int keyCode) {
    }

    public CustomMaterialSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.readAttributes(context, attributeSet);
        this.applyStyle();
    }

    /**
     * Reads styleable indices 0 to 5. The arrow drawable is read only when not read-only, so a
     * read-only spinner ends up with no right drawable after applyStyle. The array is recycled in
     * finally even if a lookup throws, and the attribute set is returned unchanged.
     */
    public final AttributeSet readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttributes.CustomMaterialSpinner, 0, 0);

        try {
            this.showInUpperCase = typedArray.getBoolean(5, false);
            this.readOnly = typedArray.getBoolean(4, false);
            if (!this.readOnly) {
                this.dropDownDrawable = this.resolveDrawable(typedArray, 3);
            }
            this.defaultText = typedArray.getString(2);
            this.customBackgroundDrawable = this.resolveDrawable(typedArray, 0);
            this.customTextColor = this.resolveTextColor(typedArray, 1);
            this.customHintTextColor = ContextCompat.getColor(context, this.customHintTextColor);
        } finally {
            typedArray.recycle();
        }

        return attributeSet;
    }

    /**
     * -1 marks an absent attribute, and in that case the default selector color is used.
     */
    public final int resolveTextColor(TypedArray typedArray, int attr) {
        byte noResource = -1;
        int resourceId = typedArray.getResourceId(attr, noResource);
        return resourceId != noResource ? ContextCompat.getColor(this.getContext(), resourceId) : ContextCompat.getColor(this.getContext(), R.color.spinner_hint_text_color_selector);
    }

    /**
     * Returns null when the attribute has no resource id.
     */
    public final Drawable resolveDrawable(TypedArray typedArray, int attr) {
        byte noResource = -1;
        Drawable drawable = null;
        int resourceId = typedArray.getResourceId(attr, noResource);
        if (resourceId != noResource) {
            Context context = this.getContext();
            drawable = ViewBindings.resolveDrawable(context, resourceId);
        }

        return drawable;
    }

    /**
     * With upper-casing, the text goes through String.valueOf and toUpperCase into a plain String,
     * dropping any spans. Without it, null becomes an empty string and other text is returned as
     * is, with its spans kept.
     */
    public final CharSequence formatDisplayText(CharSequence text) {
        String upperCaseText;
        if (this.showInUpperCase) {
            upperCaseText = String.valueOf(text).toUpperCase();
            return (CharSequence) upperCaseText;
        } else {
            CharSequence result;
            if (text == null) {
                result = (CharSequence) "";
            } else {
                result = text;
            }

            return result;
        }
    }

    /**
     * Runs from the constructor after readAttributes. Re-setting the current text applies
     * upper-casing to any text already present and notifies the listener. A null dropDownDrawable
     * clears all compound drawables.
     */
    public final void applyStyle() {
        this.setHideUnderline(true);
        this.setHintTextColor(this.customHintTextColor);
        this.setTextColor(this.customTextColor);
        this.setText(this.getText(), false);
        if (this.customBackgroundDrawable != null) {
            this.setBackground(this.customBackgroundDrawable);
        }

        if (this.dropDownDrawable != null) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, this.dropDownDrawable, null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /**
     * Each drawable's bounds are set to its intrinsic size first, because setCompoundDrawables
     * draws them with whatever bounds they already have.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        }

        if (right != null) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }

        if (top != null) {
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        }

        if (bottom != null) {
            bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight());
        }

        this.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Detaches the listener around setText so no callback fires, then restores it. The
     * one-argument setText reaches the BufferType override, so formatting and the placeholder
     * still apply.
     */
    public final void setUnitTextWithoutCallback(String text) {
        SpinnerTextListener listener = this.spinnerTextChanged;
        this.spinnerTextChanged = (SpinnerTextListener) null;
        this.setText((CharSequence) text);
        this.spinnerTextChanged = listener;
    }

    /**
     * The superclass still runs, but its state is discarded and null is returned, so nothing is
     * saved for this view.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        return null;
    }

    /**
     * In read-only mode the event is reported as not handled and the superclass touch handling is
     * skipped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !this.readOnly ? super.onTouchEvent(event) : false;
    }
}
