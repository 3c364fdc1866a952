/*
 * Wraps the card's cover-image ViewStub in a ViewStubProxy, so the inflated layout's binding can
 * be reached as chartStub.getBinding(). This binding has no values of its own. executeBindings
 * only runs the inflated binding once the stub has produced one.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.hp.babyapp.R;

/** Binding of dpui_layout_card_cover_image_stub: the stub a card's cover image or chart is inflated into. */
public class DpuiLayoutCardCoverImageStubBinding extends CardChartBinding {
    public DpuiLayoutCardCoverImageStubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, new ViewStubProxy((ViewStub) root.findViewById(R.id.dpuiCardCoverImageStub)));
        // Makes this binding the parent of whatever binding the stub inflates.
        chartStub.setContainingBinding(this);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        // getBinding is null before inflation, so nothing runs until then.
        if (chartStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(chartStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
