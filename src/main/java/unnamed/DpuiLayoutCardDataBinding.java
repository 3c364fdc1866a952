package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hp.babyapp.R;

/**
 * Binding of dpui_layout_card_data: the data card's title and subtitle, and its content area
 * (dpui_layout_card_data_content, included under the content layout, slot 1), which no mapper knows: this
 * binding builds it. The layout has no chart include, so chartBinding stays null (DataCardViewHolder checks
 * for that).
 */
public class DpuiLayoutCardDataBinding extends DpuiLayoutCardDataBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
    }

    // Bit 1: a new data model; bit 2: a new secondary model; bit 4: a full rebind.
    private long dirtyFlags = -1L;

    public DpuiLayoutCardDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DpuiLayoutCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4],
                new DpuiLayoutCardDataContentBinding(bindingComponent, root.findViewById(R.id.content)), null);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDataModel(DataCardModel dataModel) {
        this.dataModel = dataModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryModel(CardTextModel secondaryModel) {
        this.secondaryModel = secondaryModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    // The card's holders call the setters directly; no variable id is bound to them.
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 5L) != 0L) {
            CardTextModel text = dataModel != null ? dataModel.getCardTextModel() : null;
            TextContent content = text != null ? text.getTitleSubtitleModel() : null;
            TextViewBindingAdapter.setText(titleView, content != null ? content.getTitle() : null);
            TextViewBindingAdapter.setText(subtitleView, content != null ? content.getSubtitle() : null);
        }
        if (content != null) {
            ViewDataBinding.executeBindingsOn(content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return content != null && content.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        if (content != null) {
            content.invalidateAll();
        }
        requestRebind();
    }
}
