/*
 * Keeps the views of a row that pairs an icon-and-title row with a spinner, as the concrete
 * binding passes them in. It declares setViewModel for that subclass to implement, and it exposes
 * the editable list item in the public viewModel field.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

/** Binding base of list_item_icon_text_spinner: an icon-and-title row (list_item_icon_text) with a spinner, bound to an editable list item. */
public abstract class AbstractCustomSpinnerBinding extends ViewDataBinding {
    public final Guideline guideline;
    /**
     * The included row's own binding, so the icon and title views are reached through it rather
     * than directly.
     */
    public final InputBinding iconTextItem;
    public final CustomMaterialSpinner spinner;
    public EditableListItem viewModel;

    public AbstractCustomSpinnerBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, InputBinding iconTextItem,
            CustomMaterialSpinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.iconTextItem = iconTextItem;
        this.spinner = spinner;
    }

    public abstract void setViewModel(EditableListItem viewModel);
}
