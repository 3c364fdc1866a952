/*
 * Binds one doctor-question row through the data binding cycle. setViewModel stores the item,
 * marks the binding dirty and schedules a rebind, and executeBindings copies the question, the
 * edit-mode check box and the click listener into the views located in the constructor. The dirty
 * flag is the only pending state. Nothing watches the item, so a change inside it shows only after
 * setViewModel or invalidateAll is called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.hp.babyapp.R;

/**
 * Binding of list_item_question, a row of the questions for the doctor: the question as title, a
 * check box shown in edit mode, and the row's click listener.
 */
public class ListItemQuestionBinding extends ContentBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these five views
     * take slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.question_container, 1);
        sViewsWithIds.put(R.id.question_image, 2);
        sViewsWithIds.put(R.id.question_title, 3);
        sViewsWithIds.put(R.id.question_check, 4);
        sViewsWithIds.put(R.id.question_separator, 5);
    }

    public ListItemQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ListItemQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the id map above, or a cast fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[5], (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (MaterialCheckBox) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(AppointmentQuestionListItem item) {
        this.mViewModel = item;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        AppointmentQuestionListItem item = this.mViewModel;
        // Cleared before the null check, so a null item ends the pending state but leaves the
        // views showing the previous row.
        dirty = false;
        if (item == null) {
            return;
        }
        title.setText(item.getQuestion());
        checkBox.setVisibility(item.isEditMode() ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isChecked());
        container.setOnClickListener(item.getClickListener());
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    /** A row was set and not yet shown. */
    private boolean dirty;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: any AppointmentQuestionListItem is accepted, and
        // anything else returns false.
        if (variable instanceof AppointmentQuestionListItem) {
            setViewModel((AppointmentQuestionListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
