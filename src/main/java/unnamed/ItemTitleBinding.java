/*
 * Binds a TitleSubTitleModel to a layout in which titleView shows the model's observable subtitle
 * and the title view shows its plain title. Changes are recorded as bits in mDirtyFlags under the
 * binding's lock: 1 for a subtitle change, 2 for a new item and 4 for a full invalidate.
 * executeBindings takes and clears the bits, then updates only the views whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class ItemTitleBinding extends TitleSubTitleItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public long mDirtyFlags;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are found by their tags, because no include layouts or id-only views are
        // declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        // invalidateAll overwrites the -1 at once, leaving only bit 4 for the first bind.
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.title.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only local field 0, the subtitle observable registered in executeBindings, can trigger a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        if (localFieldId != 0) {
            return false;
        }
        return this.markFieldDirty((ObservableField) object, i);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean res = true;
        // Variable id 95 is the only one accepted; any other id returns false.
        if (95 == variableId) {
            this.setItem((TitleSubTitleModel) value);
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public void setItem(TitleSubTitleModel titleSubtitleItem) {
        this.item = titleSubtitleItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Sets bit 1 only when the field id is 0; other ids report no change.
     */
    public final boolean markFieldDirty(ObservableField field, int id) {
        boolean dirty;
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            dirty = true;
        } else {
            dirty = false;
        }
        return dirty;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleSubTitleModel titleSubtitleItem = this.item;
        String titleText = null;
        String title = null;
        String subTitle = null;
        ObservableField subTitle2 = null;
        if ((7 & dirtyFlags) != 0L) {
            if (titleSubtitleItem != null) {
                subTitle2 = titleSubtitleItem.getSubTitle();

            }
            // Registers the subtitle observable as local field 0, or drops the registration when
            // the item or its subtitle is null, so that later subtitle changes come back through
            // onFieldChange.
            this.updateRegistration(0, subTitle2);
            if (subTitle2 != null) {
                subTitle = (String) subTitle2.get();
            }

            // The plain title is read only for bits 2 or 4, because a subtitle change alone cannot
            // change it.
            if ((dirtyFlags & 6L) != 0L && titleSubtitleItem != null) {
                titleText = titleSubtitleItem.getTitle();
            }
            title = subTitle;
        }
        if ((7 & dirtyFlags) != 0L) {
            TextViewUtils.setTextIfChanged(this.titleView, title);
        }
        // A subtitle-only change (flags 1) skips this step and updates titleView alone.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewUtils.setTextIfChanged(this.title, titleText);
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
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }
}
