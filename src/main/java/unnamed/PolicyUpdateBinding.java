/*
 * Binds the policy-update layout to a PolicyUpdateFragment through Android data binding. The
 * constructor takes six view slots from the inflated root, creates two click listeners tagged 1
 * and 2, and marks everything dirty. executeBindings later attaches those listeners when flag
 * value 2 is set. Clicks return through onItemClick, which reads the current view model at click
 * time, so replacing the view model needs no rewiring.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.PolicyUpdateFragment;

public class PolicyUpdateBinding extends PolicyUpdateLayoutBinding implements ClickCallbackListener.ClickCallback {
    public final View.OnClickListener acceptClickListener;
    public final View.OnClickListener dismissClickListener;
    /**
     * Pending-change bits, touched only under the instance lock: 1 means the view model changed
     * and 2 means every binding must be redone. The -1 start value is replaced by invalidateAll in
     * the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives while
            // bindings run sets new bits instead of being wiped by this pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches the listeners; a view-model change alone (bit 1) needs
        // nothing here because onItemClick reads viewModel when clicked.
        if ((j & 2) != 0) {
            this.continueText.setOnClickListener(this.acceptClickListener);
            this.policyText.setOnClickListener(this.dismissClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is replaced by the full-rebind bit 2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        // Maps three layout view ids to slots 3, 4 and 5 of the array that mapBindings fills.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_policy_update, 3);
        sViewsWithIds.put(R.id.tv_policy_update, 4);
        sViewsWithIds.put(R.id.update_text, 5);
    }

    public PolicyUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: slot 0 is the root ConstraintLayout, slots 1 and 2 are the
        // clickable texts, and slots 3 to 5 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PolicyUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.continueText.setTag(null);
        this.policyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These ids are the viewId values that onItemClick switches on: 2 continues to the feed
        // and 1 opens the privacy policy.
        this.acceptClickListener = new ClickCallbackListener(this, 2);
        this.dismissClickListener = new ClickCallbackListener(this, 1);
        // Sets the full-rebind bit and requests the first rebind, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 108 is the only variable id this binding accepts, and it routes to setViewModel; any
        // other id returns false without changes.
        if (108 == variableId) {
            setViewModel((PolicyUpdateFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PolicyUpdateFragment policyUpdateFragment) {
        this.viewModel = policyUpdateFragment;
        synchronized (this) {
            // Marks the view-model bit, notifies observers of property 108, then asks for a
            // rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // A null view model makes either click a no-op, and any id other than 1 or 2 is ignored.
        if (viewId == 1) {
            PolicyUpdateFragment policyUpdateFragment = this.viewModel;
            if (policyUpdateFragment != null) {
                policyUpdateFragment.openPrivacyPolicy();
                return;
            }
            return;
        }
        if (viewId == 2) {
            PolicyUpdateFragment policyUpdateFragment2 = this.viewModel;
            if (policyUpdateFragment2 != null) {
                policyUpdateFragment2.continueToFeed();
                return;
            }
            return;
        }
    }
}
