/*
 * Holds one guide article's text, media links and ordering data, built either from a Card plus a
 * fallback disclaimer or by reading back a Parcel. writeToParcel and the Parcel constructor form a
 * pair that must handle the same seventeen fields in the same order and with the same types, and
 * CREATOR routes Android's unparcelling to that constructor. The Card constructor leaves subtitle,
 * subheading, summary and guideType null; of these, only subtitle, subheading and guideType have
 * setters.
 */
package com.hp.babyplus.baby20.more.guides;

import android.os.Parcel;
import android.os.Parcelable;

import com.hp.babyplus.model.Card;

import java.util.HashMap;

import unnamed.LinkedContent;

public class Article implements Parcelable {

    public String subtitle;
    public String summary;
    public String bodyText = "";
    public String imageUrl;
    public GuideType guideType;
    public String disclaimer;
    public int sequenceNumber;
    public int displayOrder;
    public double revision;
    public String cardId;
    public String cardType;
    public String subheading;
    public String topicName;
    public String localisedTopicName;
    public String title;
    public String preview;
    public String videoUrl;

    /**
     * Fields are read in exactly the order writeToParcel writes them, so moving or adding a field
     * on one side only shifts every later read onto the wrong value.
     */
    public Article(Parcel parcel) {
        this.subtitle = parcel.readString();
        this.title = parcel.readString();
        this.imageUrl = parcel.readString();
        // guideType travels through Parcel's generic value encoding, is resolved with this class's
        // loader, and comes back null if it was never set.
        this.guideType = (GuideType) parcel.readValue(this.getClass().getClassLoader());
        this.summary = parcel.readString();
        this.disclaimer = parcel.readString();
        this.sequenceNumber = parcel.readInt();
        this.displayOrder = parcel.readInt();
        this.revision = parcel.readDouble();
        this.cardId = parcel.readString();
        this.subheading = parcel.readString();
        this.topicName = parcel.readString();
        this.localisedTopicName = parcel.readString();
        this.cardType = parcel.readString();
        this.bodyText = parcel.readString();
        this.preview = parcel.readString();
        this.videoUrl = parcel.readString();
    }

    public Article() {
    }

    /**
     * Copies card fields directly, and displayOrder starts equal to the card's sequence number
     * because the card supplies no separate order.
     */
    public Article(Card card, String disclaimer) {
        this.topicName = card.getTopicName();
        this.localisedTopicName = card.getLocalisedTopicName();
        this.cardType = card.getCardType();
        this.title = card.getTitle();
        this.imageUrl = card.getImageURL();
        this.sequenceNumber = card.getSequenceNumber();
        this.displayOrder = card.getSequenceNumber();
        this.revision = card.getRevision();
        this.cardId = card.getCardId();
        this.bodyText = card.getBodyText();
        // A card's own linked legal disclaimer takes precedence over the disclaimer passed in.
        this.disclaimer = resolveDisclaimer(card, disclaimer);
        this.preview = card.getPreview();
        // A video article's video is the card's media.
        this.videoUrl = card.getMediaUrl();
    }

    public String getCardId() {
        return this.cardId;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getBodyText() {
        return this.bodyText;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public String getDisclaimer() {
        return this.disclaimer;
    }

    public GuideType getGuideType() {
        return this.guideType;
    }

    public String getSubtitle() {
        return this.subtitle;
    }


    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopicName() {
        return topicName;
    }

    public double getRevision() {
        return this.revision;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getSubheading() {
        return this.subheading;
    }

    public void setGuideType(GuideType guideType) {
        this.guideType = guideType;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setSubheading(String str) {
        this.subheading = str;
    }

    /**
     * Returns the body text of the card's linked content under the key legaldisclaimer when both
     * the map and that entry exist; otherwise returns str unchanged, which may itself be null. For
     * example, a card with no linked content map gives back str.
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
        // This order is the wire format read by the Parcel constructor, so keep both in step
        // whenever a field changes.
        parcel.writeString(this.subtitle);
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
        parcel.writeValue(this.guideType);
        parcel.writeString(this.summary);
        parcel.writeString(this.disclaimer);
        parcel.writeInt(this.sequenceNumber);
        parcel.writeInt(this.displayOrder);
        parcel.writeDouble(this.revision);
        parcel.writeString(this.cardId);
        parcel.writeString(this.subheading);
        parcel.writeString(this.topicName);
        parcel.writeString(this.localisedTopicName);
        parcel.writeString(this.cardType);
        parcel.writeString(this.bodyText);
        parcel.writeString(this.preview);
        parcel.writeString(this.videoUrl);
    }

    /**
     * Lets Android recreate single Articles and arrays of them from a Parcel, for example when one
     * is passed inside an Intent or Bundle.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel parcel) {
            return new Article(parcel);
        }

        @Override
        public Article[] newArray(int i) {
            return new Article[i];
        }
    };
}
