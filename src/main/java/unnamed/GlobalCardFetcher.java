/*
 * Fetches one page of global cards of one type and keeps the parsed outcome in result. fetch waits
 * half a second, has the query builder build a query from the range, card type and last-updated
 * value, runs it when one is returned, and hands the array, or null, to the parser with the card
 * type. Failures while building, querying or parsing go to the error callback and leave result
 * null; anything escaping that, such as an interrupt during the wait, is rethrown unwrapped. The
 * nested factory builds the fetcher for the next page of 50.
 */
package unnamed;

import com.contentful.java.cda.CDAArray;
import com.contentful.java.cda.FetchQuery;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalCardFetcher extends BaseCardFetcher {

    /**
     * Shared factory instance; the null marker argument only selects the synthetic constructor.
     */
    public static final GlobalCardFetcherFactory Factory = new GlobalCardFetcherFactory(null);

    public final String locale;

    public final String cardType;

    /**
     * Range of entries this fetcher requests; the factory derives the next page from its last
     * value.
     */
    public IntRange range;

    public final QueryBuilder queryBuilder;

    public final CmsCardParser contentParser;

    public String lastUpdated;

    public final ErrorCallback errorReporting;

    /**
     * Parsed output of the last fetch; null before any fetch and after a failed one.
     */
    public Pair result;


    public GlobalCardFetcher(String locale, String cardType, IntRange range, QueryBuilder queryBuilder, CmsCardParser contentParser, String lastUpdated, ErrorCallback errorReporting) {
        // The dependencies are passed to the base class and also kept in this class's fields,
        // which the getters below return.
        super(queryBuilder, contentParser, lastUpdated, errorReporting);
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(queryBuilder, "queryBuilder");
        Intrinsics.checkNotNullParameter(contentParser, "contentParser");
        Intrinsics.checkNotNullParameter(lastUpdated, "lastUpdated");
        Intrinsics.checkNotNullParameter(errorReporting, "errorReporting");
        this.locale = locale;
        this.cardType = cardType;
        this.range = range;
        this.queryBuilder = queryBuilder;
        this.contentParser = contentParser;
        this.lastUpdated = lastUpdated;
        this.errorReporting = errorReporting;
    }

    public final Pair getResult() {
        return this.result;
    }

    @Override
    public void fetch() {
        try {
            // Blocks the calling thread for 500 ms before every request.
            Thread.sleep(500L);
            try {
                CDAArray cdaArray;
                FetchQuery buildQuery = getQueryBuilder().buildQuery(range, cardType, getLastUpdated());
                // A null query sends no request; the parser then receives a null array.
                if (buildQuery != null) {
                    cdaArray = buildQuery.all();
                } else {
                    cdaArray = null;
                }
                this.result = getContentParser().parseGlobalCardFields(this.cardType, cdaArray);
            } catch (Throwable th) {
                getErrorReporting().onError("Error in GlobalCardFetcher while parsing global card data", th);
                // Cleared so a page from an earlier fetch on this instance is not left in place
                // after a failure.
                this.result = null;
            }
        } catch (Throwable thrown) {
            // fetch declares no checked exception, so checked throwables from the sleep or the
            // error callback leave here unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public final String getCardType() {
        return this.cardType;
    }

    public CmsCardParser getContentParser() {
        return this.contentParser;
    }

    public ErrorCallback getErrorReporting() {
        return this.errorReporting;
    }

    public String getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getLocale() {
        return this.locale;
    }

    public QueryBuilder getQueryBuilder() {
        return this.queryBuilder;
    }

    public final IntRange getRange() {
        return this.range;
    }

    // Rethrows the throwable unchanged without declaring its checked type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class GlobalCardFetcherFactory {
       public GlobalCardFetcherFactory() {
        }

        public /* synthetic */ GlobalCardFetcherFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final GlobalCardFetcher copyWithNextPage(GlobalCardFetcher globalCardFetcher) {
            Intrinsics.checkNotNullParameter(globalCardFetcher, "globalCardFetcher");
            // Builds the next page. If getRange().getLast() returns 50, the new range is built from 51
            // and 100. All other settings are reused; the result is not carried over.
            return new GlobalCardFetcher(globalCardFetcher.getLocale(), globalCardFetcher.getCardType(), new IntRange(globalCardFetcher.getRange().getLast() + 1, globalCardFetcher.getRange().getLast() + 50), globalCardFetcher.getQueryBuilder(), globalCardFetcher.getContentParser(), globalCardFetcher.getLastUpdated(), globalCardFetcher.getErrorReporting());
        }

    }


}
