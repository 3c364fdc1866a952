/*
 * Carries one development guide card together with length and weight ranges and an extra note,
 * created from a Card and a fallback disclaimer or restored from a Parcel. The Card constructor
 * sets every range and count to zero and notes to empty, and leaves extraNote null. The min/max
 * setters and setExtraNote are the methods shown for giving those values others. writeToParcel and
 * the Parcel constructor share one order of twenty fields, mixing strings, doubles and ints, and
 * the two must match entry for entry.
 */
package com.hp.babyplus.baby20.more.guides;

import android.os.Parcel;
import android.os.Parcelable;

import com.hp.babyplus.model.Card;

import java.util.HashMap;

import unnamed.LinkedContent;

public class GuideDevelopmentItems implements Parcelable {


    public String title;
    public String bodyText;
    public String imageUrl;
    /**
     * notes, the three counts and sortOrder have no setters or getters; outside a Parcel round
     * trip they hold the empty or zero values the Card constructor assigns.
     */
    public String notes;
    public double minLength;
    public double maxLength;
    public double minWeight;
    public double maxWeight;
    public int startCount;
    public int endCount;
    public int stepCount;
    public int sortOrder;
    public String disclaimer;
    public String topicName;
    public String localisedTopicName;
    public String cardType;
    public double revision;
    public String cardId;
    /**
     * The Card constructor does not set extraNote, so it stays null until setExtraNote is called
     * or a Parcel supplies it.
     */
    public String extraNote;
    public int sequenceNumber;

    public GuideDevelopmentItems(Card card, String disclaimer) {
        this.title = card.getTitle();
        this.bodyText = card.getBodyText();
        this.imageUrl = card.getImageURL();
        this.notes = "";
        this.minLength = 0.0d;
        this.maxLength = 0.0d;
        this.minWeight = 0.0d;
        this.maxWeight = 0.0d;
        this.startCount = 0;
        this.endCount = 0;
        this.stepCount = 0;
        this.sortOrder = 0;
        // The card's linked legaldisclaimer body, when present, replaces the passed-in disclaimer.
        this.disclaimer = resolveDisclaimer(card, disclaimer);
        this.cardType = card.getCardType();
        this.topicName = card.getTopicName();
        this.localisedTopicName = card.getLocalisedTopicName();
        this.cardId = card.getCardId();
        this.revision = card.getRevision();
        this.sequenceNumber = card.getSequenceNumber();
    }

    /**
     * Reads the twenty fields in the exact order and types that writeToParcel writes them. Reading
     * a double where an int was written would misalign every field after it.
     */
    public GuideDevelopmentItems(Parcel parcel) {
        this.title = parcel.readString();
        this.bodyText = parcel.readString();
        this.imageUrl = parcel.readString();
        this.notes = parcel.readString();
        this.minLength = parcel.readDouble();
        this.maxLength = parcel.readDouble();
        this.minWeight = parcel.readDouble();
        this.maxWeight = parcel.readDouble();
        this.startCount = parcel.readInt();
        this.endCount = parcel.readInt();
        this.stepCount = parcel.readInt();
        this.sortOrder = parcel.readInt();
        this.disclaimer = parcel.readString();
        this.topicName = parcel.readString();
        this.localisedTopicName = parcel.readString();
        this.cardType = parcel.readString();
        this.revision = parcel.readDouble();
        this.cardId = parcel.readString();
        this.extraNote = parcel.readString();
        this.sequenceNumber = parcel.readInt();
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getBodyText() {
        return this.bodyText;
    }

    public String getDisclaimer() {
        return this.disclaimer;
    }

    public String getTitle() {
        return this.title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getCardId() {
        return this.cardId;
    }

    public double getMaxLength() {
        return this.maxLength;
    }

    public double getMinLength() {
        return this.minLength;
    }

    public String getLocalisedTopicName() {
        return this.localisedTopicName;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public String getExtraNote() {
        return this.extraNote;
    }

    public String getTopicName() {
        return topicName;
    }

    public double getRevision() {
        return this.revision;
    }

    public double getMaxWeight() {
        return this.maxWeight;
    }

    public double getMinWeight() {
        return this.minWeight;
    }

    public void setCardId(String str) {
        this.cardId = str;
    }

    public void setMaxLength(double d) {
        this.maxLength = d;
    }

    public void setMinLength(double d) {
        this.minLength = d;
    }

    public void setExtraNote(String str) {
        this.extraNote = str;
    }

    public void setMaxWeight(double d) {
        this.maxWeight = d;
    }

    public void setMinWeight(double d) {
        this.minWeight = d;
    }

    /**
     * Same lookup as in Article: returns the body text of the legaldisclaimer linked content if
     * the card has that entry, else str, which may be null.
     */
    public final String resolveDisclaimer(Card card, String str) {
        HashMap<String, LinkedContent> linkedContentList = card.getLinkedContentList();
        if (linkedContentList == null || linkedContentList.get("legaldisclaimer") == null) {
            return str;
        }
        return linkedContentList.get("legaldisclaimer").getBodyText();
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Wire order is four strings, four doubles and four ints, then the disclaimer and card
        // metadata; the Parcel constructor depends on exactly this sequence.
        parcel.writeString(this.title);
        parcel.writeString(this.bodyText);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.notes);
        parcel.writeDouble(this.minLength);
        parcel.writeDouble(this.maxLength);
        parcel.writeDouble(this.minWeight);
        parcel.writeDouble(this.maxWeight);
        parcel.writeInt(this.startCount);
        parcel.writeInt(this.endCount);
        parcel.writeInt(this.stepCount);
        parcel.writeInt(this.sortOrder);
        parcel.writeString(this.disclaimer);
        parcel.writeString(this.topicName);
        parcel.writeString(this.localisedTopicName);
        parcel.writeString(this.cardType);
        parcel.writeDouble(this.revision);
        parcel.writeString(this.cardId);
        parcel.writeString(this.extraNote);
        parcel.writeInt(this.sequenceNumber);
    }

    /**
     * Android's entry point for rebuilding instances, and arrays of them, from a Parcel.
     */
    public static final Creator<GuideDevelopmentItems> CREATOR = new Creator<GuideDevelopmentItems>() {
        @Override
        public GuideDevelopmentItems createFromParcel(Parcel parcel) {
            return new GuideDevelopmentItems(parcel);
        }

        @Override
        public GuideDevelopmentItems[] newArray(int i) {
            return new GuideDevelopmentItems[i];
        }
    };
}
