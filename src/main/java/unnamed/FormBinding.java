/*
 * Abstract data-binding base for a form layout. It holds fixed references to the layout's title,
 * subtitle, label, four value views, spinner, list, group and container layouts, and a subclass
 * supplies setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

// form binding
public abstract class FormBinding extends ViewDataBinding {
    public final Group group;
    public final ConstraintLayout layout;
    public final CustomMaterialSpinner spinner;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView labelView;
    public final TextView valueView1;
    public final TextView valueView2;
    public final TextView valueView3;
    public final TextView valueView4;
    /**
     * Not set by the constructor, so it stays null until assigned elsewhere; it is the only
     * mutable field.
     */
    public SummaryListener viewModel;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Views arrive in a different order from the field list, so callers must follow the parameter
     * order: spinner first, and the group just before the four value views.
     */
    public FormBinding(Object o, View v, int fields, CustomMaterialSpinner spinner,
    ConstraintLayout layout, TextView titleView, TextView subtitleView, ConstraintLayout footerLayout, TextView labelView, ConstraintLayout contentLayout, RecyclerView recyclerView, Group g, TextView valueView1, TextView valueView2, TextView valueView3, TextView valueView4) {
        // The first three arguments go to ViewDataBinding unchanged.
        super(o, v, fields);
        this.spinner = spinner;
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
        this.labelView = labelView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.group = g;
        this.valueView1 = valueView1;
        this.valueView2 = valueView2;
        this.valueView3 = valueView3;
        this.valueView4 = valueView4;
    }

    public abstract void setViewModel(SummaryListener listener);
}
