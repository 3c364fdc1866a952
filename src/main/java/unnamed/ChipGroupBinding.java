/*
 * Data-binding holder for a chip layout. The constructor passes component, root and rootId to
 * ViewDataBinding, then stores two Chip views, a ConstraintLayout and an ImageView in final
 * fields. The bindable fields chips, chipItem, subtitle, minCount and maxCount start null, and a
 * concrete subclass must implement their abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public abstract class ChipGroupBinding extends ViewDataBinding {
	public final Chip firstChip;

	public final ConstraintLayout container;

	/**
	 * Raw ArrayList, so nothing here checks the element type.
	 */
	public ArrayList chips;
	public ChipItem chipItem;
	public final Chip secondChip;
	public String subtitle;
	public Integer minCount;
	public Integer maxCount;
	public final ImageView icon;

	public ChipGroupBinding(Object component, View root, int rootId, Chip firstChip, Chip secondChip, ConstraintLayout layout, ImageView icon) {
		super(component, root, rootId);
		this.firstChip = firstChip;
		this.secondChip = secondChip;
		this.container = layout;
		this.icon = icon;
	}

	public abstract void setMaxCount(Integer maxCount);

	public abstract void setMinCount(Integer minCount);

	public abstract void setSubtitle(String subtitle);

	public abstract void setChipItem(ChipItem chipItem);

	public abstract void setChips(ArrayList chips);
}
