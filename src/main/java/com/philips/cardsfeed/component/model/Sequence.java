/*
 * Holds one card entry mapped by Gson from the JSON keys CardName, Occurrence and CardData. The
 * constructors and setters reject a null name or occurrence, while card data may be null. equals
 * and hashCode both cover all three fields, so two entries with the same name, occurrence and card
 * data count as equal.
 */
package com.philips.cardsfeed.component.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type Sequence.
 */
@Keep
public final class Sequence {
    // region Fields.
    @SerializedName("CardName")
    @Expose
    private String cardName;
    @SerializedName("Occurrence")
    @Expose
    private String occurrence;
    @SerializedName("CardData")
    @Expose
    private CardData cardData;
    // endregion

    /**
     * Initialize Sequence data class.
     */
    public Sequence() {
        // Mask 7 sets bits 1, 2 and 4, so the mask constructor swaps out every argument: name and
        // occurrence become empty strings and card data becomes null.
        this(null, null, null, 7, null);
    }

    /**
     * Initialize Sequence data class with required fields.
     */
    public Sequence(String cardName, String occurrence, CardData cardData) {
        // Both checks throw before any field is assigned, so a half-built instance with a null
        // name or occurrence is never created here.
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(occurrence, "occurrence");
        this.cardName = cardName;
        this.occurrence = occurrence;
        this.cardData = cardData;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public Sequence(String cardName, String occurrence, CardData cardData, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers the name, bit 2 the occurrence and bit 4 the card data. For example, mask 5
        // (1 + 4) keeps the given occurrence, sets the name to "" and sets card data to null.
        this((mask & 1) != 0 ? "" : cardName, (mask & 2) != 0 ? "" : occurrence, (mask & 4) != 0 ? null : cardData);
    }

    @Override
    public boolean equals(Object obj) {
        Sequence sequence = obj instanceof Sequence ? (Sequence) obj : null;
        // Intrinsics.areEqual treats two nulls as equal, so entries whose card data is null on
        // both sides still compare equal.
        return (sequence != null) && Intrinsics.areEqual(this.cardName, sequence.cardName) && Intrinsics.areEqual(this.occurrence, sequence.occurrence) && Intrinsics.areEqual(this.cardData, sequence.cardData);
    }

    public final CardData getCardData() {
        return this.cardData;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getOccurrence() {
        return this.occurrence;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, so it calls hashCode on the name and occurrence
        // without null checks. A null card data adds 0, giving (name*31 + occurrence)*31.
        int hashCode = ((this.cardName.hashCode() * 31) + this.occurrence.hashCode()) * 31;
        CardData cardData = this.cardData;
        return hashCode + (cardData == null ? 0 : cardData.hashCode());
    }

    public final void setCardData(CardData cardData) {
        this.cardData = cardData;
    }

    public final void setCardName(String cardName) {
        // The "<set-?>" label is the parameter name reported when a null is passed.
        Intrinsics.checkNotNullParameter(cardName, "<set-?>");
        this.cardName = cardName;
    }

    public final void setOccurrence(String occurrence) {
        Intrinsics.checkNotNullParameter(occurrence, "<set-?>");
        this.occurrence = occurrence;
    }
}
