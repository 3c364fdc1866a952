/*
 * Answers each request from a cached response, from the network, or with a synthetic failure,
 * using the networkRequest and cacheResponse of a CacheStrategy built from the current time and
 * the request. Both null gives a 504, only a cached response gives a cache hit, and otherwise the
 * chain proceeds to the network. If a cached response exists and the network replies 304, the
 * cached response is returned with merged headers; any other reply replaces it. CacheHelper
 * supplies the header merge and the body stripping used to attach copies as cacheResponse and
 * networkResponse. Events go to the call's EventListener when the call is a RealCall, otherwise to
 * EventListener.NONE.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;
import kotlin.text.StringsKt;

public final class CacheInterceptor implements Interceptor3 {

    /**
     * CacheHelper has no fields, so this single shared instance serves every interceptor.
     */
    public static final CacheHelper helper = new CacheHelper(null);

    public CacheInterceptor(Cache cache) {
    }

    public static final class CacheHelper {
        public CacheHelper() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public CacheHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Static bridge that only forwards to the instance method on the given helper.
         */
        public static final Headers combineHeaders(CacheHelper cacheHelper, Headers cachedHeaders, Headers networkHeaders) {
            return cacheHelper.mergeHeaders(cachedHeaders, networkHeaders);
        }

        public static final Response stripBodyFromResponse(CacheHelper cacheHelper, Response response) {
            return cacheHelper.stripBody(response);
        }

        public final Response stripBody(Response response) {
            // A null response comes back as null and a response with no body comes back unchanged;
            // otherwise a rebuilt copy with body set to null is returned.
            return (response == null ? null : response.body()) != null ? response.newBuilder().body(null).build() : response;
        }

        /**
         * Example: cached {Warning: 110 x, Content-Type: a, ETag: 1, Connection: c} and network
         * {ETag: 2, Connection: close}. Warning is dropped, Content-Type is kept from the cache,
         * ETag: 1 is skipped because the network has ETag, and the cached Connection is kept
         * because it is not end-to-end. The second loop adds ETag: 2 and skips the network
         * Connection, giving Content-Type: a, ETag: 2, Connection: c.
         */
        public final Headers mergeHeaders(Headers cachedHeaders, Headers networkHeaders) {
            Headers.Builder result = new Headers.Builder();
            int i = 0;
            int size = cachedHeaders.size();
            while (i < size) {
                int i2 = i + 1;
                String name = cachedHeaders.name(i);
                String value = cachedHeaders.value(i);
                // The name is matched case-insensitively, but the prefix "1" on the value is
                // case-sensitive. Such Warning entries are dropped from the cached set.
                if (!StringsKt.equals("Warning", name, true) || !StringsKt.startsWith(value, "1", false)) {
                    // The empty branch is the skip case: an end-to-end, non-content cached header
                    // is omitted when the network supplies a value for the same name.
                    if (!isContentHeader(name) && isEndToEndHeader(name) && networkHeaders.get(name) != null) {
                    } else {
                        result.addLenient(name, value);
                    }
                }
                i = i2;
            }
            int i3 = 0;
            int size2 = networkHeaders.size();
            while (i3 < size2) {
                int i4 = i3 + 1;
                String name2 = networkHeaders.name(i3);
                // Network content headers are never copied, so Content-Length, Content-Encoding
                // and Content-Type always come from the cached side.
                if (!isContentHeader(name2) && isEndToEndHeader(name2)) {
                    result.addLenient(name2, networkHeaders.value(i3));
                }
                i3 = i4;
            }
            return result.build();
        }

        public final boolean isContentHeader(String fieldName) {
            return StringsKt.equals("Content-Length", fieldName, true) || StringsKt.equals("Content-Encoding", fieldName, true) || StringsKt.equals("Content-Type", fieldName, true);
        }

        public final boolean isEndToEndHeader(String fieldName) {
            // Returns false for the eight listed connection-level names (case-insensitive) and
            // true for every other name.
            return (StringsKt.equals("Connection", fieldName, true) || StringsKt.equals("Keep-Alive", fieldName, true) || StringsKt.equals("Proxy-Authenticate", fieldName, true) || StringsKt.equals("Proxy-Authorization", fieldName, true) || StringsKt.equals("TE", fieldName, true) || StringsKt.equals("Trailers", fieldName, true) || StringsKt.equals("Transfer-Encoding", fieldName, true) || StringsKt.equals("Upgrade", fieldName, true)) ? false : true;
        }
    }

    @Override // unnamed.Interceptor3
    public Response intercept(Interceptor3.Chain chain) {
        Call call;
        Intrinsics.checkNotNullParameter(chain, "chain");
        call = chain.call();
        // The clock is read once, and the strategy factory receives this same instant.
        long now = System.currentTimeMillis();
        Request request = chain.request();
        CacheStrategy.Factory factory = new CacheStrategy.Factory(now, request, null);
        CacheStrategy cacheStrategy = factory.compute();
        Request networkRequest = cacheStrategy.networkRequest();
        Response cacheResponse2 = cacheStrategy.cacheResponse();
        // Any Call that is not a RealCall falls back to NONE, so later listener calls never need a
        // null check.
        RealCall realCall = call instanceof RealCall ? (RealCall) call : null;
        EventListener eventListener = realCall == null ? null : realCall.eventListener();
        EventListener realEventListener = eventListener == null ? EventListener.NONE : eventListener;
        if (networkRequest == null && cacheResponse2 == null) {
            // sentRequestAtMillis is -1 because no request was sent. The body is
            // Util.EMPTY_RESPONSE.
            Response response = new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(504).message("Unsatisfiable Request (only-if-cached)").body(Util.EMPTY_RESPONSE).sentRequestAtMillis(-1L).receivedResponseAtMillis(System.currentTimeMillis()).build();
            realEventListener.satisfactionFailure(call, response);
            return response;
        }
        if (networkRequest == null) {
            // Cannot fail here, because the first branch already returned when both were null.
            Intrinsics.checkNotNull(cacheResponse2);
            // The returned response carries its own bodiless copy as cacheResponse.
            Response response2 = cacheResponse2.newBuilder().cacheResponse(CacheHelper.stripBodyFromResponse(helper, cacheResponse2)).build();
            realEventListener.cacheHit(call, response2);
            return response2;
        }
        if (cacheResponse2 != null) {
            // Reported before the network call, so the listener sees the conditional hit even if
            // proceed throws.
            realEventListener.cacheConditionalHit(call, cacheResponse2);
        }
        Response networkResponse = chain.proceed(networkRequest);
        if (cacheResponse2 != null) {
            if (networkResponse != null && networkResponse.code() == 304) {
                // The cached response is returned with headers merged from the network response.
                Response.Builder response3 = cacheResponse2.newBuilder();
                // Send and receive times come from the 304 exchange, while the body and status
                // stay from the cached response.
                Response mergedResponse = response3.headers(CacheHelper.combineHeaders(helper, cacheResponse2.headers(), networkResponse.headers())).sentRequestAtMillis(networkResponse.sentRequestAtMillis()).receivedResponseAtMillis(networkResponse.receivedResponseAtMillis()).cacheResponse(CacheHelper.stripBodyFromResponse(helper, cacheResponse2)).networkResponse(CacheHelper.stripBodyFromResponse(helper, networkResponse)).build();
                ResponseBody responseBody = networkResponse.body();
                Intrinsics.checkNotNull(responseBody);
                // The 304 body is closed because the merged response uses the cached body instead.
                // If the body is null, checkNotNull throws first.
                responseBody.close();
                realEventListener.cacheHit(call, mergedResponse);
                return mergedResponse;
            }
            ResponseBody responseBody2 = cacheResponse2.body();
            if (responseBody2 != null) {
                // Any reply other than 304 supersedes the cached response, so its body is closed
                // and not returned.
                Util.closeQuietly(responseBody2);
            }
        }
        Intrinsics.checkNotNull(networkResponse);
        // cacheResponse2 may be null on this path, and stripBody then returns null, leaving
        // cacheResponse unset.
        return networkResponse.newBuilder().cacheResponse(CacheHelper.stripBodyFromResponse(helper, cacheResponse2)).networkResponse(CacheHelper.stripBodyFromResponse(helper, networkResponse)).build();
    }
}
