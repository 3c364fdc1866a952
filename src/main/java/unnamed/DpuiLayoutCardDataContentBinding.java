package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/**
 * Binding of dpui_layout_card_data_content: its chips, its chart area (the cover image stub layout, included as
 * chartLayout) and its body. No mapper knows these layouts, so the data card binding builds this one from its
 * include, and this one builds its parts.
 */
public class DpuiLayoutCardDataContentBinding extends DataCardContentBinding {
    public DpuiLayoutCardDataContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (ComposeView) root.findViewById(R.id.chipsComposeView),
                new DpuiLayoutCardCoverImageStubBinding(bindingComponent, root.findViewById(R.id.chartLayout)),
                new DpuiLayoutCardBodyBinding(bindingComponent, root.findViewById(R.id.body)));
        setContainedBinding(chartLayout);
        setContainedBinding(body);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        ViewDataBinding.executeBindingsOn(chartLayout);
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
