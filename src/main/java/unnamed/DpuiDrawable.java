package unnamed;

import com.hp.babyapp.R;

/** The card component's drawables that the card types name (their icon and action hint). */
public final class DpuiDrawable {
    public static final int dpui_ic_hnp = R.drawable.dpui_ic_hnp;
    public static final int dpui_ic_expand_card = R.drawable.dpui_ic_expand_card;
    public static final int dpui_ic_right_chevron = R.drawable.dpui_ic_right_chevron;
    public static final int dpui_transparent_dot = R.drawable.dpui_transparent_dot;

    private DpuiDrawable() {
    }
}
