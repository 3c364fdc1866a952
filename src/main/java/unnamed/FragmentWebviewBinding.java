/*
 * Binds a web view screen to its controller: the controller's loading state shows or hides the
 * title view, and a click on that view goes to the controller's onContactUsClicked. No observable
 * fields are tracked, so the loading state is read only when setViewModel or invalidateAll queues
 * a rebind and executeBindings runs.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class FragmentWebviewBinding extends WebViewBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view and the progress bar carry ids only and land in slots 2 and 3 of the
        // four-slot bindings array.
        sViewsWithIds.put(com.hp.babyapp.R.id.web_view, 2);
        sViewsWithIds.put(com.hp.babyapp.R.id.progressBar, 3);
    }

    public final RelativeLayout rootLayout;

    public final View.OnClickListener clickListener;

    public long mDirtyFlags = -1L;

    public FragmentWebviewBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentWebviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (ProgressBar) bindings[3], (WebView) bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its callback, and reused on every rebind.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The base class was given 0 observable slots, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // 72 is the only variable id this layout accepts; any other id is rejected with false.
        if (72 != variableId) {
            return false;
        }
        setViewModel((BabyPlusWebViewController) obj);
        return true;
    }

    @Override
    public void setViewModel(BabyPlusWebViewController controller) {
        this.viewModel = controller;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override // unnamed.ClickCallbackListener.ClickCallback
    public final void onItemClick(int i, View view) {
        // Reads the controller at click time, so a click before one is set does nothing.
        BabyPlusWebViewController controller = this.viewModel;
        if (controller != null) {
            controller.onContactUsClicked(view);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BabyPlusWebViewController controller = this.viewModel;
        // bit 0: view model changed, bit 1: first binding
        long j2 = j & 3;
        int i = 0;
        if (j2 != 0) {
            boolean isLoading = false;
            if (controller != null) {
                isLoading = controller.isLoading();
            }
            if (j2 != 0) {
                // Bits 4 and 8 only record which branch was taken; nothing below reads them.
                j |= isLoading ? 8 : 4;
            }
            // Visibility 8 is View.GONE: a null controller counts as not loading and hides the
            // view, while a loading controller leaves i at 0, which is VISIBLE.
            if (!isLoading) {
                i = 8;
            }
        }
        // The listener never changes, so it is attached only on a full invalidation (value 2), not
        // on each view model change.
        if ((j & 2) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }
        if ((j & 3) != 0) {
            this.titleView.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
