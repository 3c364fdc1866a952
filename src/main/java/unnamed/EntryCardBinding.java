/*
 * Binds a card layout to a VideoBannerModel: the title shows the model's text, and a click on the
 * card calls the model's onClick. Pending work is kept as bits in dirtyFlags: setViewModel sets
 * bit 1 and invalidateAll sets bit 2, and each then requests a rebind. executeBindings reads and
 * clears the bits under the lock and then updates only the views that those bits cover.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyapp.R;

public class EntryCardBinding extends EntryCardBindingBase implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts nullBindingConfig = null;

    public static final SparseIntArray viewIdMap;

    public final View.OnClickListener clickListener;

    public long dirtyFlags;

    static {
        // Maps the two view IDs to slots 2 and 3 of the array that mapBindings fills; the
        // constructor reads the card from slot 0 and the title from slot 1.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.companionCardBackground, 2);
        viewIdMap.put(R.id.entryImageView, 3);
    }

    public EntryCardBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for 4 binding slots, which covers index 3, the highest one the other constructor
        // reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, nullBindingConfig, viewIdMap));
    }


    public EntryCardBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, 0, (MaterialCardView) mapBindings[0], (View) mapBindings[2], (ImageView) mapBindings[3], (TextView) mapBindings[1]);
        // invalidateAll at the end of the constructor replaces this value with 2, so the first
        // executeBindings installs the click listener and sets the text.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Passes this binding as the callback and 1 as the id.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int i, Object obj, int mapIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int setVariableFunId, Object obj) {
        // Only variable id 37 is handled, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows it was not taken.
        if (37 != setVariableFunId) {
            return false;
        }
        setViewModel((VideoBannerModel) obj);
        return true;
    }

    @Override
    public void setViewModel(VideoBannerModel videoBannerModel) {
        this.viewModel = videoBannerModel;
        synchronized (this) {
            // Bit 1 alone makes the next executeBindings refresh only the title text.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int i, View view) {
        // The field is read once into a local; with no model set, the click is ignored.
        VideoBannerModel videoBannerModel = this.viewModel;
        if (videoBannerModel != null) {
            videoBannerModel.onClick();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoBannerModel videoBannerModel = this.viewModel;
        // Mask 3 refreshes the text when either bit is set. With j = 1 (new model) the text
        // updates and the listener is left alone; with j = 2 (invalidateAll) both update, and a
        // null model sets the text to null.
        long j2 = j & 3;
        String str2 = null;
        if (j2 != 0) {
            if(videoBannerModel != null)
            str2 = videoBannerModel.getText();
        }
        // The listener never changes, so it is installed only on a full invalidation.
        if ((j & 2) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            TextViewUtils.setTextIfChanged(this.titleView,str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing loses no work, because mask 3 also refreshes the text
            // when bit 2 is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
