/*
 * Sends card requests to one of nine card providers, chosen by card name. The constructor rejects
 * null providers and files each one under a fixed string key. isCardAvailable and getCards look up
 * a provider by name and pass the call on unchanged; for getCards the name comes from the
 * Sequence. Names with no provider fall back to the base class for availability, and getCards
 * returns null for them.
 */
package unnamed;

import com.hp.babyplus.cardsfeed.providers.FaceADayDataProvider;
import com.hp.babyplus.cardsfeed.providers.FeedingDataProvider;
import com.hp.babyplus.cardsfeed.providers.MemoriesDataProvider;
import com.hp.babyplus.cardsfeed.providers.MilestoneDataProvider;
import com.hp.babyplus.cardsfeed.providers.MyWeightDataProvider;
import com.hp.babyplus.cardsfeed.providers.NappyDataProvider;
import com.hp.babyplus.cardsfeed.providers.SoothingDataProvider;
import com.hp.babyplus.cardsfeed.providers.YearBookDataProvider;
import com.philips.cardsfeed.component.model.ObservableCardData;
import com.philips.cardsfeed.component.model.Sequence;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public final class CardDataRouter extends BaseCardProvider {
    /**
     * Keys are exact, case-sensitive card names. A new card type is served only once it gets its
     * own put in the constructor.
     */
    public final HashMap<String, BaseCardProvider> dataProviders;

    public CardDataRouter(
            SoothingDataProvider sleepingDataProvider,
            SoothingDataProvider cryingDataProvider,
            MyWeightDataProvider myWeightDataProvider,
            FeedingDataProvider feedingDataProvider,
            NappyDataProvider nappyDataProvider,
            FaceADayDataProvider faceADayDataProvider,
            MemoriesDataProvider memoriesDataProvider,
            YearBookDataProvider yearBookDataProvider,
            MilestoneDataProvider milestoneDataProvider
    ) {
        super();
        dataProviders = new HashMap<>();

        // Each check throws at once, naming the parameter, so the map never holds a null provider.
        Intrinsics.checkNotNullParameter(sleepingDataProvider, "sleepingDataProvider");
        Intrinsics.checkNotNullParameter(cryingDataProvider, "cryingDataProvider");
        Intrinsics.checkNotNullParameter(myWeightDataProvider, "myWeightDataProvider");
        Intrinsics.checkNotNullParameter(feedingDataProvider, "feedingDataProvider");
        Intrinsics.checkNotNullParameter(nappyDataProvider, "nappyDataProvider");
        Intrinsics.checkNotNullParameter(faceADayDataProvider, "faceADayDataProvider");
        Intrinsics.checkNotNullParameter(memoriesDataProvider, "memoriesDataProvider");
        Intrinsics.checkNotNullParameter(yearBookDataProvider, "yearBookDataProvider");
        Intrinsics.checkNotNullParameter(milestoneDataProvider,"milestoneDataProvider");


        // The same SoothingDataProvider type serves two keys, with separate instances for sleeping
        // and crying.
        dataProviders.put("LastFeed", feedingDataProvider);
        dataProviders.put("LastSleep", sleepingDataProvider);
        dataProviders.put("LastCry", cryingDataProvider);
        dataProviders.put("MyWeight", myWeightDataProvider);
        dataProviders.put("LastNappy", nappyDataProvider);
        dataProviders.put("FaceADay", faceADayDataProvider);
        dataProviders.put("Moment", memoriesDataProvider);
        dataProviders.put("Milestone", milestoneDataProvider);
        dataProviders.put("Yearbook", yearBookDataProvider);
    }

    @Override
    public boolean isCardAvailable(String cardName) {
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        BaseCardProvider dataProvider = this.dataProviders.get(cardName);
        // For example, "LastCry" goes to cryingDataProvider.isCardAvailable("LastCry"), while a
        // name with no entry gets the base class's answer.
        return dataProvider != null ? dataProvider.isCardAvailable(cardName) : super.isCardAvailable(cardName);
    }

    @Override
    public List getCards(DateTime referenceDate, ObservableCardData observableCardData, Sequence sequence, int startIndex, int minimumSize) {
        Intrinsics.checkNotNullParameter(referenceDate, "referenceDate");
        Intrinsics.checkNotNullParameter(observableCardData, "observableCardData");
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        BaseCardProvider baseCardProvider = this.dataProviders.get(sequence.getCardName());
        // An unmapped card name yields null, not an empty list, so callers must handle null.
        // startIndex and minimumSize are passed through untouched.
        return baseCardProvider != null ? baseCardProvider.getCards(referenceDate, observableCardData, sequence, startIndex, minimumSize) : null;
    }

}
