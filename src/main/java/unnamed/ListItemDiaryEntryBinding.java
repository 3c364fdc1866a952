/*
 * Looks up the row's four views once, when the binding is built, and exposes them as public
 * fields. It has no variables and no observed fields, so setVariable refuses every id,
 * executeBindings does nothing and nothing is ever pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/**
 * The binding DataBinderMapperImpl makes for list_item_diary_entry: the row's selection box, date,
 * note and photo; DiaryEntryViewHolder fills them from its DiaryListItem.
 */
public class ListItemDiaryEntryBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.diaryEntryCheck, 1);
        sViewsWithIds.put(R.id.diaryEntryDate, 2);
        sViewsWithIds.put(R.id.diaryEntryNote, 3);
        sViewsWithIds.put(R.id.diaryEntryPhoto, 4);
    }

    public final CheckBox checkBox;
    public final TextView dateText;
    public final TextView noteText;
    public final ImageView photoView;

    public ListItemDiaryEntryBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped. Slot 0 is the root, and slots 1 to 4 are the views registered in
        // sViewsWithIds, in the same order as the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListItemDiaryEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable is ever registered, so changes reach
        // the views only through code that writes to the fields.
        super(bindingComponent, root, 0);
        checkBox = (CheckBox) bindings[1];
        dateText = (TextView) bindings[2];
        noteText = (TextView) bindings[3];
        photoView = (ImageView) bindings[4];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
