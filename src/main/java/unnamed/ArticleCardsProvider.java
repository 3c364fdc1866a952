/*
 * Builds article-style feed cards for one feed sequence, either as a single card looked up by its
 * CMS id or as every cached card of the sequence's category at a given sequence number. Cards are
 * cached per category in four maps keyed by sequence number. reloadCards refills these maps from
 * CmsModule for sequence numbers 1 to maxSequenceNumber. updateContent stores the baby's gender in
 * contentKey and the result of AgeCalculator.getAgeInWeeks in maxSequenceNumber, and it reloads
 * only when either value changes. buildCards turns each Card into a DataCardModel with image,
 * icon, chevron, chips, action handler and analytics event.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.cms.CMSImpl;
import com.hp.babyplus.baby20.cms.CmsContentRepository;
import com.hp.babyplus.baby20.more.guides.GuideDevelopmentItems;
import com.hp.babyplus.baby20.more.guides.GuideDevelopmentStages;
import com.hp.babyplus.baby20.timeline.DevelopmentArticleStaticData;
import com.hp.babyplus.model.Card;
import com.philips.cardsfeed.component.model.CardData;
import com.philips.cardsfeed.component.model.ObservableCardData;
import com.philips.cardsfeed.component.model.Sequence;
import com.philips.uicomponent.constants.DPUICardType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class ArticleCardsProvider extends BaseCardProvider {
    public final ArticleCardFactory articleCardInteractorFactory;
    /**
     * Blog, activity and guide cards are stored under the card's own sequence number, in the order
     * reloadCards received them from CmsModule.
     */
    public HashMap<Integer, LinkedList<Card>> blogCards;
    /**
     * Gender of the current baby. It is null until updateContent first runs, and while it is null
     * buildDevelopmentItems returns null, so no development items get cached.
     */
    public String contentKey;
    public final CmsContentRepository cmsDataFactory;
    public final Context context;
    public final BabyDataRepository databaseManager;
    /**
     * Unlike the other three maps, this one holds GuideDevelopmentItems, not Card. getCardsForType
     * converts them to card models on every read.
     */
    public HashMap<Integer, LinkedList<GuideDevelopmentItems>> developmentCards;
    public HashMap<Integer, LinkedList<Card>> activityCards;
    public HashMap<Integer, LinkedList<Card>> guideCards;
    /**
     * Upper end of the range that reloadCards asks for. It starts at 0, so a reload before
     * updateContent requests IntRange(1, 0), which is an empty range.
     */
    public int maxSequenceNumber;

    public ArticleCardsProvider(Context context, CmsContentRepository cmsContentRepository, BabyDataRepository babyDataRepository, ArticleCardFactory articleCardInteractorFactory) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmsContentRepository, "cmsDataFactory");
        Intrinsics.checkNotNullParameter(babyDataRepository, "databaseManager");
        Intrinsics.checkNotNullParameter(articleCardInteractorFactory, "articleCardInteractorFactory");
        this.context = context;
        this.cmsDataFactory = cmsContentRepository;
        this.databaseManager = babyDataRepository;
        this.articleCardInteractorFactory = articleCardInteractorFactory;
        this.guideCards = new HashMap<>();
        this.blogCards = new HashMap<>();
        this.activityCards = new HashMap<>();
        this.developmentCards = new HashMap<>();
    }

    @Override // unnamed.BaseCardProvider
    public List getCards(DateTime referenceDate, ObservableCardData observableCardData, Sequence sequence, int sequenceNumber, int sequencePosition) {
        Intrinsics.checkNotNullParameter(referenceDate, "referenceDate");
        Intrinsics.checkNotNullParameter(observableCardData, "observableCardData");
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        return buildCards(sequencePosition, sequenceNumber, sequence);
    }

    /**
     * reloadCards calls this first, so cards from an earlier gender or age range do not linger
     * next to the new ones.
     */
    public final void clearCaches() {
        this.blogCards.clear();
        this.developmentCards.clear();
        this.activityCards.clear();
        this.guideCards.clear();
    }

    /**
     * Wraps a development card with the general disclaimer text. It then copies the length and
     * weight bounds and the title from the stage stored for this gender and the card's sequence
     * number. If no map exists for the gender, or no stage exists for the number, the four bounds
     * become 0.0 and the extra note becomes null.
     */
    public final GuideDevelopmentItems buildDevelopmentItems(Card card) {
        String contentKey = this.contentKey;
        if (contentKey != null) {
            GuideDevelopmentItems guideDevelopmentItems = new GuideDevelopmentItems(card, this.context.getString(R.string.general_disclaimer_text));
            Map guideStages = (Map) CmsContentRepository.Companion.getStagesByGender().get(contentKey);
            GuideDevelopmentStages stages = guideStages != null ? (GuideDevelopmentStages) guideStages.get(card.getSequenceNumber()) : null;
            guideDevelopmentItems.setMinLength(stages != null ? stages.getMinLength() : 0.0d);
            guideDevelopmentItems.setMaxLength(stages != null ? stages.getMaxLength() : 0.0d);
            guideDevelopmentItems.setMinWeight(stages != null ? stages.getMinWeight() : 0.0d);
            guideDevelopmentItems.setMaxWeight(stages != null ? stages.getMaxWeight() : 0.0d);
            guideDevelopmentItems.setExtraNote(stages != null ? stages.getTitle() : null);
            guideDevelopmentItems.setCardId(card.getCardId());
            return guideDevelopmentItems;
        }
        return null;
    }

    /**
     * Both the literal "Development" and the CMS development card-type string select the right
     * chevron. Every other name, including null, gets the expand icon.
     */
    public final int getCardIconRes(String cardName) {
        if (Intrinsics.areEqual(cardName, "Development") || Intrinsics.areEqual(cardName, CMSImpl.CardType.DEVELOPMENT.getCardType())) {
            return R.drawable.dpui_ic_right_chevron;
        }
        return R.drawable.dpui_ic_expand_card;
    }

    /**
     * Returns the cached list for one category. The switch matches only the literal names
     * "Activities", "Blog", "Guide" and "Development". Any other name, and any sequence number of
     * 0 or below, gets a new empty mutable list. For the first three categories the cached
     * LinkedList itself is returned, so a caller that changes it also changes the cache.
     */
    public final List getCardsForType(int sequenceNumber, String type) {
        if (sequenceNumber > 0) {
            // A number above maxSequenceNumber triggers a full reload. maxSequenceNumber itself is
            // changed only by updateContent, so the reload reads the same range again.
            if (sequenceNumber > this.maxSequenceNumber) {
                reloadCards();
            }
            List linkedList;
            switch (type) {
                case "Activities":
                    linkedList = this.activityCards.get(sequenceNumber);
                    if (linkedList == null) {
                        linkedList = CollectionsKt.mutableListOf();
                    }
                    return linkedList;
                case "Blog":
                    linkedList = this.blogCards.get(sequenceNumber);
                    if (linkedList == null) {
                        linkedList = CollectionsKt.mutableListOf();
                    }
                    return linkedList;
                case "Guide":
                    linkedList = this.guideCards.get(sequenceNumber);
                    if (linkedList == null) {
                        linkedList = CollectionsKt.mutableListOf();
                    }
                    return linkedList;
                case "Development": {
                    DevelopmentArticleStaticData.Companion companion = DevelopmentArticleStaticData.Companion;
                    LinkedList<GuideDevelopmentItems> linkedList2 = this.developmentCards.get(sequenceNumber);
                    if (linkedList2 == null) {
                        linkedList2 = new LinkedList<>();
                    }
                    // The stored GuideDevelopmentItems are converted on every call. A missing
                    // entry converts an empty list.
                    return companion.toCardModels(linkedList2);
                }
                default:
                    break;
            }
            return CollectionsKt.mutableListOf();
        }
        return CollectionsKt.mutableListOf();
    }

    /**
     * If the sequence carries CardData with a non-empty id, only that one card is looked up in
     * CmsModule, and an unknown id leaves the result empty. Otherwise the cached cards for the
     * sequence's card name and number are used. Each card becomes one DataCardModel, and the
     * output keeps the input order.
     */
    public final List buildCards(int sequencePosition, int sequenceNumber, Sequence sequence) {
        List cardsForType = new ArrayList<>();
        CharSequence id;
        CardData cardData5 = sequence.getCardData();
        if (cardData5 != null && (id = cardData5.getId()) != null && id.length() > 0) {
            CmsModule cmsModule = CmsModule.Companion.getInstance();
            CardData cardData = sequence.getCardData();
            Card cardByCmsId = cmsModule.getCardByCmsId(cardData != null ? cardData.getId() : null);
            if (cardByCmsId != null) {
                cardsForType = CollectionsKt.listOf(cardByCmsId);
            }
        } else {
            cardsForType = getCardsForType(sequenceNumber, sequence.getCardName());
        }
        ArrayList arrayList = new ArrayList();
        // The list comes from CmsModule, from a cached map or from
        // DevelopmentArticleStaticData.toCardModels, and in every case it is read as Card objects.
        for (final Card card : (List<Card>) cardsForType) {
            TextContent textContent = new TextContent(card.getTitle(), "");
            // Development cards get an empty preview (see getPreviewText). All other cards show
            // their own preview text.
            String previewText = getPreviewText(card);
            final DataCardModel dataCardModel = new DataCardModel(new CardTextModel(textContent, previewText, null, 4, null), sequencePosition, new ArrayList(), DPUICardType.ArticleCard, null, sequenceNumber, null);
            dataCardModel.getImageRes().setImageURL(card.getImageURL());
            dataCardModel.getImageRes().setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The icon, chevron and chips follow the sequence's card name, while the preview
            // follows the card's own type, so the two can differ for the same card.
            dataCardModel.setIconImage(new ImageRes(CardIconMapper.iconForCategory(sequence.getCardName()), ""));
            dataCardModel.setChevronRes(getCardIconRes(sequence.getCardName()));
            dataCardModel.setActionHandler(this.articleCardInteractorFactory.createCard(card));
            dataCardModel.setChips(getCardActions(sequence.getCardName()));
            // The five impression pairs are type tag, sequence number, CMS id, revision and
            // placement number. Both "Sequence Number" and "Placement Number" take
            // card.getSequenceNumber(). The revision is cast to int before it becomes a string.
            Pair[] pairArr = new Pair[5];
            final String cardName = sequence.getCardName();
            pairArr[0] = new Pair<>("Type", CMSImpl.CardType.Companion.getImpressionTag(card.getCardType()));
            pairArr[1] = new Pair<>("Sequence Number", String.valueOf(card.getSequenceNumber()));
            pairArr[2] = new Pair<>("CMS ID", card.getCardId());
            pairArr[3] = new Pair<>("Revision", String.valueOf((int) card.getRevision()));
            pairArr[4] = new Pair<>("Placement Number", String.valueOf(card.getSequenceNumber()));
            // The group name passed here is "Hero" for sequence position 1 and "Article" for any
            // other position.
            final List addPlaceholderPairs = CardDataUtils.addPlaceholderPairs(CollectionsKt.mutableListOf(pairArr), getCardGroupName(sequencePosition));
            CardData cardData6 = sequence.getCardData();
            String id2 = cardData6 != null ? cardData6.getId() : null;
            // A missing CardData or id becomes an empty string, so AnalyticsEvent never receives a
            // null id. The same applies to the placement id below.
            if (id2 == null) {
                id2 = "";
            }
            final String str = id2;
            final boolean isHeroSequence = SequenceUtils.isHeroSequence(sequence);
            CardData cardData7 = sequence.getCardData();
            String placementId = cardData7 != null ? cardData7.getPlacementId() : null;
            if (placementId == null) {
                placementId = "";
            }
            dataCardModel.setAnalyticsEvent(new AnalyticsEvent(cardName, sequenceNumber, addPlaceholderPairs, str, isHeroSequence, placementId));
            arrayList.add(dataCardModel);
        }
        return arrayList;
    }

    /**
     * Returns two chip labels: the "read" string followed by the category string. For example,
     * "Blog" or the CMS blog type gives [read, blog]. Any name that matches no branch, including
     * null, falls through to the guide label.
     */
    public final ArrayList getCardActions(String cardName) {
        String[] strArr;
        if (Intrinsics.areEqual(cardName, "Development") || Intrinsics.areEqual(cardName, CMSImpl.CardType.DEVELOPMENT.getCardType())) {
            String string = this.context.getString(R.string.read);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this.context.getString(R.string.development);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            strArr = new String[]{string, string2};
        } else if (Intrinsics.areEqual(cardName, "Activities") || Intrinsics.areEqual(cardName, CMSImpl.CardType.ACTIVITY.getCardType())) {
            String string3 = this.context.getString(R.string.read);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = this.context.getString(R.string.activity);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            strArr = new String[]{string3, string4};
        } else if (Intrinsics.areEqual(cardName, "Blog") || Intrinsics.areEqual(cardName, CMSImpl.CardType.BLOG.getCardType())) {
            String string5 = this.context.getString(R.string.read);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            String string6 = this.context.getString(R.string.blog);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            strArr = new String[]{string5, string6};
        } else {
            String string7 = this.context.getString(R.string.read);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            String string8 = this.context.getString(R.string.guide);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
            strArr = new String[]{string7, string8};
        }
        return CollectionsKt.arrayListOf(strArr);
    }

    public final String getPreviewText(Card card) {
        return Intrinsics.areEqual(card.getCardType(), CMSImpl.CardType.DEVELOPMENT.getCardType()) ? "" : card.getPreview();
    }

    /**
     * Only position 1 counts as "Hero". Position 0, negative positions and all others give
     * "Article".
     */
    public final String getCardGroupName(int sequencePosition) {
        return sequencePosition == 1 ? "Hero" : "Article";
    }

    /**
     * Clears every cache and then sorts the fetched cards into the four maps by card type,
     * appending to the list for each card's sequence number. The fetched list is processed only
     * when it is an ArrayList. Any other list type leaves all caches empty.
     */
    public final void reloadCards() {
        clearCaches();
        List cards = CmsModule.Companion.getInstance().getContentBySequence(new IntRange(1, this.maxSequenceNumber));
        ArrayList<Card> arrayList = cards instanceof ArrayList ? (ArrayList) cards : null;
        if (arrayList != null) {
            // Cards whose type matches none of the four CMS types are skipped.
            for (final Card card : arrayList) {
                String cardType = card.getCardType();
                if (Intrinsics.areEqual(cardType, CMSImpl.CardType.GUIDE.getCardType())) {
                    LinkedList<Card> linkedList = this.guideCards.get(card.getSequenceNumber());
                    if (linkedList != null) {
                        linkedList.add(card);
                    } else {
                        LinkedList<Card> linkedList2 = new LinkedList<>();
                        linkedList2.add(card);
                        this.guideCards.put(card.getSequenceNumber(), linkedList2);
                    }
                } else if (Intrinsics.areEqual(cardType, CMSImpl.CardType.BLOG.getCardType())) {
                    LinkedList<Card> linkedList3 = this.blogCards.get(card.getSequenceNumber());
                    if (linkedList3 != null) {
                        linkedList3.add(card);
                    } else {
                        LinkedList<Card> linkedList4 = new LinkedList<>();
                        linkedList4.add(card);
                        this.blogCards.put(card.getSequenceNumber(), linkedList4);
                    }
                } else if (Intrinsics.areEqual(cardType, CMSImpl.CardType.ACTIVITY.getCardType())) {
                    LinkedList<Card> linkedList5 = this.activityCards.get(card.getSequenceNumber());
                    if (linkedList5 != null) {
                        linkedList5.add(card);
                    } else {
                        LinkedList<Card> linkedList6 = new LinkedList<>();
                        linkedList6.add(card);
                        this.activityCards.put(card.getSequenceNumber(), linkedList6);
                    }
                } else if (Intrinsics.areEqual(cardType, CMSImpl.CardType.DEVELOPMENT.getCardType())) {
                    // A development card is dropped when contentKey is null, because
                    // buildDevelopmentItems then returns null.
                    GuideDevelopmentItems buildDevelopmentItems = buildDevelopmentItems(card);
                    if (buildDevelopmentItems != null) {
                        LinkedList<GuideDevelopmentItems> linkedList7 = this.developmentCards.get(card.getSequenceNumber());
                        if (linkedList7 != null) {
                            linkedList7.add(buildDevelopmentItems);
                        } else {
                            LinkedList<GuideDevelopmentItems> linkedList8 = new LinkedList<>();
                            linkedList8.add(buildDevelopmentItems);
                            this.developmentCards.put(card.getSequenceNumber(), linkedList8);
                        }
                    }
                }
            }
        }
    }

    public final void updateContent(BabyProfile baby) {
        // A null baby changes nothing. Otherwise a reload happens only when the gender or the week
        // count differs from the stored values. For example, with the gender unchanged, a stored
        // value of 10 and a baby now 11 weeks old, maxSequenceNumber becomes 11 and the reload
        // reads 1 to 11.
        if (baby != null && (!Intrinsics.areEqual(baby.getGender(), this.contentKey) || AgeCalculator.getAgeInWeeks(baby) != this.maxSequenceNumber)) {
            this.contentKey = baby.getGender();
            this.maxSequenceNumber = AgeCalculator.getAgeInWeeks(baby);
            reloadCards();
        }
    }
}
