/*
 * Binds a YearbookListItem to a card layout of twelve views: the title, date, badge and cover
 * image, the visibility of count, content and a generating panel, and click listeners on the card
 * and count. In mDirtyFlags, bit 1 marks a new item and bit 2 a full invalidate. executeBindings
 * takes and clears these bits under the lock, refreshes every item-driven view when either bit is
 * set, and attaches the listeners only on bit 2. Both listeners go through onItemClick, which
 * reads the current item at click time, so a later setItem needs no new listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.memories.yearbook.YearbookListItem;

public class YearbookListItemBinding extends YearbookItemBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout generatingLayout;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback1;
    public long mDirtyFlags;

    public YearbookListItemBinding(DataBindingComponent bindingComponent, View root) {

        // Tagged views fill the twelve slots, and sViewsWithIds supplies slots 9 to 11 by view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public YearbookListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 4 are kept in this class; the other ten go to the base constructor.
        super(bindingComponent, root, 0, (TextView) bindings[5], (View) bindings[11], (TextView) bindings[10], (ProgressBar) bindings[9], (TextView) bindings[3], (TextView) bindings[8], (ImageView) bindings[6], (ConstraintLayout) bindings[2], (MaterialCardView) bindings[1], (TextView) bindings[7]);
        // invalidateAll overwrites the -1, so the first bind runs with bit 2 only, which still
        // matches the item mask 3 and also attaches the listeners.
        this.mDirtyFlags = -1;
        this.title.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.generatingLayout = (ConstraintLayout) bindings[4];
        this.generatingLayout.setTag((Object) null);
        this.date.setTag((Object) null);
        this.count.setTag((Object) null);
        this.cover.setTag((Object) null);
        this.content.setTag((Object) null);
        this.card.setTag((Object) null);
        this.badge.setTag((Object) null);

        this.setRootTag(root);
        // Both listeners are created before invalidateAll requests the first rebind that attaches
        // them; id 2 serves count and id 1 serves the card.
        this.callback2 = new ClickCallbackListener(this, 2);
        this.callback1 =   new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        boolean res = true;
        // Variable id 110 is the only one accepted; any other id returns false.
        if (110 == variableId) {
            this.setItem((YearbookListItem) value);
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable YearbookListItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Ids 1 and 2 both forward the click to the current item; a null item or any other id does
        // nothing.
        if (id != 1) {
            if (id == 2) {
                BaseListItem listItem = this.item;
                if (listItem != null) {
                    listItem.onItemClicked(view);
                }
            }
        } else {
            BaseListItem listItem = this.item;
            if (listItem != null) {
                listItem.onItemClicked(view);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YearbookListItem item = this.item;
        String badgeText = null;
        YearbookListItem.Type type = null;
        String contentDescription = null;
        String title = null;
        byte[] byteArrayOrUrl = null;
        boolean showImage = false;
        String caption = null;
        int badgeBackgroundDrawable = 0;
        int countVisibility = 0;
        int generatingVisibility = 0;
        int contentVisibility = 0;
        // With a null item, every value keeps its default: null texts, a null image source, the
        // transparent background and the non-generating visibilities.
        if ((3 & dirtyFlags) != 0L) {
            if (item != null) {
                type = item.getType2();
                contentDescription = item.getBookTitle();
                badgeText = item.getBabyName();
                byteArrayOrUrl = item.getBytes();
                caption = item.getCaption();
                showImage = item.hasImage();
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (showImage) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            boolean showBadge = type == YearbookListItem.Type.GENERATED;
            boolean isBookGenerating = type == YearbookListItem.Type.GENERATING;
            // Items with an image get the photo border as the cover background; all others get a
            // transparent dot.
            badgeBackgroundDrawable = showImage ? R.drawable.background_yearbook_photo_border : R.drawable.transparent_dot;
            if ((dirtyFlags & 3L) != 0L) {
                if (showBadge) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isBookGenerating) {
                    dirtyFlags |= 136L;
                } else {
                    dirtyFlags |= 68L;
                }
            }
            // The baby name goes to the title view, the book title goes to the badge and the
            // caption goes to the date.
            title = badgeText;
            // INVISIBLE views keep their space. A
            // GENERATING item shows content and generatingLayout and hides count.
            contentVisibility = isBookGenerating ? View.VISIBLE : View.INVISIBLE;
            countVisibility = isBookGenerating ? View.INVISIBLE : View.VISIBLE;
            generatingVisibility = isBookGenerating ? View.VISIBLE : View.INVISIBLE;
        }
        if ((3 & dirtyFlags) != 0L) {
            TextViewUtils.setTextIfChanged(this.title, title);
            this.generatingLayout.setVisibility(generatingVisibility);
            TextViewUtils.setTextIfChanged(this.date, caption);
            this.count.setVisibility(countVisibility);
            ViewBindings.setImageBackgroundRes(this.cover, badgeBackgroundDrawable);
            ViewBindings.setImageOrPlaceholderCentered(this.cover, byteArrayOrUrl, true);
            this.content.setVisibility(contentVisibility);
            TextViewUtils.setTextIfChanged(this.badge, contentDescription);
        }
        // Listeners are attached only on a full invalidate, not when setItem sets bit 1.
        if ((dirtyFlags & 2) != 0L) {
            this.count.setOnClickListener(this.callback2);
            this.card.setOnClickListener(this.callback1);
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
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    static {
        // Views without binding tags are found by id: the progress bar at slot 9, the generating
        // text at 10 and the binding view at 11.
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 9);
        viewsWithIds.put(R.id.generatingText, 10);
        viewsWithIds.put(R.id.binding, 11);
        sViewsWithIds = viewsWithIds;
    }
}
