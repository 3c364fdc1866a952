/*
 * Data binding for a layout with a web view and an image view, driven by a GuideExpandedFragment
 * set as its view model. Setting the view model sets bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2, which is the bit executeBindings checks before it attaches the click listener to
 * the image view. A click then reaches onItemClick through a ClickCallbackListener and calls
 * releasePresenter on the current view model. The constructor takes its views from a three-slot
 * array and ends with invalidateAll, so the first pass wires the listener.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ArticleContentBinding extends ContentWebBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind. Every read and write
     * happens under the object lock, so setters and executeBindings see a consistent value.
     */
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // 108 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable was not handled here.
        if (108 == variableId) {
            this.setViewModel((GuideExpandedFragment)value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final GuideExpandedFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int index, final View view) {
        // The field is read into a local once, so the null check and the call use the same object.
        // With no view model, a click does nothing.
        final GuideExpandedFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.releasePresenter();
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, then applied outside it. A setter
            // that runs during the apply leaves fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches the listener. A view-model change alone (0x1) touches
        // no view, because onItemClick reads the field at click time.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        // No included layouts. VIEW_IDS sends the web view's id to slot 2, the slot the
        // constructor casts to WebView.
        INCLUDES = null;
        (VIEW_IDS = new SparseIntArray()).put(com.hp.babyapp.R.id.articleContentWebView, 2);
    }

    public ArticleContentBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 3 is the array size: slot 0 is the root layout, slot 1 the image view and slot 2 the web
        // view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ArticleContentBinding.INCLUDES, ArticleContentBinding.VIEW_IDS));
    }

    public ArticleContentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (WebView) array[2], (ImageView) array[1]);
        // -1 marks everything dirty until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        // The listener is created here and attached on the first executeBindings after
        // invalidateAll, not in the constructor.
        this.clickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }
}
