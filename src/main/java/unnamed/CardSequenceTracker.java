/*
 * Keeps one shared, insertion-ordered map from each Sequence to its SequenceMetadata, where the
 * value SequenceMarker.getImpressed() marks an impressed sequence. recordSequence adds sequences
 * with their list index. findSequencesInRange picks the not yet impressed ones whose index falls
 * in a range. markImpressed and markSequence overwrite entries with the impressed marker. A marked
 * sequence is not recorded again until clear empties the whole map.
 */
package unnamed;

import com.philips.cardsfeed.component.Occurrence;
import com.philips.cardsfeed.component.model.CardData;
import com.philips.cardsfeed.component.model.Sequence;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks displayed and impressed cards sequences
 */
public final class CardSequenceTracker {
    public static final CardSequenceTracker INSTANCE = new CardSequenceTracker();
    /**
     * Raw map from Sequence to SequenceMetadata whose insertion order is the order in which
     * findSequencesInRange returns results.
     */
    public static final LinkedHashMap cardListIndexesMap = new LinkedHashMap();

    /**
     * Does nothing for an impressed sequence; otherwise it keeps metadata already stored for the
     * key and uses the given one only for a new key, so the first recorded index wins.
     */
    public void recordSequence(Sequence sequenceElement, SequenceMetadata sequenceMetadata) {
        Intrinsics.checkNotNullParameter(sequenceElement, "sequenceElement");
        Intrinsics.checkNotNullParameter(sequenceMetadata, "sequenceMetadata");
        if (!isMarked(sequenceElement)) {
            SequenceMetadata metadata = (SequenceMetadata)cardListIndexesMap.get(sequenceElement);
            if (metadata == null) {
                metadata = sequenceMetadata;
            }
            cardListIndexesMap.put(sequenceElement, metadata);
        }
    }

    public void clear() {
        cardListIndexesMap.clear();
    }

    /**
     * Returns keys whose stored index lies in the range, skipping impressed ones and null indexes;
     * e.g. for range 0..2 with entries at index 1 and 5, only the index 1 entry comes back.
     */
    public List findSequencesInRange(kotlin.ranges.IntRange sequenceRange) {
        Intrinsics.checkNotNullParameter(sequenceRange, "sequenceRange");
        Set set = cardListIndexesMap.keySet();
        Intrinsics.checkNotNullExpressionValue(set, "cardListIndexesMap.keys");
        Iterable iterable = (Iterable)set;
        ArrayList list = new ArrayList();
        for (Object object : iterable) {
            Object keyValue = object;
            Sequence sequence = (Sequence)keyValue;
            Integer integer = null;
            SequenceMetadata metadata = (SequenceMetadata)cardListIndexesMap.get(sequence);
            if (metadata != null) {
                integer = metadata.getIndex();
            }
            if (integer != null && sequenceRange.contains(integer) && !Intrinsics.areEqual(cardListIndexesMap.get(sequence), SequenceMarker.getImpressed())) {
                list.add(object);
            }
        }
        return list;
    }

    /**
     * The stored value is returned as is, so for an impressed sequence this is the impressed
     * marker rather than the default.
     */
    public SequenceMetadata getOrDefault(Sequence sequenceElement, SequenceMetadata sequenceMetadata) {
        Intrinsics.checkNotNullParameter(sequenceElement, "sequenceElement");
        Intrinsics.checkNotNullParameter(sequenceMetadata, "default");
        SequenceMetadata metadata = (SequenceMetadata)cardListIndexesMap.get(sequenceElement);
        return metadata == null ? sequenceMetadata : metadata;
    }

    public boolean isMarked(Sequence sequenceElement) {
        Intrinsics.checkNotNullParameter(sequenceElement, "sequenceElement");
        // Compares by equals with the impressed marker, so a key not in the map gives false.
        return Intrinsics.areEqual(cardListIndexesMap.get(sequenceElement), SequenceMarker.getImpressed());
    }

    /**
     * Marks the sequence for this card and placement. When the StringsKt.startsWith check on the card id and the
     * key built from the card name passes, it also marks one with no card id, keeping only the
     * placement id unless StringsKt.isBlank holds for it.
     */
    public void markImpressed(CardPlacement cardImpressionData) {
        Occurrence occurrence;
        Intrinsics.checkNotNullParameter(cardImpressionData, "cardImpressionData");
        // This sequence carries both the card id and the placement id under the
        // LatestTillImpressed occurrence, which the second sequence below reuses.
        Sequence sequence = new Sequence(cardImpressionData.getCardName(), (occurrence = Occurrence.LatestTillImpressed).getKey(), SequenceUtils.fillCardData(new CardData(), cardImpressionData.getCardId(), cardImpressionData.getPlacementId()));
        INSTANCE.markSequence(sequence);
        if (StringsKt.startsWith(cardImpressionData.getCardId(), CardKeyBuilder.INSTANCE.makeKey(cardImpressionData.getCardName()), false)) {
            CardData cardData = null;
            // A blank placement id leaves cardData null instead of filling one with empty ids.
            if (!StringsKt.isBlank(cardImpressionData.getPlacementId())) {
                cardData = SequenceUtils.fillCardData(new CardData(), "", cardImpressionData.getPlacementId());
            }
            Sequence lastSequence = new Sequence(cardImpressionData.getCardName(), occurrence.getKey(), cardData);
            INSTANCE.markSequence(lastSequence);
        }
    }

    public void markSequence(Sequence sequence) {
        // Overwrites any recorded index for this key with the impressed marker.
        cardListIndexesMap.put(sequence, SequenceMarker.getImpressed());
        Set set = cardListIndexesMap.keySet();
        Intrinsics.checkNotNullExpressionValue(set, "cardListIndexesMap.keys");
        // Sequences without a card id for the same card name and occurrence are marked as well
        for (Sequence existing : (Set<Sequence>) set) {
            CardData cardData = existing.getCardData();
            String id = null;
            if (cardData != null) {
                id = cardData.getId();
            }
            // Skips entries with a non-blank card id or a different card name or occurrence, so
            // entries with null card data, a null id or a blank id get marked. The sequence just
            // put can match too, which only puts the same marker again.
            if (id != null && !StringsKt.isBlank(id) || !Intrinsics.areEqual(existing.getCardName(), sequence.getCardName()) || !Intrinsics.areEqual(existing.getOccurrence(), sequence.getOccurrence())) {
                continue;
            }
            Map map = cardListIndexesMap;
            Intrinsics.checkNotNullExpressionValue(existing, "sequence");
            map.put(existing, SequenceMarker.getImpressed());
        }
    }
}
