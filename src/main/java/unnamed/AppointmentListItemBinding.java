/*
 * Binds an appointment list row: the item's two text values go into the row's two text views, and
 * a click on the row root is passed to the item. Setting the item marks a dirty bit and requests a
 * rebind. executeBindings later clears the bits under the lock and updates only the views whose
 * bits were set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.more.appointments.AppointmentListItem;

public class AppointmentListItemBinding extends AppointmentItemBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means the item changed. Bit 0x2 means a full rebind; it is set by invalidateAll and
     * is the only bit that also attaches the click listener. Guarded by synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon view is found by id and placed in slot 3 of the four-slot array passed to the
        // second constructor.
        sViewsWithIds.put(com.hp.babyapp.R.id.icon, 3);
    }

    public AppointmentListItemBinding(DataBindingComponent component, View view) {
        this(component,
                view,
                ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    public AppointmentListItemBinding(DataBindingComponent component, View view, Object[] obj) {
        super(component,
                view,
                0,
                (ImageView) obj[3],
                (TextView) obj[2],
                (TextView) obj[1]);
        mDirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout) obj[0];
        mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        titleView.setTag(null);
        dateView.setTag(null);
        setRootTag(view);
        // Routes clicks on the root view to onItemClick on this object.
        ClickCallbackListener onclicklistener = new ClickCallbackListener(this, 1);
        mCallback2 = onclicklistener;
        // Overwrites the -1 set above with 0x2, so the first executeBindings attaches the click
        // listener and writes the text.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object observable, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean flag = true;
        // Variable id 4 is the item; setItem notifies with the same id.
        if (4 == i) {
            setItem((AppointmentListItem) obj);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setItem(AppointmentListItem appointmentlistitem) {
        this.item = appointmentlistitem;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        BaseListItem baselistitem = this.item;
        // Clicks that arrive before any item is set, or after it is set to null, are ignored.
        if (baselistitem != null) {
            baselistitem.onItemClicked(view);
        }
    }

    @Override
    public void executeBindings() {
        long l;
        String s;
        String s1;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentListItem appointmentlistitem = this.item;
        // Mask 3 matches either bit. With a null item, both text views are set to null.
        if ((3L & l) != 0L && appointmentlistitem != null) {
            s = appointmentlistitem.getTitle();
            s1 = appointmentlistitem.getSubtitle();
        } else {
            s = null;
            s1 = null;
        }
        if ((l & 2L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
        if ((3L & l) != 0L) {
            TextViewUtils.setTextIfChanged(this.titleView, s1);
            TextViewUtils.setTextIfChanged(this.dateView, s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, which drops a pending 0x1. Nothing is
            // lost, because bit 0x2 is also in the text mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
