/*
 * Static helpers that update a TextView without disturbing what is already set. Text is written
 * only when its content changes, and a drawable or length filter replaces just its own slot. A
 * single TextWatcher per view is kept in a view tag so each new one replaces the last.
 * setTextIfChanged relies on isTextDifferent, and the drawable setters rely on
 * applyIntrinsicBounds.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;
import androidx.databinding.InverseBindingListener;

public abstract class TextViewUtils {

    public interface TextChangeCallback {
    }

    public static String getText(TextView textView) {
        return textView.getText().toString();
    }

    public static boolean isTextDifferent(CharSequence charSequence, CharSequence charSequence2) {
        // Exactly one null counts as different, and two nulls count as equal.
        if ((charSequence == null) != (charSequence2 == null)) {
            return true;
        }
        if (charSequence == null) {
            return false;
        }
        // Sequences are compared char by char rather than with equals. For example, a String and a
        // StringBuilder both holding "ab" count as equal.
        int length = charSequence.length();
        if (length != charSequence2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (charSequence.charAt(i) != charSequence2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public static void setEndDrawable(TextView textView, Drawable drawable) {
        applyIntrinsicBounds(drawable);
        Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
        // Relative drawables are used, so index 0 is start and index 2 is end in either layout
        // direction; the other three slots are passed back unchanged.
        textView.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable, compoundDrawablesRelative[3]);
    }

    public static void setStartDrawable(TextView textView, Drawable drawable) {
        applyIntrinsicBounds(drawable);
        Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablesRelative(drawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
    }

    public static void setTopDrawable(TextView textView, Drawable drawable) {
        applyIntrinsicBounds(drawable);
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        // Unlike the start and end setters, this uses absolute compound drawables, where index 1
        // is the top slot.
        textView.setCompoundDrawables(compoundDrawables[0], drawable, compoundDrawables[2], compoundDrawables[3]);
    }

    public static void applyIntrinsicBounds(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables needs bounds already set, so the drawable is sized to its
            // intrinsic width and height. A null drawable skips this step and simply clears the
            // slot.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public static void setLineSpacingExtra(TextView textView, float f) {
        // Only the extra spacing changes; the current multiplier is read back and kept.
        textView.setLineSpacing(f, textView.getLineSpacingMultiplier());
    }

    // Replaces an existing length filter or appends a new one.
    public static void setMaxLength(TextView textView, int i) {
        InputFilter[] filters = textView.getFilters();
        // With no filter array, the view gets a new array holding just the length filter.
        if (filters == null) {
            filters = new InputFilter[]{new InputFilter.LengthFilter(i)};
        } else {
            int length = filters.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    // If no length filter is found, the array grows by one. For example, two
                    // filters become three, with the new length filter last.
                    InputFilter[] inputFilterArr = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, inputFilterArr, 0, filters.length);
                    inputFilterArr[filters.length] = new InputFilter.LengthFilter(i);
                    filters = inputFilterArr;
                    break;
                }
                InputFilter inputFilter = filters[i2];
                // Only the first LengthFilter is checked. If its max already equals i it stays as
                // it is, and the array is still set back on the view.
                if (inputFilter instanceof InputFilter.LengthFilter) {
                    if (((InputFilter.LengthFilter) inputFilter).getMax() != i) {
                        filters[i2] = new InputFilter.LengthFilter(i);
                    }
                    break;
                } else {
                    i2++;
                }
            }
        }
        textView.setFilters(filters);
    }

    public interface TextStateCallback {}

    public interface TextEditCallback {}

    public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
        CharSequence text = textView.getText();
        // If the new text is the very same object as the current text, the view is not touched.
        if (charSequence != text) {
            // Null new text against empty current text counts as no change, so setting null on an
            // empty view does nothing.
            if (charSequence != null || text.length() != 0) {
                // Spanned text is compared with its own equals, while plain text is compared
                // character by character through isTextDifferent.
                if (charSequence instanceof Spanned) {
                    if (charSequence.equals(text)) {
                        return;
                    }
                } else if (!isTextDifferent(charSequence, text)) {
                    return;
                }
                textView.setText(charSequence);
            }
        }
    }

    public static void setTextWatcher(TextView textView, final TextChangeCallback textChangeCallback, final TextEditCallback textEditCallback, final TextStateCallback textStateCallback, final InverseBindingListener changeListener) {
        final TextWatcher textWatcher;
        // When every argument is null no watcher is built, and the swap below only removes the
        // previous one.
        if (textChangeCallback == null && textStateCallback == null && textEditCallback == null && changeListener == null) {
            textWatcher = null;
        } else {
            textWatcher = new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable editable) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Each text change notifies changeListener, if one was given, once the text
                    // has already been replaced.
                    InverseBindingListener listener = changeListener;
                    if (listener != null) {
                        listener.onChange();
                    }
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            };
        }
        // Swap the watcher stored in the view's tag so the previous one can be removed.
        TextWatcher textWatcher2 = (TextWatcher) ViewTagHelper.swapTag(textView, textWatcher, androidx.databinding.library.baseAdapters.R.id.textWatcher);
        // Removing the watcher that was stored before leaves at most one watcher from this helper
        // on the view across repeated bindings.
        if (textWatcher2 != null) {
            textView.removeTextChangedListener(textWatcher2);
        }
        if (textWatcher != null) {
            textView.addTextChangedListener(textWatcher);
        }
    }
}
