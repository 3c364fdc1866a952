/*
 * Pairs a card body with its footer binding, and neither binding binds any values. The constructor
 * finds the footer view by id, wraps it in a Footer that exposes its FrameLayout container, and
 * registers it as a contained binding. Every binding method in both classes is empty or returns
 * false, so nothing here ever writes into that container.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;

/** Binding of dpui_layout_card_body: its footer (dpui_layout_card_footer), whose container a carousel page binds. */
public class DpuiLayoutCardBodyBinding extends CardBodyBinding {
    public DpuiLayoutCardBodyBinding(DataBindingComponent bindingComponent, View root) {
        // The footer is looked up under this body's root. If the layout has no view with id
        // footer, the Footer constructor receives null and its own findViewById call on that root
        // throws.
        super(bindingComponent, root, 0, new Footer(bindingComponent, root.findViewById(R.id.footer)));
        setContainedBinding(footer);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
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

    /** Binding of dpui_layout_card_footer: the container the card's footer content goes in. */
    static class Footer extends CardFooterBinding {
        /**
         * The container is also found by id under the footer root, and the cast requires that view
         * to be a FrameLayout.
         */
        Footer(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0, (FrameLayout) root.findViewById(R.id.container));
            setRootTag(root);
        }

        @Override
        protected void executeBindings() {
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
}
