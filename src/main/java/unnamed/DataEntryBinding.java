/*
 * Abstract data-binding class for an entry row that holds a guideline, a nested InputBinding and
 * an EditText, all fixed at construction, plus a mutable EditableListItem variable named dao.
 * Subclasses implement setDao to accept the bound item.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.EditableListItem;

public abstract class DataEntryBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final InputBinding inputBinding;
    public final EditText editText;

    public EditableListItem dao;

    public DataEntryBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline,
                              InputBinding inputBinding, EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.inputBinding = inputBinding;
        this.editText = editText;
    }

    public abstract void setDao(EditableListItem dao);
}
