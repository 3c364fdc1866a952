package unnamed;

import android.widget.TextView;

/** Minified name of TextViewCompat (h = setAutoSizeTextTypeWithDefaults); hands on to it. */
public class bc6 {
    protected bc6() {
    }

    public static void h(TextView textView, int autoSizeTextType) {
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, autoSizeTextType);
    }
}
