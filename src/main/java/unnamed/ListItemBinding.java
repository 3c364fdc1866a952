/*
 * Binds a list row to a ListItemContent entity and sends clicks on the subtitle view back to that
 * entity. setEntity sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, rewrites the three text views when
 * either bit is set, and attaches the click listener only on a full refresh. Clicks reach
 * onItemClick through the ClickCallbackListener made in the constructor.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.dao.ListItemContent;

public class ListItemBinding extends EntityBinding implements ClickCallbackListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final TextView ageText;

    public final View.OnClickListener mCallback1;

    public final LinearLayout mboundView0;

    public final TextView subtitleText;

    public final TextView titleText;
    public long mDirtyFlags;

    public ListItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: 0 the root LinearLayout, 1 ageText, 2 titleText, 3 subtitleText.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 76 is the same id setEntity passes to notifyPropertyChanged; every other id returns
        // false.
        if (76 != i) {
            return false;
        }
        setEntity((ListItemContent) obj);
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        int iconRes;
        String subtitle;
        String description;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ListItemContent listItemContent = this.entity;
        // Mask 3 covers a new entity and a full refresh; a null entity gives id 0 and null texts.
        if ((j & 3) != 0) {
            if (listItemContent != null) {
                iconRes = listItemContent.getIconRes();
                subtitle = listItemContent.getTitle();
                description = listItemContent.getDescription();
            } else {
                subtitle = null;
                iconRes = 0;
                description = null;
            }
            // ageText receives getIconRes() through setText(int), so the value is used as a string
            // resource id; titleText shows the description and subtitleText shows the title.
            this.ageText.setText(iconRes);
            TextViewUtils.setTextIfChanged(this.titleText, description);
            TextViewUtils.setTextIfChanged(this.subtitleText, subtitle);
        }
        // The listener is only attached on a full refresh, and a later setEntity leaves it in
        // place.
        if ((j & 2) != 0) {
            this.subtitleText.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The entity is read at click time, so clicks go to whichever entity is bound at that
        // moment, and a null entity ignores the click.
        IListItem item = this.entity;
        if (item != null) {
            item.onItemClicked(view);
        }
    }

    @Override
    public void setEntity(ListItemContent listItemContent) {
        this.entity = listItemContent;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public ListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.ageText = (TextView) objArr[1];
        this.ageText.setTag(null);
        this.titleText = (TextView) objArr[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) objArr[3];
        this.subtitleText.setTag(null);
        setRootTag(view);
        // Must be assigned here because the field is final; the 1 is the id given to the
        // ClickCallbackListener.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
