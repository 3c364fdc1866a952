/*
 * Data-binding glue for the yearbook photos form. The constructor takes fifteen view slots from
 * the layout and creates seven ClickCallbackListener instances, numbered 1 to 7, that call back
 * into onItemClick. setFragment stores the YearbookFormPhotosFragment and marks bit 1 dirty;
 * setDataModel only stores the YearbookDataModel. executeBindings attaches the seven listeners
 * only when bit 4, set by invalidateAll, is pending. Sources 1 to 6 reach the fragment's
 * onPhotoClick and source 7 reaches onNextClick; clicks are dropped while no fragment is set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormPhotosFragment;

public class YearbookPhotosBinding extends YearbookFormBinding implements ClickCallbackListener.ClickCallback {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions, mapped to array slots 8 to 14 so they can be
        // passed to the parent constructor.
        sViewsWithIds.put(R.id.babyDefaultPhotoView, 8);
        sViewsWithIds.put(R.id.coverDefaultPhotoView, 9);
        sViewsWithIds.put(R.id.parentDefaultPhotoView, 10);
        sViewsWithIds.put(R.id.babyBirthPhotoText, 11);
        sViewsWithIds.put(R.id.coverPhoto, 12);
        sViewsWithIds.put(R.id.parentPhoto, 13);
        sViewsWithIds.put(R.id.bottomDivider, 14);
    }
    
    public final ConstraintLayout rootLayout;
    public final MaterialCardView coverCard;
    public final View.OnClickListener photoClickListener2;
    public final View.OnClickListener photoClickListener3;
    public final View.OnClickListener photoClickListener1;
    public final View.OnClickListener navigateNextListener;
    public final View.OnClickListener photoClickListener5;
    public final View.OnClickListener photoClickListener6;
    public final View.OnClickListener photoClickListener4;
    public long pendingFlags;
    
    public YearbookPhotosBinding(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots: 8 to 14 come from sViewsWithIds and the rest from the layout's tagged
        // views, in the order the three-argument constructor reads them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }
    
    public YearbookPhotosBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Every slot except 0 and 5 goes to the parent constructor; those two become rootLayout
        // and coverCard here.
        super(bindingComponent, view, 0, (TextView) bindings[11], (ImageView) bindings[2], (View) bindings[8], (MaterialCardView) bindings[1], (View) bindings[14], (View) bindings[9], (TextView) bindings[12], (MaterialCardView) bindings[3], (ImageView) bindings[4], (TextView) bindings[7], (View) bindings[10], (TextView) bindings[13], (ImageView) bindings[6]);
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 4 set.
        this.pendingFlags = -1;
        // Clearing the tags removes the layout's binding markers now that the views are mapped.
        this.babyPhotoImage.setTag(null);
        this.babyPhotoCard.setTag(null);
        this.coverPhotoCard.setTag(null);
        this.coverPhotoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverCard = (MaterialCardView) bindings[5];
        this.coverCard.setTag(null);
        this.nextButton.setTag(null);
        this.parentPhotoImage.setTag(null);
        setRootTag(view);
        // Sources 1 to 6 belong to the six photo views and 7 to the next button; executeBindings
        // decides which view gets which listener.
        this.photoClickListener2 = new ClickCallbackListener(this, 2);
        this.photoClickListener3 = new ClickCallbackListener(this, 3);
        this.photoClickListener1 = new ClickCallbackListener(this, 1);
        this.navigateNextListener = new ClickCallbackListener(this, 7);
        this.photoClickListener5 = new ClickCallbackListener(this, 5);
        this.photoClickListener6 = new ClickCallbackListener(this, 6);
        this.photoClickListener4 = new ClickCallbackListener(this, 4);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 108 sets the fragment and id 111 the data model; any other id returns false, telling
        // the caller that the variable was not set.
        if (108 == variableId) {
            setFragment((YearbookFormPhotosFragment) variable);
        }
        else {
            if (111 != variableId) {
                return false;
            }
            setDataModel((YearbookDataModel) variable);
        }
        return true;
    }
    
    @Override
    public void setFragment(YearbookFormPhotosFragment formsFragment) {
        this.fragment = formsFragment;
        synchronized (this) {
            // Bit 1 records the fragment change, but executeBindings acts only on bit 4. The
            // listeners read the fragment at click time, so a new fragment takes effect without
            // attaching them again.
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    
    @Override
    public void setDataModel(YearbookDataModel yearbookDataModel) {
        // No dirty bit or rebind follows, so storing a model on its own never leads to
        // executeBindings.
        this.dataModel = yearbookDataModel;
    }
    
    @Override
    public final void onItemClick(int source, View view) {
        // Sources 1 to 6 behave alike, and only the view passed on tells them apart. Every case
        // skips the call when fragment is null.
        switch (source) {
            case 1: {
                YearbookFormPhotosFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onPhotoClick(view);
                }
                break;
            }
            case 2: {
                YearbookFormPhotosFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onPhotoClick(view);
                }
                break;
            }
            case 3: {
                YearbookFormPhotosFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onPhotoClick(view);
                }
                break;
            }
            case 4: {
                YearbookFormPhotosFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onPhotoClick(view);
                }
                break;
            }
            case 5: {
                YearbookFormPhotosFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onPhotoClick(view);
                }
                break;
            }
            case 6: {
                YearbookFormPhotosFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onPhotoClick(view);
                }
                break;
            }
            case 7: {
                YearbookFormPhotosFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onNextClick();
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and reset under the lock, so bits set by another thread during
            // this pass are kept for the next pass.
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Bit 4 comes only from invalidateAll, so a pass after setFragment alone (flags 1) changes
        // no views. Listener 1 goes to babyDefaultPhotoView and 2 to babyPhotoImage; 3 and 4 go to
        // the cover views, 5 and 6 to the parent views, and 7 to nextButton.
        if ((j & 4) != 0) {
            this.babyPhotoImage.setOnClickListener(this.photoClickListener2);
            this.babyDefaultPhotoView.setOnClickListener(this.photoClickListener1);
            this.coverDefaultPhotoView.setOnClickListener(this.photoClickListener3);
            this.coverPhotoImage.setOnClickListener(this.photoClickListener4);
            this.nextButton.setOnClickListener(this.navigateNextListener);
            this.parentDefaultPhotoView.setOnClickListener(this.photoClickListener5);
            this.parentPhotoImage.setOnClickListener(this.photoClickListener6);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4 alone, then requests a rebind so that
            // executeBindings attaches every listener.
            this.pendingFlags = 4;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }
}
