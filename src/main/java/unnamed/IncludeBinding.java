package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the icon block included in article and milestone cards (layout_card_icon): its icon and colour. */
public abstract class IncludeBinding extends ViewDataBinding {
    public IncludeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIcon(int icon);

    public abstract void setPalette(String palette);
}
