/*
 * A RecyclerView adapter that picks a row layout from each item's type, then binds the title, the
 * click and, for editable items, the value. The view type is the type enum's ordinal, which
 * onCreateViewHolder turns back into the enum to choose the layout. bindValue finds whichever
 * value widget that layout has and wires it both ways to the item's ObservableField or state. A
 * text field's watcher is added once per holder and writes into whichever field is the text
 * field's tag, so a rebind must swap that tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows list rows by title; a tap goes to the row's own click handling. An editable row also shows
 * its value: a text field, a choice of its array (inputType) or a switch (state), and what the user
 * enters is set on the row's field, whose callback hands it to the screen.
 */
public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.RowHolder> {
    private List<? extends IListItem> items = new ArrayList<>();

    /**
     * The given list is kept as is and nothing is notified here, so the caller must notify the
     * adapter after replacing it.
     */
    public void setItems(List<? extends IListItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder maps this ordinal back with values()[viewType], so the two must
        // change together.
        return items.get(position).getType().ordinal();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IListItem.Type type = IListItem.Type.values()[viewType];
        // A type with none of the four layouts, a selectable history row for example, gets the
        // plain icon-and-text layout.
        int layout = type == IListItem.Type.LIST_ITEM_EDIT_TEXT ? R.layout.list_item_icon_text_edittext
                : type == IListItem.Type.LIST_ITEM_SPINNER ? R.layout.list_item_icon_text_spinner
                : type == IListItem.Type.LIST_ITEM_SWITCH ? R.layout.list_item_icon_text_switch
                : type == IListItem.Type.LIST_ITEM_TEXT ? R.layout.list_item_icon_text_label : R.layout.list_item_icon_text;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final IListItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Set on every bind because a holder is reused for other items.
        holder.itemView.setOnClickListener(item::onItemClicked);
        if (item instanceof EditableListItem) {
            bindValue(holder.itemView, (EditableListItem) item);
        }
    }

    private static void bindValue(View row, EditableListItem item) {
        ObservableField value = item.getValue();
        // A null value shows as an empty string rather than "null", and String.valueOf turns
        // non-string values such as numbers into text.
        String text = value.get() == null ? "" : String.valueOf(value.get());
        EditText edit = row.findViewById(R.id.list_item_edit);
        CustomMaterialSpinner spinner = row.findViewById(R.id.list_item_spinner);
        CompoundButton toggle = row.findViewById(R.id.list_item_switch);
        TextView label = row.findViewById(R.id.list_item_value);
        // Only the first widget found is bound, in the order text field, spinner, switch, label,
        // so a layout holding two of them gets just one wired.
        if (edit != null) {
            // Clearing the tag stops the watcher from writing the text being set into the previous
            // item's field. The tag is restored once the new text is in place.
            edit.setTag(null);
            edit.setText(text);
            edit.setTag(value);
        } else if (spinner != null) {
            // Dropping the old callback first keeps setText from setting the chosen text on the
            // field of the item this row showed before.
            spinner.setSpinnerTextChanged(null);
            spinner.setAdapter(new ArrayAdapter<>(row.getContext(), android.R.layout.simple_dropdown_item_1line,
                    row.getResources().getStringArray(item.getInputType())));
            spinner.setText(text);
            spinner.setSpinnerTextChanged(value::set);
        } else if (toggle != null) {
            toggle.setOnCheckedChangeListener(null);
            // A null state shows as unchecked. The listener is cleared first so this setChecked
            // does not write into the previous item's state.
            toggle.setChecked(Boolean.TRUE.equals(item.getState().get()));
            toggle.setOnCheckedChangeListener((button, checked) -> item.getState().set(checked));
        } else if (label != null) {
            label.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.list_item_text);
            EditText edit = view.findViewById(R.id.list_item_edit);
            if (edit != null) {
                // The row's field is its tag while bound.
                edit.addTextChangedListener(new android.text.TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(android.text.Editable s) {
                        // The tag is null while bindValue sets text, so a change made by the code
                        // is not written back.
                        if (edit.getTag() instanceof ObservableField) {
                            ((ObservableField) edit.getTag()).set(s.toString());
                        }
                    }
                });
            }
        }
    }
}
