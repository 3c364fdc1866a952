/*
 * Republishes twenty layout resource ids from the app's generated R.layout class as constants with
 * the same names in this package. Each constant equals its R field, and the private constructor
 * leaves the class as a holder of these values only.
 */
package unnamed;

import com.hp.babyapp.R;

/** The layouts the card component's holders and bindings inflate, and two data-center screens'. */
public final class LayoutIds {
    /**
     * If a layout is removed or renamed in resources, its R.layout field disappears and the
     * matching line here stops compiling.
     */
    public static final int ad_exchange_advert_container = R.layout.ad_exchange_advert_container;
    public static final int dpui_carousel_timer_card_data = R.layout.dpui_carousel_timer_card_data;
    public static final int dpui_centered_text_data_card = R.layout.dpui_centered_text_data_card;
    public static final int dpui_layout_card_base_cta_buttons = R.layout.dpui_layout_card_base_cta_buttons;
    public static final int dpui_layout_card_bottom = R.layout.dpui_layout_card_bottom;
    public static final int dpui_layout_card_bump = R.layout.dpui_layout_card_bump;
    public static final int dpui_layout_card_carousel = R.layout.dpui_layout_card_carousel;
    public static final int dpui_layout_card_chips = R.layout.dpui_layout_card_chips;
    public static final int dpui_layout_card_cover_image_stub = R.layout.dpui_layout_card_cover_image_stub;
    public static final int dpui_layout_card_data = R.layout.dpui_layout_card_data;
    public static final int dpui_layout_card_data_table = R.layout.dpui_layout_card_data_table;
    public static final int dpui_layout_card_header = R.layout.dpui_layout_card_header;
    public static final int dpui_layout_card_hero = R.layout.dpui_layout_card_hero;
    public static final int dpui_layout_card_list_item = R.layout.dpui_layout_card_list_item;
    public static final int dpui_layout_card_timer = R.layout.dpui_layout_card_timer;
    public static final int dpui_layout_card_top_background = R.layout.dpui_layout_card_top_background;
    public static final int dpui_layout_compose_holder = R.layout.dpui_layout_compose_holder;
    public static final int dpui_table_card_list_data = R.layout.dpui_table_card_list_data;
    public static final int layout_data_center_status = R.layout.layout_data_center_status;
    public static final int fragment_delete_data_account = R.layout.fragment_delete_data_account;

    /**
     * Nothing calls this constructor, so no instance can exist, and callers read the fields
     * statically.
     */
    private LayoutIds() {
    }
}
