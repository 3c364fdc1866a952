/*
 * Card layouts, each carrying a numeric card id plus two drawable resource ids, a main icon and an
 * action hint icon. Most constants pass only the id, taking the defaults from the one-argument
 * constructor; the article, video and profile header cards pass all three values. Ids run from 1
 * to 29 in declaration order, with UnknownCard set apart at -1.
 */
package com.philips.uicomponent.constants;

import unnamed.DpuiDrawable;

public enum DPUICardType {
    /**
     * Negative id kept apart from the 1 to 29 range of the other cards.
     */
    UnknownCard(-1),
    HeroCard(1),
    HeaderCard(2),
    DataCard(3),
    DataCardStartImageEndText(4),
    DataCardChart(5),
    DataCardTimer(6),
    DataCardTable(7),
    CarouselCard(8),
    ListCard(9),
    ArticleCard(10,DpuiDrawable.dpui_ic_hnp,DpuiDrawable.dpui_ic_expand_card),
    InfoCard(11),
    TaskCard(12),
    StripCard(13),
    ChecklistCard(14),
    PollCard(15),
    VideoCard(16,DpuiDrawable.dpui_ic_hnp,DpuiDrawable.dpui_ic_expand_card),
    /**
     * Passes the same drawable for both the icon and the action hint.
     */
    ProfileIconsHeaderCard(17,DpuiDrawable.dpui_transparent_dot,DpuiDrawable.dpui_transparent_dot),
    ActiveTimersCard(18),
    VideoCardProgressive(19,DpuiDrawable.dpui_ic_hnp,DpuiDrawable.dpui_ic_expand_card),
    DataCardProgressive(20),
    MilestoneCard(21),
    CouponCardWithBody(22),
    CouponCardWithOutBody(23),
    AdExchangeCard(24),
    InfoActionCard(25),
    DueDateCardWithProgress(26),
    DataCardCenteredText(27),
    DiscoveryCard(28),
    MediaCardRow(29);

    public final int getCardId() {
        return cardId;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final int getActionHintIconId() {
        return actionHintIconId;
    }

    /**
     * Read through the getters declared above; all three are set once in the constructor and never
     * change.
     */
    private final int cardId;
    private final int iconResId;
    private final int actionHintIconId;


    DPUICardType(final int cardId, final int iconResId, final int actionHintIconId) {
        this.cardId = cardId;
        this.iconResId = iconResId;
        this.actionHintIconId = actionHintIconId;
    }

    // Default icon and right chevron action hint
    DPUICardType(final int cardId) {
        // Delegating keeps every field assignment in the three-argument constructor.
        this(cardId, DpuiDrawable.dpui_ic_hnp, DpuiDrawable.dpui_ic_right_chevron);
    }

    /**
     * Has no members; it exists only behind the static Companion field.
     */
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();


}
