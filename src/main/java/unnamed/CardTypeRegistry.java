/*
 * Maps the card type strings found in a feed's JSON to the provider object that supplies each
 * card's data, and answers lookups against that table through CardPlacementLookup. The constructor
 * rejects null for each of its ten providers and builds a fixed map of twenty-four keys, where
 * several keys share one provider. hasCardType checks a separate name list from CategoryNames
 * instead of the map, so its answer matches getCardPlacement only as far as that list matches the
 * map's keys.
 */
package unnamed;

import com.hp.babyplus.cardsfeed.providers.DFPDataProvider;
import com.hp.babyplus.cardsfeed.providers.ExpressingDiscoveryDataProvider;
import com.hp.babyplus.cardsfeed.providers.HeaderCardDataProvider;
import com.hp.babyplus.cardsfeed.providers.SilhouetteSupportDataProvider;
import com.hp.babyplus.cardsfeed.providers.actions.ActionsDataProvider;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardTypeRegistry implements CardPlacementLookup {
    /**
     * Keyed by the exact JSON card type string. One provider serves many keys; for example "Blog",
     * "Guide", "Development" and "Activities" all resolve to the same article provider.
     */
    public final Map<String, BaseCardProvider> placementsByType;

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
        // Keys are case-sensitive and each appears once; adding a key that is already present
        // would quietly replace the earlier pair, because mapOf keeps the last value for a
        // repeated key.
        this.placementsByType = MapsKt.mapOf(TuplesKt.to("TimeSince", actionsDataProvider), TuplesKt.to("ScheduleActions", actionsDataProvider), TuplesKt.to("MedicineReminder", actionsDataProvider), TuplesKt.to("ActiveTimers", actionsDataProvider), TuplesKt.to("Blog", articleDataProvider), TuplesKt.to("Guide", articleDataProvider), TuplesKt.to("Development", articleDataProvider), TuplesKt.to("Activities", articleDataProvider), TuplesKt.to("PhotoBooth", photoBoothDataProvider), TuplesKt.to("ProfileIconHeaderCard", profileIconsHeaderDataProvider), TuplesKt.to("HeroCardPlacement", heroPlacementCardProvider), TuplesKt.to("Header", headerDataProvider), TuplesKt.to("Milestone", trackerDataProvider), TuplesKt.to("FaceADay", trackerDataProvider), TuplesKt.to("LastCry", trackerDataProvider), TuplesKt.to("MyWeight", trackerDataProvider), TuplesKt.to("LastFeed", trackerDataProvider), TuplesKt.to("Moment", trackerDataProvider), TuplesKt.to("LastNappy", trackerDataProvider), TuplesKt.to("LastSleep", trackerDataProvider), TuplesKt.to("Yearbook", trackerDataProvider), TuplesKt.to("GAM", dfpDataProvider), TuplesKt.to("SilhouetteSupport", silhouetteSupportDataProvider), TuplesKt.to("Expressing", expressingDiscoveryDataProvider));
    }

    @Override
    public boolean hasCardType(String jsonCardType) {
        Intrinsics.checkNotNullParameter(jsonCardType, "jsonCardType");
        // Membership is tested against CategoryNames.getNames(), not against placementsByType, so
        // a new card type has to be added in both places to be both recognised and resolvable.
        return CategoryNames.getNames().contains(jsonCardType);
    }

    @Override
    public BaseCardProvider getCardPlacement(String jsonCardType) {
        Intrinsics.checkNotNullParameter(jsonCardType, "jsonCardType");
        // Returns null for any key missing from the map, including a case mismatch such as "blog"
        // for "Blog", so callers must handle a null provider.
        return this.placementsByType.get(jsonCardType);
    }
}
