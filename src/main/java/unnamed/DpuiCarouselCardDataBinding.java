/*
 * Binds one carousel page whose only content is an included data card. The constructor maps the
 * root and the include into two slots and hands the included binding to the base class as
 * cardView. setViewModel stores the page model and marks it dirty. executeBindings passes that
 * model on to the card only when it is a DataCardModel, then always runs the card's own bindings.
 * hasPendingBindings and invalidateAll also reach down into the card, so the page and its card
 * behave as one unit.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/** Binding of dpui_carousel_card_data: one carousel page, the data card (cardView) included from dpui_layout_card_data. */
public class DpuiCarouselCardDataBinding extends CarouselCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0 is the root, and its include list names the one layout bound at slot 1, which the
        // private constructor casts from bindings[1].
        sIncludes.setIncludes(0, new String[]{"dpui_layout_card_data"}, new int[]{1}, new int[]{R.layout.dpui_layout_card_data});
    }

    // Bit 1: a new view model; bit 2: a full rebind.
    private long dirtyFlags = -1L;

    public DpuiCarouselCardDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private DpuiCarouselCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DpuiLayoutCardDataBindingBase) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Registers the card as a child of this binding, so a rebind the card requests goes
        // through the page's binding. This needs cardView, so it must come after super has stored
        // it.
        setContainedBinding(cardView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BaseChipCard viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((BaseChipCard) value);
            return true;
        }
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
        // The page's model is the data card's model.
        if ((dirty & 3L) != 0L && viewModel instanceof DataCardModel) {
            // A null model, or any other BaseChipCard type, fails instanceof, so the card keeps
            // whatever data model it already had.
            cardView.setDataModel((DataCardModel) viewModel);
        }
        ViewDataBinding.executeBindingsOn(cardView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return cardView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        cardView.invalidateAll();
        requestRebind();
    }
}
