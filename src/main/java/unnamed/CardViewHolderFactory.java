/*
 * Turns a card model into a view holder by switching on the model's DPUICardType. One holder class
 * often serves several card types, and any type without its own case falls back to a DataCard. The
 * parent and the model go into each holder constructor; only the coupon cases add a layout, and
 * only the centered-text case narrows the model's type.
 */
package unnamed;

import android.view.ViewGroup;

import com.philips.uicomponent.constants.DPUICardType;
import com.philips.uicomponent.viewholders.CarouselCard;
import com.philips.uicomponent.viewholders.ExchangeAdvertCard;
import com.philips.uicomponent.viewholders.datacards.DataCard;
import com.philips.uicomponent.viewholders.datacards.DataCardWithProgress;
import kotlin.jvm.internal.Intrinsics;

/** Creates the view holder that matches a card's type. */
public final class CardViewHolderFactory {

    public final CardViewHolder createCard(ViewGroup parent, BaseCard cardViewModel) {

        // Kotlin's check throws NullPointerException naming the parameter if parent or
        // cardViewModel is null, so no holder is built.
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(cardViewModel, "cardViewModel");

        CardViewHolder holder;
        DPUICardType cardType = cardViewModel.getDpuiCardType();
        // A null card type makes this switch throw NullPointerException, so getDpuiCardType must
        // return a value.
        switch (cardType) {
            case CarouselCard:
            case PollCard:
                holder = new CarouselCard(cardViewModel, parent);
                break;
            case DataCard:
            case MilestoneCard:
            case DataCardProgressive:
            case ActiveTimersCard:
            case ArticleCard:
            case InfoCard:
                holder = new DataCard(cardViewModel, parent);
                break;
            case HeaderCard:
                holder = new CardHeaderHolder(cardViewModel, parent);
                break;
            case ListCard:
            case ChecklistCard:
            case TaskCard:
                holder = new ListCardViewHolder(cardViewModel, parent);
                break;
            case HeroCard:
                holder = new HeroCardViewHolder(cardViewModel, parent);
                break;
            case AdExchangeCard:
                holder = new ExchangeAdvertCard(cardViewModel, parent);
                break;
            case StripCard:
                holder = new CardStripViewHolder(cardViewModel, parent);
                break;
            case DueDateCardWithProgress:
                holder = new DataCardWithProgress(cardViewModel, parent);
                break;
            // Shares HeroCardViewHolder with HeroCard, so both card types get the same holder
            // class.
            case DiscoveryCard:
                holder = new HeroCardViewHolder(cardViewModel, parent);
                break;
            case ProfileIconsHeaderCard:
                holder = new ProfileIconsCardViewHolder(cardViewModel, parent);
                break;
            case DataCardTable:
                holder = new DataTableCardViewHolder(cardViewModel, parent);
                break;
            case DataCardTimer:
                holder = new TimerCardViewHolder(cardViewModel, parent);
                break;
            case VideoCard:
            case VideoCardProgressive:
                holder = new VideoCardViewHolder(cardViewModel, parent);
                break;
            case CouponCardWithBody:
                // Both coupon types use CouponCardViewHolder and differ only in the layout
                // resource passed, one with a body and one without.
                holder = new CouponCardViewHolder(cardViewModel, parent, R.layout.dpui_ad_coupon_with_body);
                break;
            case CouponCardWithOutBody:
                holder = new CouponCardViewHolder(cardViewModel, parent, R.layout.dpui_ad_coupon_no_body);
                break;
            case DataCardCenteredText:
                // The only case that casts: a model reporting DataCardCenteredText that is not a
                // DataCardModel throws ClassCastException here.
                holder = new CenteredTextDataCardHolder((DataCardModel)cardViewModel, parent);
                break;
            case DataCardChart:
                holder = new DataCardViewHolder(cardViewModel, parent);
                break;
            // Any type not listed above, such as a newly added enum constant, gets a plain
            // DataCard instead of failing.
            default:
                holder = new DataCard(cardViewModel, parent);

        }
        return (holder);
    }
}
