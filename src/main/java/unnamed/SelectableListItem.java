/*
 * List item that passes its values to BaseListItem and also keeps its own copies of them. All
 * getters here answer from those copies. The enabled and selected flags can change through
 * setters. The mask-taking constructor fills in defaults before delegating to the plain
 * constructor. As a Comparator it ranks every pair as equal.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;

import java.util.Comparator;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class SelectableListItem extends BaseListItem implements Comparator {
    public boolean enabled;
    public final int index;
    public View.OnClickListener clickListener4;
    public final IListItem.Type type4;
    public final String titleId;
    public boolean selected;
    public String subtitle;

    // Applies the default value of every argument whose bit is set in defaultsMask
    public SelectableListItem(boolean enabled, IListItem.Type type, String titleId, int index,
                              View.OnClickListener clickListener, String subtitle, boolean selected,
                              int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 0x24 replaces titleId and subtitle with "" and keeps the other
        // arguments. Bit 2 has no default here, so the type is always passed through.
        this((defaultsMask & 1) != 0 ? false : enabled, type, (defaultsMask & 4) != 0 ? "" : titleId,
                (defaultsMask & 8) != 0 ? 0 : index, (defaultsMask & 0x10) != 0 ? null : clickListener,
                (defaultsMask & 0x20) != 0 ? "" : subtitle, (defaultsMask & 0x40) != 0 ? false : selected);
    }

    public SelectableListItem(boolean enabled, IListItem.Type type, String titleId, int index,
                              View.OnClickListener clickListener, String subtitle, boolean selected) {
        // The getters below read this class's fields, so changes made through setSelected or
        // setEnabled show up in isChecked and isEnabled.
        super(type, titleId, index, subtitle, selected, clickListener, 0, 64, null);
        this.enabled = enabled;
        this.index = index;
        this.type4 = type;
        this.titleId = titleId;
        this.clickListener4 = clickListener;
        this.subtitle = subtitle;
        this.selected = selected;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return this.clickListener4;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Arguments that are not SelectableListItem instances throw ClassCastException at the
        // cast.
        return compareItems((SelectableListItem) o1, (SelectableListItem) o2);
    }

    @Override
    public String getTitleId() {
        return this.titleId;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public boolean isChecked() {
        return this.selected;
    }

    @Override
    public IListItem.Type getType() {
        return this.type4;
    }

    @Override
    public String getDescription() {
        return this.subtitle;
    }

    /**
     * The result is 0 for every pair, null or not. The getType calls do not affect it.
     */
    public int compareItems(SelectableListItem lhs, SelectableListItem rhs) {
        if (lhs != null) {
            lhs.getType();
        }
        if (rhs != null) {
            rhs.getType();
        }
        return 0;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean status) {
        this.enabled = status;
    }

    /**
     * isChecked reads this field, so the new value is reported at once.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
