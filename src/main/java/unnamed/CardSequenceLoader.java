/*
 * Turns the stored card sequence json into the feed list for the host and records which json was
 * used. loadSequence parses the primary json into the static cachedSequence. It switches to the
 * fallback json on any parse error or empty feed, then calls persistSequence. persistSequence
 * reads cachedSequence rather than its json argument, so cachedSequence must be set before
 * persistSequence runs.
 */
package unnamed;

import com.google.gson.Gson;
import com.philips.cardsfeed.component.model.CardSequence;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the card sequence from the primary json, falling back to the secondary json when the primary one is null or empty.
 */
public final class CardSequenceLoader {
    /**
     * Last parsed sequence, shared by all callers; it is null when the json in use parses to null.
     */
    public static CardSequence cachedSequence;
    public static final CardSequenceLoader INSTANCE = new CardSequenceLoader();

    /**
     * When the hash of the sequence json differs from the stored one, clears the tracked sequences and impressions
     * and hands the new hash and sequence to the dependency.
     */
    public void persistSequence(String sequenceJson, CardsHost cardsHost) {
        String updatedHash = sha256(sequenceJson);
        // A changed hash means a new sequence, so impression tracking and the card cache from the
        // old one are dropped before saving; an equal hash leaves everything as is.
        if (!Intrinsics.areEqual(updatedHash, cardsHost.getHash())) {
            CardSequenceTracker.INSTANCE.clear();
            CardCache.INSTANCE.clear();
            cardsHost.saveSequence(updatedHash, cachedSequence);
        }
    }

    /**
     * Returns the feed in reverse order through a reversed view from asReversed, e.g. parsed cards
     * [A, B, C] come back as [C, B, A]; returns null when the final sequence or its feed is null.
     */
    public List loadSequence(CardsHost cardsHost) {
        Intrinsics.checkNotNullParameter(cardsHost, "iCardsFeedDependency");
        SequenceSnapshot sequenceSnapshot = CardSequenceSource.INSTANCE.readSnapshot(cardsHost);
        String jsonValue = sequenceSnapshot.getPrimary();
        try {
            CardSequenceLoader.cachedSequence = new Gson().fromJson(jsonValue, CardSequence.class);
            List<CardSequence.CardsFeed> list = null;
            CardSequence cardSequence = CardSequenceLoader.cachedSequence;
            if (cardSequence != null) {
                list = cardSequence.getCardsFeed();
            }
            // An empty feed counts as a failure, so it reaches the catch block the same way a Gson
            // parse error does.
            if (list == null || list.isEmpty()) {
                throw new Exception("The deserialized object using primary com.philips.cardsfeed.component.model.CardsFeedJson is either null or empty.");
            }
        } catch (Exception e) {
            // The fallback json is parsed outside any try, so an error here goes to the caller,
            // while the primary failure is only reported to the logger.
            jsonValue = sequenceSnapshot.getFallback();
            cardsHost.getLogger().report(e);
            CardSequenceLoader.cachedSequence = new Gson().fromJson(jsonValue, CardSequence.class);
        }
        // Hashes whichever json ended up in use, so switching between primary and fallback also
        // counts as a change.
        INSTANCE.persistSequence(jsonValue, cardsHost);
        CardSequence cardSequence = CardSequenceLoader.cachedSequence;
        List list = null;
        if (cardSequence != null) {
            List<CardSequence.CardsFeed> list2 = cardSequence.getCardsFeed();
            if (list2 != null) {
                list = CollectionsKt.asReversed(list2);
            }
        }
        return list;
    }

    public CardSequence getCachedSequence() {
        return cachedSequence;
    }

    public String sha256(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Intrinsics.checkNotNullExpressionValue(messageDigest, "getInstance(HASHING_METHOD)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] byteOfTextToHash = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(byteOfTextToHash, "this as java.lang.String).getBytes(charset)");
            messageDigest.update(byteOfTextToHash);
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "messageDigest.digest()");
            // The raw digest bytes are decoded as UTF-8 text, and this string is what is compared
            // with the host hash and passed to saveSequence.
            return new String(digest, charset);
        } catch (Throwable throwable) {
            // Any failure is rethrown unchanged instead of being wrapped, for example when the
            // SHA-256 algorithm is unavailable.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave a method that declares nothing;
        // the RuntimeException return type only lets callers write throw and is never returned.
        throw (T) thrown;
    }
}
