/*
 * Holds one reminder row's form state as four observable fields: checked, label, hint and value.
 * It also builds an EditableListItem that shares the checked field. Every field change, and the
 * item's own callback, notifies the ChangeListener reached through the weak reference. This object
 * therefore does not keep the listener alive, and changes go unreported once the listener is
 * collected or unset.
 */
package unnamed;

import androidx.databinding.Observable;
import android.view.View;
import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.dao.IListItem;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderItemViewModel {
    public int frequencyArrayRes;
    public ObservableField<Boolean> checked;
    public ObservableField<String> label;
    public ObservableField<String> hint;
    public ObservableField<String> value;
    public EditableListItem item;
    public WeakReference listener;

    /**
     * Each call builds a new callback. Each callback reads the listener when it fires, so
     * setListener also affects callbacks that are already registered.
     */
    public final Observable.OnPropertyChangedCallback createPropertyCallback() {
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                WeakReference listener = ReminderItemViewModel.this.getListener();
                if (listener != null) {
                    ReminderItemViewModel.ChangeListener changeListener = (ReminderItemViewModel.ChangeListener)listener.get();
                    if (changeListener != null) {
                        changeListener.onChanged();
                    }
                }

            }
        };
    }

    /**
     * reminder must be non-null, while label is stored as given. arrayResId goes to the item, and
     * frequencyArrayRes is always the fixed frequency array.
     */
    public ReminderItemViewModel(String reminder, int arrayResId, String label) {
        Intrinsics.checkNotNullParameter(reminder, "reminder");
        this.frequencyArrayRes = R.array.frequency_array;
        this.checked = new ObservableField<>(false);
        this.label = new ObservableField<>(label);
        this.hint = new ObservableField<>("");
        this.value = new ObservableField<>("");
        // The item receives the same checked instance, so a change made through the item also
        // updates this model and fires the callback registered next.
        this.item = new EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, reminder, arrayResId, (ObservableField)null, this.createPropertyCallback(), this.checked, (View.OnClickListener)null, 0, 0, 456, (DefaultConstructorMarker)null);
        this.checked.addOnPropertyChangedCallback(this.createPropertyCallback());
        this.label.addOnPropertyChangedCallback(this.createPropertyCallback());
        this.hint.addOnPropertyChangedCallback(this.createPropertyCallback());
        this.value.addOnPropertyChangedCallback(this.createPropertyCallback());
    }

    public final ObservableField<Boolean> getChecked() {
        return this.checked;
    }

    public final ObservableField<String> getLabel() {
        return this.label;
    }

    public final ObservableField<String> getHint() {
        return this.hint;
    }

    public final ObservableField<String> getValue() {
        return this.value;
    }

    public final EditableListItem getItem() {
        return this.item;
    }

    public final int getFrequencyArrayRes() {
        return this.frequencyArrayRes;
    }

    public final WeakReference getListener() {
        return this.listener;
    }

    public final void setListener(WeakReference listener) {
        this.listener = listener;
    }

    public interface ChangeListener {
        void onChanged();
    }
}
