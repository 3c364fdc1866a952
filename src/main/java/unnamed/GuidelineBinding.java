/*
 * Abstract data binding for a layout with a guideline and an included header binding of type
 * InputBinding; it keeps the bound EditableListItem and leaves setModel to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.EditableListItem;

public abstract class GuidelineBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final InputBinding cardHeader;
    public EditableListItem model;

    public GuidelineBinding(Object obj, View view, int i, Guideline guideline, InputBinding inputBinding) {
    super(obj, view, i);
        this.guideline = guideline;
        this.cardHeader = inputBinding;
    }
    public abstract void setModel(EditableListItem model);

}
