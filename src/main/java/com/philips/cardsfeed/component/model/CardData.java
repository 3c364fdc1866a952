/*
 * Gson model of one card entry with an id, a placement id and an index, which default to empty
 * strings and -1. Equality compares all three fields, while hashCode uses only id and placement
 * id. Entries that differ only by index are therefore unequal but share a hash code.
 */
package com.philips.cardsfeed.component.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds details about a card within a card sequence
 */
@Keep
public final class CardData {
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("PlacementID")
    @Expose
    private String placementId;
    @SerializedName("Index")
    @Expose
    private int index;

    public CardData() {
        this.id = "";
        this.placementId = "";
        // Stays -1 when the JSON has no Index key.
        this.index = -1;
    }

    public final String getId() {
        return this.id;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Accepts null, unlike setId; equals and hashCode both tolerate a null placement id.
     */
    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public boolean equals(Object other) {
        CardData otherCardData = other instanceof CardData ? (CardData)other : null;
        if (otherCardData != null && Intrinsics.areEqual(this.id, ((CardData)other).id) && Intrinsics.areEqual(this.placementId, ((CardData)other).placementId) && this.index == ((CardData)other).index) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, id "a" hashes to 97, so with a null placement id the result is 97 × 31 + 0
        // = 3007.
        int hcode = this.id.hashCode() * 31;
        String placementId = this.placementId;
        int placementHash = placementId != null ? placementId.hashCode() : 0;
        return hcode + placementHash;
    }
}
