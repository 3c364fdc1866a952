/*
 * Data-binding glue for a yearbook PDF page layout. The constructor takes its views out of the
 * bindings array and creates three ClickCallbackListener instances, numbered 1 to 3, that all call
 * back into onItemClick. setPage stores the YearbookPdfFragment, sets dirty bit 1 and requests a
 * rebind. executeBindings clears the flags and attaches the listeners and the share icon only when
 * bit 2, set by invalidateAll, is pending. A click does nothing until a page is set, because
 * onItemClick forwards only to a non-null mPage.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.yearbook.YearbookPdfFragment;

public class PdfMemoryBinding extends YearbookPageBinding implements ClickCallbackListener.ClickCallback {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that carry no binding expression to their slots, 5 to 8, in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfCard, 5);
        sViewsWithIds.put(R.id.pdfPageView, 6);
        sViewsWithIds.put(R.id.pdfView, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    
    public final ConstraintLayout rootLayout;
    public final TextView shareText;
    public final View.OnClickListener nextPageListener;
    public final View.OnClickListener sharePdfListener;
    public final View.OnClickListener previousPageListener;
    public long dirtyFlags;
    
    public PdfMemoryBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: mapBindings fills 5 to 8 from sViewsWithIds and the rest from the layout's
        // tagged views, then hands the array to the three-argument constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    
    public PdfMemoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Every slot except 0 and 4 goes to the parent constructor; this class keeps those two as
        // rootLayout and shareText.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[3], (View) bindings[8], (ImageView) bindings[1], (CardView) bindings[5], (ConstraintLayout) bindings[6], (ImageView) bindings[7], (ImageView) bindings[2]);
        this.dirtyFlags = -1;
        // Clearing the tags removes the layout's binding markers once the views are mapped.
        this.root.setTag(null);
        this.imageFirst.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareText = (TextView) bindings[4];
        this.shareText.setTag(null);
        this.imageThird.setTag(null);
        setRootTag(view);
        // The number in each listener is the source that onItemClick switches on: 1 is the
        // previous page, 2 the next page and 3 share.
        this.nextPageListener = new ClickCallbackListener(this, 2);
        this.sharePdfListener = new ClickCallbackListener(this, 3);
        this.previousPageListener = new ClickCallbackListener(this, 1);
        // Replaces the -1 set above with bit 2 alone and requests the first binding pass, which is
        // the pass that attaches the listeners.
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 108 is accepted; any other id returns false, telling the caller that
        // the variable was not set.
        if (108 != variableId) {
            return false;
        }
        setPage((YearbookPdfFragment) variable);
        return true;
    }
    
    @Override
    public void setPage(YearbookPdfFragment page) {
        this.mPage = page;
        synchronized (this) {
            // Bit 1 records the page change, but executeBindings acts only on bit 2. The listeners
            // read mPage at click time, so a new page takes effect without attaching them again.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClick(int source, View view) {
        YearbookPdfFragment yearbookPdfFragment;
        // Source numbers match those given to the listeners in the constructor; an unknown source,
        // or a click while mPage is null, is ignored.
        switch (source) {
            case 1:
                yearbookPdfFragment = this.mPage;
                if (yearbookPdfFragment != null) {
                    yearbookPdfFragment.showPreviousPage();
                    return;
                }
                return;
            case 2:
                yearbookPdfFragment = this.mPage;
                if (yearbookPdfFragment != null) {
                    yearbookPdfFragment.showNextPage();
                    return;
                }
                return;
            case 3:
                yearbookPdfFragment = this.mPage;
                if (yearbookPdfFragment != null) {
                    yearbookPdfFragment.sharePdf(view);
                    return;
                }
                return;
            default:
                return;
        }
    }
    
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and reset under the lock, so bits set by another thread during
            // this pass are kept for the next pass rather than lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so a pass triggered by setPage alone (flags 1)
        // changes no views.
        if ((j & 2) != 0) {
            this.root.setOnClickListener(this.sharePdfListener);
            this.imageFirst.setOnClickListener(this.previousPageListener);
            ViewBindings.setTopDrawableRes(this.shareText, R.drawable.share_ic_white);
            this.imageThird.setOnClickListener(this.nextPageListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }
}
