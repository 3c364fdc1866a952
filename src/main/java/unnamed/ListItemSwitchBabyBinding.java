package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hp.babyapp.R;

/** Binding of list_item_switch_baby: one baby row of the switch-baby list. */
public class ListItemSwitchBabyBinding extends CardBindingBase2 {
    public ListItemSwitchBabyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.iconView),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.valueView),
                root.findViewById(R.id.chartLayout),
                root.findViewById(R.id.footerLayout));
        setRootTag(root);
    }

    @Override
    public void setViewModel(BabyListItem babyListItem) {
        this.mViewModel = babyListItem;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
