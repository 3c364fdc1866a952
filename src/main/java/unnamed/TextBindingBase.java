/*
 * Base for a data-binding layout binding with title, subtitle and value text views plus a divider.
 * Generated subclasses implement the three abstract setters for the bound title, subtitle and
 * highlighted texts.
 */
package unnamed;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public String titleText;
    public final View dividerView;
    public String subtitleText;
    public SpannableString highlightedText;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    public TextBindingBase(Object obj, View view, int i, TextView textView, View view2, TextView textView2, TextView textView3) {
        // obj, view and i go to ViewDataBinding as the binding component, root view and count of
        // observed local fields.
        super(obj, view, i);
        this.titleView = textView;
        this.dividerView = view2;
        this.subtitleView = textView2;
        this.valueView = textView3;
    }

    public abstract void setSubtitleText(String str);

    public abstract void setTitleText(String str);

    public abstract void setHighlightedText(SpannableString highlightedText);
}
