/*
 * Data binding adapters for CustomMaterialSpinner: one fills the spinner from a string-array
 * resource, and the other shows a chosen entry as its text.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProgressBindingAdapters {
    public static final void setEntries(CustomMaterialSpinner customMaterialSpinner, int arrayResId) {
        Intrinsics.checkNotNullParameter(customMaterialSpinner, "<this>");
        // -1 means no resource, which leaves the current adapter in place.
        if (arrayResId != -1) {
            String[] stringArray = customMaterialSpinner.getContext().getResources().getStringArray(arrayResId);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
            // Upper-cases the resource array in place, using the default locale, before the
            // adapter is built, so the adapter holds only the converted strings.
            if (customMaterialSpinner.getShowInUpperCase()) {
                int index = 0;
                for (String item : stringArray) {
                    String upperCased = item.toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upperCased, "toUpperCase(...)");
                    stringArray[index] = upperCased;
                    index++;
                }
            }
            customMaterialSpinner.setAdapter(new ArrayAdapter<>(customMaterialSpinner.getContext(), R.layout.simple_spinner_item, stringArray));
        }
    }

    /** Shows the adapter's entry at position as the spinner's text, without filtering the list. */
    public static final void setSelection(CustomMaterialSpinner customMaterialSpinner, int position) {
        ListAdapter adapter = customMaterialSpinner.getAdapter();
        // Ignores the call when no adapter is set or the position is out of range. With 3 entries,
        // only 0, 1 and 2 change the text, and -1 does nothing.
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            customMaterialSpinner.setText(String.valueOf(adapter.getItem(position)), false);
        }
    }
}
