/*
 * Abstract binding base for the tooth add/edit layout. A subclass's constructor passes in the five
 * views, and they stay fixed from then on. The subclass also implements the two setters that go
 * with the viewModel and toothEntry fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.teeth.ToothEditView;
import com.richpath.RichPathView;

/** Binding of fragment_tooth_add_edit: the teeth chart, the tooth's date and note, save. */
public abstract class ToothAddEditBinding extends ViewDataBinding {
    public final RichPathView teethImage;
    public final TextView toothNameText;
    public final TextView dateText;
    public final EditText noteText;
    public final TextView saveText;
    /**
     * This field, like toothEntry below, is null until something assigns it, since Java gives
     * reference fields a null default.
     */
    public ToothEditView viewModel;
    public ToothEditView.ToothEntry toothEntry;

    public ToothAddEditBinding(Object bindingComponent, View root, int localFieldCount, RichPathView teethImage,
            TextView toothNameText, TextView dateText, EditText noteText, TextView saveText) {
        super(bindingComponent, root, localFieldCount);
        this.teethImage = teethImage;
        this.toothNameText = toothNameText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.saveText = saveText;
    }

    public abstract void setViewModel(ToothEditView viewModel);

    public abstract void setToothEntry(ToothEditView.ToothEntry toothEntry);
}
