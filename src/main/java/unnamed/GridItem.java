package unnamed;

import android.view.View;

/**
 * One cell of a GridFragment's grid: an icon, a label and what a tap does.
 */
public final class GridItem {
    public final int iconResId;
    public final int titleResId;
    public final View.OnClickListener clickListener;

    public GridItem(int iconResId, int titleResId, View.OnClickListener clickListener) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.clickListener = clickListener;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
