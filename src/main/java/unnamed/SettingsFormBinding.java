/*
 * Data-binding holder for a screen layout. The constructor stores final references to a spinner, a
 * RecyclerView, seven TextViews and four ConstraintLayouts. There are two bindable fields, model
 * and uiState, which start null; concrete subclasses must implement their abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public abstract class SettingsFormBinding extends ViewDataBinding {
	public final TextView actionView;
	public final ConstraintLayout bottomLayout;
	public final TextView countView;
	public final TextView emptyView;
	public final TextView errorView;
	public final TextView footerView;
	public final ConstraintLayout listLayout;
	public final RecyclerView recyclerView;
	public final ConstraintLayout rootLayout;
	public BindableMarker model;
	public final CustomMaterialSpinner spinner;
	public final TextView subtitleView;
	public final TextView titleView;
	public TemperatureHeaders uiState;
	public final ConstraintLayout contentLayout;

	/**
	 * Parameter order differs from field order. Callers must pass the views in exactly this
	 * sequence, because many share the TextView or ConstraintLayout type and a swap would still
	 * compile.
	 */
	public SettingsFormBinding(Object component, View root, int rootId, CustomMaterialSpinner spinner,
			ConstraintLayout rootLayout, TextView titleView, TextView subtitleView,
			TextView actionView, TextView footerView, ConstraintLayout contentLayout,
			TextView emptyView, TextView errorView, ConstraintLayout listLayout,
			RecyclerView recyclerView, TextView countView, ConstraintLayout bottomLayout) {
		super(component, root, rootId);
		this.spinner = spinner;
		this.rootLayout = rootLayout;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.actionView = actionView;
		this.footerView = footerView;
		this.contentLayout = contentLayout;
		this.emptyView = emptyView;
		this.errorView = errorView;
		this.listLayout = listLayout;
		this.recyclerView = recyclerView;
		this.countView = countView;
		this.bottomLayout = bottomLayout;
	}

	public abstract void setModel(BindableMarker model);

	public abstract void setUiState(TemperatureHeaders uiState);
}
