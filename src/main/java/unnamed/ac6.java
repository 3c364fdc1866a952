package unnamed;

import android.widget.TextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Minified name of TextViewBindingAdapter (i = setText, a = getTextString, j = setTextWatcher); hands on to it. */
public class ac6 extends TextViewBindingAdapter {
    public static void i(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static String a(TextView view) {
        return getTextString(view);
    }

    public static void j(TextView view, BeforeTextChanged before, OnTextChanged on, AfterTextChanged after, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
