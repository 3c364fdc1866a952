package unnamed;

import com.hp.babyplus.cardsfeed.providers.DFPDataProvider;
import com.hp.babyplus.cardsfeed.providers.ExpressingDiscoveryDataProvider;
import com.hp.babyplus.cardsfeed.providers.HeaderCardDataProvider;
import com.hp.babyplus.cardsfeed.providers.SilhouetteSupportDataProvider;
import com.hp.babyplus.cardsfeed.providers.actions.ActionsDataProvider;

import java.util.Map;

/**
 * Maps the card type strings found in feed JSON to the placement object that supplies each card.
 */
public final class CardTypeRegistry implements CardPlacementLookup {
    public final Map<String, BaseCardProvider> placementsByType;

    /**
     * Every provider is rejected if null before the map is built, so no map entry can hold a null
     * placement.
     */
    public CardTypeRegistry(ArticleCardsProvider articleDataProvider, DiscoveryCardProvider heroPlacementCardProvider, IconsHeaderCard profileIconsHeaderDataProvider, CardDataRouter trackerDataProvider, ActionsDataProvider actionsDataProvider, HeaderCardDataProvider headerDataProvider, HeroCardDataProvider photoBoothDataProvider, DFPDataProvider dfpDataProvider, SilhouetteSupportDataProvider silhouetteSupportDataProvider, ExpressingDiscoveryDataProvider expressingDiscoveryDataProvider) {
        Intrinsics.checkNotNullParameter(articleDataProvider, "articleDataProvider");
        Intrinsics.checkNotNullParameter(heroPlacementCardProvider, "heroPlacementCardProvider");
        Intrinsics.checkNotNullParameter(profileIconsHeaderDataProvider, "profileIconsHeaderDataProvider");
        Intrinsics.checkNotNullParameter(trackerDataProvider, "trackerDataProvider");
        Intrinsics.checkNotNullParameter(actionsDataProvider, "actionsDataProvider");
        Intrinsics.checkNotNullParameter(headerDataProvider, "headerDataProvider");
        Intrinsics.checkNotNullParameter(photoBoothDataProvider, "photoBoothDataProvider");
        Intrinsics.checkNotNullParameter(dfpDataProvider, "dfpDataProvider");
        Intrinsics.checkNotNullParameter(silhouetteSupportDataProvider, "silhouetteSupportDataProvider");
        Intrinsics.checkNotNullParameter(expressingDiscoveryDataProvider, "expressingDiscoveryDataProvider");
        // Several type names share one provider: four go to actionsDataProvider, four to
        // articleDataProvider and nine to trackerDataProvider. Keys are matched by exact string
        // equality, so case must match the JSON.
        this.placementsByType = MapFactory.of(PairFactory.of("TimeSince", actionsDataProvider), PairFactory.of("ScheduleActions", actionsDataProvider), PairFactory.of("MedicineReminder", actionsDataProvider), PairFactory.of("ActiveTimers", actionsDataProvider), PairFactory.of("Blog", articleDataProvider), PairFactory.of("Guide", articleDataProvider), PairFactory.of("Development", articleDataProvider), PairFactory.of("Activities", articleDataProvider), PairFactory.of("PhotoBooth", photoBoothDataProvider), PairFactory.of("ProfileIconHeaderCard", profileIconsHeaderDataProvider), PairFactory.of("HeroCardPlacement", heroPlacementCardProvider), PairFactory.of("Header", headerDataProvider), PairFactory.of("Milestone", trackerDataProvider), PairFactory.of("FaceADay", trackerDataProvider), PairFactory.of("LastCry", trackerDataProvider), PairFactory.of("MyWeight", trackerDataProvider), PairFactory.of("LastFeed", trackerDataProvider), PairFactory.of("Moment", trackerDataProvider), PairFactory.of("LastNappy", trackerDataProvider), PairFactory.of("LastSleep", trackerDataProvider), PairFactory.of("Yearbook", trackerDataProvider), PairFactory.of("GAM", dfpDataProvider), PairFactory.of("SilhouetteSupport", silhouetteSupportDataProvider), PairFactory.of("Expressing", expressingDiscoveryDataProvider));
    }

    @Override
    public boolean hasCardType(String jsonCardType) {
        Intrinsics.checkNotNullParameter(jsonCardType, "jsonCardType");
        // This checks CategoryNames, not placementsByType. The two lists are kept apart, so a type
        // can be reported as known yet still get null from getCardPlacement.
        return CategoryNames.getNames().contains(jsonCardType);
    }

    @Override
    public BaseCardProvider getCardPlacement(String jsonCardType) {
        Intrinsics.checkNotNullParameter(jsonCardType, "jsonCardType");
        // Returns null for any type with no entry in the map. Callers must handle that case.
        return this.placementsByType.get(jsonCardType);
    }
}
