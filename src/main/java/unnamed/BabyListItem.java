/*
 * Row model for one baby in a list. The click listener, type, title id, position and switch
 * listener are fixed at construction. The photo, name, age, id, selection and tracking state are
 * filled in afterwards through setters. isActive compares babyId with selectedBabyId, and
 * getStateText turns that result and the tracking flag into a label.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BabyListItem implements IListItem {

    public View.OnClickListener clickListener;
    public final IListItem.Type type;
    public final String titleId;
    public final int position;
    public final AddChildScreen.SwitchBabyListener switchBabyListener;

    public byte[] babyPhoto;
    public String babyName;
    public String babyAge;
    public int babyId;
    public Integer selectedBabyId;
    public boolean tracking;
    public int count;

    /**
     * selectedBabyId starts at -1 while babyId starts at 0, so a new item is not active until the
     * selection is set to its id.
     */
    public BabyListItem(View.OnClickListener clickListener, Type type, String titleId, int position, AddChildScreen.SwitchBabyListener switchBabyListener) {
        this.clickListener = clickListener;
        this.type = type;
        this.titleId = titleId;
        this.position = position;
        this.switchBabyListener = switchBabyListener;
        this.selectedBabyId = -1;
    }

    /**
     * Kotlin default-argument bridge: bit 4 of mask replaces titleId with "" and bit 8 replaces
     * position with -1, so mask 12 applies both defaults.
     */
    public BabyListItem(View.OnClickListener clickListener, IListItem.Type type, String titleId, int position, AddChildScreen.SwitchBabyListener switchBabyListener, int mask, DefaultConstructorMarker marker) {
        this(clickListener, type, (mask & 4) != 0 ? "" : titleId, (mask & 8) != 0 ? -1 : position, switchBabyListener);
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public void onItemClicked(View view) {
        IListItem.ListItemClickHelper.handleClick(this, view);
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public String getTitleId() {
        return titleId;
    }

    @Override
    public int getIndex() {
        return position;
    }

    /** A baby row's title is the baby's name. */
    @Override
    public String getTitle() {
        // Reads the field directly, so it returns null before setBabyName is called, whereas
        // getBabyName throws in that case.
        return babyName;
    }

    /** A baby row shows the baby's name and photo, no label resource. */
    @Override
    public int getLabelRes() {
        return 0;
    }

    public final AddChildScreen.SwitchBabyListener getSwitchBabyListener() {
        return switchBabyListener;
    }

    /**
     * A null selection is never active; otherwise the boxed id is unboxed and compared by value,
     * e.g. babyId 3 with selectedBabyId 3 is active.
     */
    public final boolean isActive() {
        Integer selectedBabyId = this.selectedBabyId;
        return selectedBabyId != null && babyId == selectedBabyId.intValue();
    }

    public final byte[] getBabyPhoto() {
        return babyPhoto;
    }

    public final void setBabyPhoto(byte[] bytes) {
        babyPhoto = bytes;
    }

    /**
     * Behaves like a late-initialized property: reading before setBabyName has stored a value
     * throws an uninitialized-property exception instead of returning null.
     */
    public final String getBabyName() {
        String babyName = this.babyName;
        if (babyName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("babyName");
        }

        return babyName;
    }

    /**
     * Null names are rejected at the call, so once set the field stays non-null.
     */
    public final void setBabyName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.babyName = name;
    }

    /**
     * Same late-initialization rule as getBabyName: throws until setBabyAge has stored a value.
     */
    public final String getBabyAge() {
        String babyAge = this.babyAge;
        if (babyAge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("babyAge");
        }

        return babyAge;
    }

    public final void setBabyAge(String age) {
        Intrinsics.checkNotNullParameter(age, "<set-?>");
        this.babyAge = age;
    }

    public final int getBabyId() {
        return this.babyId;
    }

    public final void setBabyId(int id) {
        this.babyId = id;
    }

    public final Integer getSelectedBabyId() {
        return this.selectedBabyId;
    }

    public final void setSelectedBabyId(Integer id) {
        this.selectedBabyId = id;
    }


    /**
     * The tracking flag only matters in getStateText, and only when the item is not active.
     */
    public final void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public final void setCount(int count) {
        this.count = count;
    }


    /**
     * Active state takes precedence over tracking: with babyId 3, selectedBabyId 3 and tracking
     * true the active label is returned. When neither applies the result is the empty string,
     * never null.
     */
    public final String getStateText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String tracking;
        if (this.isActive()) {
            tracking = context.getString(R.string.activeState);
            Intrinsics.checkNotNullExpressionValue(tracking, "getString(...)");
        } else if (this.tracking) {
            tracking = context.getString(R.string.trackingState);
            Intrinsics.checkNotNullExpressionValue(tracking, "getString(...)");
        } else {
            tracking = "";
        }

        return tracking;
    }
}
