/*
 * Declares the view binding of the data center status layout: nine final view references set once
 * by the constructor, plus three public model fields that subclasses fill through the abstract
 * setters. A caller gets an instance by calling inflate or inflateWithComponent, which have the
 * data binding library inflate the layout and cast the result to DataCenterStatusBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutDataCenterStatusBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so these stay null until a setter assigns them.
     */
    public RequestActionModel viewModel;
    public DataDeletionViewModel dataCenterModel;
    public AccountDeletionFragment tagsModel;
    public final TextView statusText;
    public final View divider;
    public final ImageView icon;
    public final MaterialTextView subtitle;
    public final ScrollView scrollView;
    public final TextView label;
    public final MaterialSwitch toggleSwitch;
    public final TextView valueText;
    public final TextView detailText;

    public LayoutDataCenterStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView statusText, View divider, ImageView icon, MaterialTextView subtitle, ScrollView scrollView
        , TextView label, MaterialSwitch toggleSwitch, TextView valueText, TextView detailText
    ) {
        // The data binding base class receives the binding component, root view and local field
        // count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.divider = divider;
        this.icon = icon;
        this.subtitle = subtitle;
        this.scrollView = scrollView;
        this.label = label;
        this.toggleSwitch = toggleSwitch;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    public static DataCenterStatusBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() runs before inflation on every call of this overload.
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so inflation does not use the value fetched on the line above.
        return inflateWithComponent(inflater, null);
    }

    public static DataCenterStatusBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The layout is inflated with no parent and not attached, so the caller must add the root
        // view to a container itself.
        return (DataCenterStatusBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_data_center_status,
            null, false, bindingComponent);
    }

    /**
     * Abstract, so each subclass decides how a model set here reaches the views.
     */
    public abstract void setViewModel(RequestActionModel model);
    public abstract void setDataCenterModel(DataDeletionViewModel model);
    public abstract void setTagsModel(AccountDeletionFragment model);

}
