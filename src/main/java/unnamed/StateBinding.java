/*
 * Data-binding holder for a UiModel. getState returns the field as it stands, and subclasses must
 * implement setState.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StateBinding extends ViewDataBinding {
	public UiModel state;

	public StateBinding(Object component, View root, int rootId) {
		super(component, root, rootId);
	}

	public UiModel getState() {
		return state;
	}

	public abstract void setState(UiModel state);
}
