package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;


import com.hp.babyapp.R;
import kotlin.text.StringsKt;

/** Binding of layout_card_icon: the card's icon, drawn on a circle in the card's palette colour. */
public class LayoutCardIconBinding extends IncludeBinding {
    public final ImageView iconView;

    public LayoutCardIconBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.iconView = root.findViewById(R.id.cardIcon);
        setRootTag(root);
    }

    /** A 0 icon leaves the image as it is. */
    @Override
    public void setIcon(int icon) {
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
    }

    /** A blank or null palette leaves the colour as it is. */
    @Override
    public void setPalette(String palette) {
        if (!StringsKt.isBlank(palette)) {
            getRoot().setBackgroundColor(Color.parseColor(palette));
        }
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
