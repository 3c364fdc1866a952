package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of row_delete_data_account: a row's title and its description (TitleConsentBinding fills
 * them; the manual backup presenter writes its texts into them).
 */
public abstract class RowDeleteDataAccountBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView titleText;

    public RowDeleteDataAccountBinding(Object bindingComponent, View root, int localFieldCount,
            TextView descriptionText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
