/*
 * A selectable diary row holding a date text, a Moment, and title and subtitle strings. It passes
 * the diary item type, listener, description and checked flag to SelectableListItem. It also keeps
 * its own copies, which the overridden accessors read and write instead of any superclass state.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.model.Moment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryListItem extends SelectableListItem {
    public final String dateText;
    public final Moment moment;
    /**
     * selected3 holds the enabled flag; isEnabled reads it and setEnabled writes it.
     */
    public boolean selected3;
    public String title3;
    public String subtitle2;
    /**
     * enabled2 holds the checked flag; isChecked reads it and setSelected writes it.
     */
    public boolean enabled2;
    public View.OnClickListener clickListener5;
    public String label;

    public DiaryListItem(boolean enabled, String dateText, String title, String subtitle, String description, boolean isChecked, View.OnClickListener listener, Moment moment) {
        super(enabled, IListItem.Type.SELECTABLE_LIST_ITEM_DIARY, null, 0, listener, description, isChecked, 12, null);
        // Only dateText and moment are checked, so title, subtitle, description and listener may
        // be null.
        Intrinsics.checkNotNullParameter(dateText, "dateText");
        Intrinsics.checkNotNullParameter(moment, "moment");
        this.selected3 = enabled;
        this.dateText = dateText;
        this.title3 = title;
        this.subtitle2 = subtitle;
        this.label = description;
        this.enabled2 = isChecked;
        this.clickListener5 = listener;
        this.moment = moment;
    }

    /**
     * Mask bits replace arguments: 4 blanks the title, 8 the subtitle and 16 the description, and
     * 64 nulls the listener. Mask 12 gives an empty title and subtitle with the rest unchanged.
     */
    public DiaryListItem(boolean enabled, String dateText, String title, String subtitle, String description, boolean isChecked, View.OnClickListener listener, Moment moment, int defaultsMask, DefaultConstructorMarker marker) {
        this(enabled, dateText, (defaultsMask & 4) != 0 ? "" : title, (defaultsMask & 8) != 0 ? "" : subtitle, (defaultsMask & 16) != 0 ? "" : description, isChecked, (defaultsMask & 64) != 0 ? null : listener, moment);
    }

    @Override
    public boolean isChecked() {
        return this.enabled2;
    }

    @Override
    public String getDescription() {
        return this.label;
    }

    @Override
    public boolean isEnabled() {
        return this.selected3;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.selected3 = enabled;
    }

    @Override
    public void setSelected(boolean selected) {
        this.enabled2 = selected;
    }

    public final String getDateText() {
        return this.dateText;
    }

    public final String getSubtitle() {
        return this.subtitle2;
    }

    public final Moment getMoment() {
        return this.moment;
    }

    public final String getTitle() {
        return this.title3;
    }
}
