package com.hp.babyplus.model;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.HasImageUrl;
import unnamed.HasMedia;
import unnamed.Intrinsics;
import unnamed.LinkedContent;
import unnamed.TitleDescriptionModel;

/**
 * Content card contract combining title/body, image and media accessors with card metadata.
 * CardHelper supplies shared bodies for print and update.
 */
public interface Card extends TitleDescriptionModel, HasImageUrl, HasMedia {
    String getArticleReadTime();

    ArrayList<String> getTagsAsList();

    String getCardId();

    String getCardType();

    String getPersonalisation();

    int getSequenceNumber();

    void setCardType(String value);

    void setArticleReadTime(String value);

    HashMap<String, LinkedContent> getLinkedContentList();

    void setTagsAsList(ArrayList<String> tags);

    String print();

    void update(CardModel cardModel);

    String getTopicName();

    void setTopicName(String value);

    String getPreview();

    void setPreview(String preview);

    void setId(String id);

    String getId();

    void setCardId(String value);

    double getRevision();

    void setRevision(double value);

    void setLocalisedTopicName(String localisedTopicName);

    void setLinkedContentList(HashMap<String, LinkedContent> linkedContentList);

    void setSequenceNumber(int sequenceNumber);

    String getLocalisedTopicName();

    void setPersonalisation(String personalisation);

    @Override
    String getBodyText();

    @Override
    void setBodyText(String bodyText);

    @Override
    String getTitle();

    @Override
    void setTitle(String title);

    @Override
    String getImageURL();

    @Override
    void setImageURL(String imageURL);

    @Override
    String getMediaType();

    @Override
    void setMediaType(String mediaType);

    @Override
    String getMediaUrl();

    @Override
    void setMediaUrl(String mediaUrl);

    abstract class CardHelper {
        public static String print(Card card){
            // Sequence number then title, e.g. 3 and "Sleep tips" give "3 Sleep tips". A null
            // title prints as "null".
            return card.getSequenceNumber() + " " + card.getTitle();
        }

        /**
         * Only linked content, body text, title and image URL are taken from the model. Card id,
         * type, tags, revision, topic, preview, media, personalisation and sequence number keep
         * their current values.
         */
        public static void update(Card card, CardModel cardModel) {
            Intrinsics.checkNotNullParameter(cardModel, "cardModel");
            card.setLinkedContentList(cardModel.getLinkedContentList());
            card.setBodyText(cardModel.getBodyText());
            card.setTitle(cardModel.getTitle());
            card.setImageURL(cardModel.getImageURL());
        }
    }
}
