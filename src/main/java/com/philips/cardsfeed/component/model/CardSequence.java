/*
 * Gson model of a feed's card ordering. It holds a list of CardsFeed entries, each pairing a
 * start–end sequence-number range with a list of lists of Sequence items. Feed file, format
 * version and feed id are final and start as "", "1" and "". They carry @SerializedName but no
 * @Expose, so whether Gson fills them depends on how its Gson instance is set up. The CardsFeed
 * getters throw Kotlin's uninitialized-property exception instead of returning null.
 */
package com.philips.cardsfeed.component.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides sequence in which the cards should be loaded.
 */
@Keep
public final class CardSequence {
    /**
     * Null until Gson fills it or setCardsFeed runs; no default list is created.
     */
    @SerializedName("CardsFeed")
    @Expose
    private List<CardsFeed> cardsFeed;
    @SerializedName("FeedFile")
    private final String feedFile;
    @SerializedName("FormatVersion")
    private final String formatVersion;
    @SerializedName("FeedID")
    private final String feedId;

    public CardSequence() {
        this.feedFile = "";
        this.formatVersion = "1";
        this.feedId = "";
    }

    public final List<CardsFeed> getCardsFeed() {
        return this.cardsFeed;
    }

    public final String getFeedFile() {
        return this.feedFile;
    }

    public final String getFeedId() {
        return this.feedId;
    }

    public final String getFormatVersion() {
        return this.formatVersion;
    }

    public final void setCardsFeed(List<CardsFeed> cardsFeed) {
        this.cardsFeed = cardsFeed;
    }

    @Keep
    public final class CardsFeed {
        @SerializedName("SequenceNumberRange")
        @Expose
        public SequenceNumberRange sequenceNumberRange;
        @SerializedName("Sequence")
        @Expose
        public List<? extends List<Sequence>> sequence;

        /**
         * A null field here means neither the JSON nor the setter supplied a value, and the
         * failure surfaces at this call rather than at parse time.
         */
        public final List<List<Sequence>> getSequence() {
            List<? extends List<Sequence>> sequence = this.sequence;
            if (sequence != null) {
                return (List<List<Sequence>>) sequence;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sequence");
            return null;
        }

        public final SequenceNumberRange getSequenceNumberRange() {
            SequenceNumberRange sequenceNumberRange = this.sequenceNumberRange;
            if (sequenceNumberRange != null) {
                return sequenceNumberRange;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sequenceNumberRange");
            return null;
        }

        public final void setSequence(List<? extends List<Sequence>> sequence) {
            Intrinsics.checkNotNullParameter(sequence, "<set-?>");
            this.sequence = sequence;
        }

        public final void setSequenceNumberRange(SequenceNumberRange sequenceNumberRange) {
            Intrinsics.checkNotNullParameter(sequenceNumberRange, "<set-?>");
            this.sequenceNumberRange = sequenceNumberRange;
        }
    }

    @Keep
    public final class SequenceNumberRange {
        @SerializedName("End")
        @Expose
        private int end;
        @SerializedName("Start")
        @Expose
        private int start;

        public final int getEnd() {
            return this.end;
        }

        public final int getStart() {
            return this.start;
        }

        public final void setEnd(int end) {
            this.end = end;
        }

        public final void setStart(int start) {
            this.start = start;
        }
    }
}
