package unnamed;

import com.hp.babyapp.R;

/** The card feed's paddings: between cards (CardItemDecoration) and around the profile buttons (TextViewStyleKt). */
public final class Dimens {
    public static final int dpui_0dp = R.dimen.dpui_0dp;
    public static final int dpui_card_padding = R.dimen.dpui_card_padding;
    public static final int dpui_profile_button_padding_small = R.dimen.dpui_profile_button_padding_small;
    public static final int dpui_profile_button_padding_big = R.dimen.dpui_profile_button_padding_big;

    private Dimens() {
    }
}
