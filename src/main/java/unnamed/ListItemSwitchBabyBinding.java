/*
 * Fills a baby row of the switch-baby list straight from the item instead of through
 * executeBindings, which does nothing. setViewModel writes the name, age, state text and photo
 * into the views found by id in the constructor and sets the row's click listener. Nothing is
 * pending afterwards, and calling setViewModel again with another item rebinds every view and
 * replaces the listener.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hp.babyapp.R;

/** Binding of list_item_switch_baby: one baby row of the switch-baby list. */
public class ListItemSwitchBabyBinding extends ListItemSwitchBabyBindingBase {
    public ListItemSwitchBabyBinding(Object bindingComponent, View root) {
        // A view missing from the layout comes back from findViewById as null, and setViewModel
        // would then throw NullPointerException on it.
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
        // The row shows the baby's name, age, state and photo; a tap goes to the row's listener.
        titleView.setText(babyListItem.getBabyName());
        subtitleView.setText(babyListItem.getBabyAge());
        ViewBindings.setBabyStateStyle(valueView, babyListItem.getStateText(getRoot().getContext()));
        byte[] photo = babyListItem.getBabyPhoto();
        // An empty or null photo shows the default avatar; bytes that BitmapFactory cannot decode
        // give a null bitmap, which leaves the icon empty.
        if (photo != null && photo.length > 0) {
            iconView.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
        } else {
            iconView.setImageResource(R.drawable.ic_user_avatar);
        }
        getRoot().setOnClickListener(view -> babyListItem.getSwitchBabyListener().onSwitchBaby(babyListItem));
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
