/*
 * Abstract data binding base for a scrolling detail view that holds seven views from a subclass
 * constructor plus a mutable viewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailScrollBinding extends ViewDataBinding
{
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Not final and never assigned here, so it stays null until something sets it.
     */
    public VaccineFragmentActions viewModel;

    public final TextView footerText;
    public final ScrollView scrollView;
    public final TextView valueText;
    public final ImageView statusIcon;

    /**
     * Views arrive in a different order from the field declarations; the four TextViews and two
     * ImageViews share types, so a misordered call still compiles but wires the wrong views.
     */
    public DetailScrollBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ImageView iconView, android.widget.ScrollView scrollView, android.widget.TextView valueText, android.widget.ImageView statusIcon, android.widget.TextView footerText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.scrollView = scrollView;
        this.valueText = valueText;
        this.statusIcon = statusIcon;
        this.footerText = footerText;
    }

    public abstract void setViewModel(VaccineFragmentActions viewModel);

}
