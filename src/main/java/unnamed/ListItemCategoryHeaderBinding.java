/*
 * Abstract data-binding base for a category header list item with no view fields. It holds a
 * BaseListItem entity, which subclasses set through setEntity.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.BaseListItem;

public abstract class ListItemCategoryHeaderBinding extends ViewDataBinding {
    public BaseListItem entity;

    public ListItemCategoryHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEntity(BaseListItem entity);
}
