/*
 * Data-binding holder with one ListItemContent field that starts null; concrete subclasses must
 * implement setEntity.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EntityBinding extends ViewDataBinding {
	public com.hp.babyplus.baby20.dao.ListItemContent entity;

	public EntityBinding(Object component, View root, int rootId) {
		super(component, root, rootId);
	}

	public abstract void setEntity(com.hp.babyplus.baby20.dao.ListItemContent entity);
}
