/*
 * Builds card loading and fetching objects and hands each one the collaborators this factory was
 * given. The tasks that use the database all receive the same CmsCardStore. Each of the three
 * fetchers gets a query builder and a parser pulled from the providers on that call, plus the
 * error callback ICMSDependency holds at that moment. The global and topic fetchers also get a
 * locale tag resolved when they are created, so a later locale change reaches only fetchers
 * created after it.
 */
package unnamed;

import com.hp.babyplus.injections.ICMSDependency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CardFactory {
    public final CmsCardStore contentDatabaseManager;
    public final CmsLocaleResolver cmsLocaleManager;
    public final ValueProvider contentParserProvider;
    public final ICMSDependency icmsDependency;
    public final ValueProvider queryBuilderProvider;

    public CardFactory(ValueProvider contentParserProvider, ValueProvider queryBuilderProvider, CmsCardStore contentDatabaseManager, CmsLocaleResolver cmsLocaleManager, ICMSDependency icmsDependency) {
        Intrinsics.checkNotNullParameter(contentParserProvider, "contentParserProvider");
        Intrinsics.checkNotNullParameter(queryBuilderProvider, "queryBuilderProvider");
        Intrinsics.checkNotNullParameter(contentDatabaseManager, "contentDatabaseManager");
        Intrinsics.checkNotNullParameter(cmsLocaleManager, "cmsLocaleManager");
        Intrinsics.checkNotNullParameter(icmsDependency, "icmsDependency");
        this.contentParserProvider = contentParserProvider;
        this.queryBuilderProvider = queryBuilderProvider;
        this.contentDatabaseManager = contentDatabaseManager;
        this.cmsLocaleManager = cmsLocaleManager;
        this.icmsDependency = icmsDependency;
    }

    /**
     * liveCardList is not null-checked here, unlike the other arguments, so a null is passed on to
     * CardLoadTask as is.
     */
    public final CardLoadTask createCardList(List listOfCards, String cardType, IntRange range, LiveCardList liveCardList) {
        Intrinsics.checkNotNullParameter(listOfCards, "listOfCards");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(range, "range");
        return new CardLoadTask(listOfCards, cardType, range, this.contentDatabaseManager, liveCardList);
    }

    /**
     * i is passed to GlobalCardsTask unchanged; nothing here bounds or checks it.
     */
    public final GlobalCardsTask createGlobalCardList(HashMap hashMap, String cardType, IntRange range, int i) {
        Intrinsics.checkNotNullParameter(hashMap, "listOfGlobalCards");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(range, "range");
        return new GlobalCardsTask(hashMap, cardType, range, i, this.contentDatabaseManager);
    }

    public final CardListFetcher createCardDetails(String cardType, LiveCardList listOfCardLiveData, HashMap cardIdList, String lastUpdated) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(listOfCardLiveData, "listOfCardLiveData");
        Intrinsics.checkNotNullParameter(cardIdList, "cardIdList");
        Intrinsics.checkNotNullParameter(lastUpdated, "lastUpdated");
        // The provider is asked again on each call; a null result fails the check, and a value
        // that is not a QueryBuilder fails the cast with ClassCastException.
        Object obj = this.queryBuilderProvider.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        QueryBuilder queryBuilder = (QueryBuilder) obj;
        Object obj2 = this.contentParserProvider.get();
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        // The error callback is read from icmsDependency at creation time; the factory does not
        // keep its own copy.
        return new CardListFetcher(cardType, listOfCardLiveData, cardIdList, queryBuilder, (CmsCardParser) obj2, lastUpdated, this.icmsDependency.getErrorCallback());
    }

    public final GlobalCardFetcher createCardWithDate(String cardType, IntRange range, String lastUpdated) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(lastUpdated, "lastUpdated");
        // Unlike createCardDetails, this resolves a locale tag up front and passes it into the
        // fetcher.
        String iSOLanguageTag = this.cmsLocaleManager.resolveLocale();
        Object obj = this.queryBuilderProvider.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        QueryBuilder queryBuilder = (QueryBuilder) obj;
        Object obj2 = this.contentParserProvider.get();
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        return new GlobalCardFetcher(iSOLanguageTag, cardType, range, queryBuilder, (CmsCardParser) obj2, lastUpdated, this.icmsDependency.getErrorCallback());
    }

    /**
     * Same steps as createCardWithDate without a card type: the locale, query builder and parser
     * are all taken now, when TopicsFetcher is built.
     */
    public final TopicsFetcher createRangeCard(IntRange range, String lastUpdated) {
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(lastUpdated, "lastUpdated");
        String iSOLanguageTag = this.cmsLocaleManager.resolveLocale();
        Object obj = this.queryBuilderProvider.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        QueryBuilder queryBuilder = (QueryBuilder) obj;
        Object obj2 = this.contentParserProvider.get();
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        return new TopicsFetcher(iSOLanguageTag, range, queryBuilder, (CmsCardParser) obj2, lastUpdated, this.icmsDependency.getErrorCallback());
    }

    /**
     * Needs only the store and the list; no provider or locale is consulted.
     */
    public final TopicCardsTask createTopicsList(ArrayList topicsList) {
        Intrinsics.checkNotNullParameter(topicsList, "topicsList");
        return new TopicCardsTask(this.contentDatabaseManager, topicsList);
    }
}
