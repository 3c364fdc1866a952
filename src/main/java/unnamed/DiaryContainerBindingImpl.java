/*
 * Data binding for a layout with no bound variables: the constructor maps the root and three id'd
 * views into an array and hands them, cast, to the base binding, and every rebind hook does
 * nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;

/** The binding DataBinderMapperImpl makes for diary_container (no bound values). */
public class DiaryContainerBindingImpl extends DiaryContainerBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.diaryAddText, 1);
        sViewsWithIds.put(R.id.diaryAddContainer, 2);
        sViewsWithIds.put(R.id.containerLayout, 3);
    }

    public DiaryContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DiaryContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (FrameLayout) bindings[3],
                (RelativeLayout) bindings[0]);
        // Tags the root so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted, since the layout declares none.
        return false;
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
        requestRebind();
    }
}
