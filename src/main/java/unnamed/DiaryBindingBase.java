/*
 * Base for a generated data binding that holds the title, subtitle, date, delete and counter text
 * views, an icon and an enabled switch, plus a CloudConsentFragment variable. The constructor
 * passes the binding component, root view and observable field count to ViewDataBinding and stores
 * each child view. Subclasses supply setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class DiaryBindingBase extends ViewDataBinding {
    public CloudConsentFragment viewModel;
    public final TextView deleteView;
    public final MaterialSwitch enabledSwitch;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView dateView;

    public DiaryBindingBase(Object obj, View view, int i2, TextView titleView, MaterialSwitch enabledSwitch, TextView subtitleView, ImageView iconView, TextView dateView, TextView deleteView, TextView counterView) {
        super(obj, view, i2);
        this.titleView = titleView;
        this.enabledSwitch = enabledSwitch;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.dateView = dateView;
        this.deleteView = deleteView;
        this.counterView = counterView;
    }
    public final TextView counterView;

    public abstract void setViewModel(CloudConsentFragment viewModel);
}
