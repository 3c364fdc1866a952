/*
 * Hand-written binding for memory_grid_item that looks up its title and image views by id once and
 * holds no data variables, so every binding hook does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.hp.babyapp.R;

/** Binding of memory_grid_item: a moments tile with its medal name and photo. */
public class MemoryGridItemBinding extends ViewDataBinding {
    public final TextView memoryTitle;
    public final ImageView memoryImage;

    public MemoryGridItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.memoryTitle = root.findViewById(R.id.memoryTitle);
        this.memoryImage = root.findViewById(R.id.memoryImage);
        // setRootTag stores this binding on the root view so it can be fetched from that view
        // later.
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
        // There are no variables, so every id is rejected with false.
        return false;
    }
}
