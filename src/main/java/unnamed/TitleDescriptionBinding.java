/*
 * Binds a TextContent's title and subtitle to the two TextViews of the inflated layout. A new
 * object arrives through setText, or through setVariable with BR.text; because setText registers
 * it in local field slot 0, later property changes of that same object reach onFieldChange. Both
 * paths set dirty bit 1, and invalidateAll sets bit 2. The data binding runtime then calls
 * executeBindings, which takes and clears the flags under the lock and rewrites both views when
 * either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hp.babyapp.R;

/** Binding of dpui_layout_timer: the text's title (titleView) and subtitle (descriptionView); it follows the text's changes. */
public class TitleDescriptionBinding extends GeneratedBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are slots in the array that mapBindings fills. Slot 0 is the root, so the
        // constructor asks for 3 slots.
        sViewsWithIds.put(R.id.dpuiTimerTitle, 1);
        sViewsWithIds.put(R.id.dpuiTimerDescription, 2);
    }

    public final TextView titleView;
    public final TextView descriptionView;
    // Bit 1: the text changed; bit 2: a full rebind.
    private long dirtyFlags = -1L;

    public TitleDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // The array comes from the layout's tagged views and is handed on to the private
        // constructor, which picks out the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single updateRegistration slot 0 that setText uses.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        descriptionView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(TextContent text) {
        // Registering before storing means later property changes of this object mark the binding
        // dirty through onFieldChange.
        updateRegistration(0, text);
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.text == variableId) {
            setText((TextContent) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The mask of 3 covers both a text change (bit 1) and a full rebind (bit 2).
        if ((dirty & 3L) != 0L) {
            TextContent content = text;
            // With a null text, both views are set to null, so any old strings are cleared.
            TextViewBindingAdapter.setText(titleView, content != null ? content.getTitle() : null);
            TextViewBindingAdapter.setText(descriptionView, content != null ? content.getSubtitle() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them. Bit 2 alone still passes
            // the mask of 3 in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
