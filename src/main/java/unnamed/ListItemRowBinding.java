package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/**
 * A growth summary row's binding (list_item_growth_summary), as SimpleListItemHolder binds it: the
 * row's day, the baby's week and that day's weight, length and head.
 */
public abstract class ListItemRowBinding extends ViewDataBinding {

    protected ListItemRowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public void setItem(GrowthSummaryItem item) {
        View root = getRoot();
        ((TextView) root.findViewById(R.id.day_title)).setText(item.getDayTitle());
        ((TextView) root.findViewById(R.id.week)).setText(item.getWeek());
        ((TextView) root.findViewById(R.id.summaryType1)).setText(item.getType1Summary());
        ((TextView) root.findViewById(R.id.summaryType2)).setText(item.getType2Summary());
        ((TextView) root.findViewById(R.id.summaryType3)).setText(item.getType3Summary());
    }
}
