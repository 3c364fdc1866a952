/*
 * Gathers the card component's dimension resource ids as constants; the private constructor keeps
 * the class from being instantiated.
 */
package unnamed;

import com.hp.babyapp.R;

/** The card component's spacings that its bindings and holders read. */
public final class DimenIds {
    /**
     * These are resource ids, not pixel sizes; resolve them through Resources before use.
     */
    public static final int dpui_0dp = R.dimen.dpui_0dp;
    public static final int dpui_7dp = R.dimen.dpui_7dp;
    public static final int dpui_10dp = R.dimen.dpui_10dp;
    public static final int dpui_card_content_padding = R.dimen.dpui_card_content_padding;
    public static final int dpui_card_view_spacing = R.dimen.dpui_card_view_spacing;
    public static final int dpui_card_view_spacing_condensed = R.dimen.dpui_card_view_spacing_condensed;

    private DimenIds() {
    }
}
