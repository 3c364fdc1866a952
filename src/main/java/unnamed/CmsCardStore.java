/*
 * Stores and reads CMS content in a CardDatabase: cards, media cards, paragraphs, card sequences
 * and topics. Model objects become ContentValues rows, and query results become models again. The
 * database field starts null and is set only by initDatabase; until then inserts and deletes are
 * skipped, counts return 0, boolean checks return false, and most cursor queries throw from their
 * not-null check. saveCards is the main write path: it sends each card to a delete or insert
 * method by its delete flag and media kind, and text cards also write their paragraphs and
 * card-to-paragraph links. Queries pass the caller's CMS locale together with the dependency's
 * personalisation and locale.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.hp.babyplus.injections.ICMSDependency;
import com.hp.babyplus.model.Card;
import com.hp.babyplus.model.CardModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class CmsCardStore {

    /**
     * Supplies the error callback that every catch logs to, the personalisation and locale passed
     * to queries, and the value store used by deleteMediaCard.
     */
    public final ICMSDependency dependency;
    public final SyncTimestampStore preferencesManager;
    public final CmsLocaleManager localeManager;
    /**
     * Null until initDatabase runs; each method copies it into a local and checks that local
     * before use.
     */
    public CardDatabase database;

    public CmsCardStore(ICMSDependency icmsDependency,
                        SyncTimestampStore cmsPreferencesManager,
                        CmsLocaleManager cmsLocaleManager) {
        Intrinsics.checkNotNullParameter(icmsDependency, "icmsDependency");
        Intrinsics.checkNotNullParameter(cmsPreferencesManager, "cmsPreferencesManager");
        Intrinsics.checkNotNullParameter(cmsLocaleManager, "cmsLocaleManager");
        this.dependency = icmsDependency;
        this.preferencesManager = cmsPreferencesManager;
        this.localeManager = cmsLocaleManager;
    }

    /**
     * Copies a CardRecord into a card-table row. Several columns are fed by getters with other
     * names: subtitle goes to articleReadTime, link URL to cardLocale, rating to createdAt,
     * flagged to deleteEntry, extra text to imageURL, label to linkedContentId and priority to
     * revision. Any change to the card table has to be matched here. Nothing is caught, so a
     * failure reaches the caller.
     */
    public final void insertCard(CardRecord cardModel) {
        ContentValues newCard = new ContentValues();
        newCard.put("id", cardModel.getId());
        newCard.put("articleReadTime", cardModel.getSubtitle());
        newCard.put("bodyText", cardModel.getBodyText());
        newCard.put("cardGlobalId", cardModel.getCardGlobalId());
        newCard.put("cardLocale", cardModel.getLinkUrl());
        // When the footer is null the personalisation key is left out of the row entirely, rather
        // than put with a null value.
        if (cardModel.getFooter() != null) {
            newCard.put("personalisation", cardModel.getFooter());
        }
        newCard.put("createdAt", cardModel.getRating());
        newCard.put("deleteEntry", cardModel.getFlagged());
        newCard.put("imageURL", cardModel.getExtraText());
        newCard.put("linkedContentId", cardModel.getLabel());
        newCard.put("linkedContentId", cardModel.getLabel());
        newCard.put("revision", cardModel.getPriority());
        newCard.put("title", cardModel.getTitle());
        newCard.put("preview", cardModel.getPreview());
        newCard.put("updatedAt", cardModel.getTimestamp());

        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            cardDatabase.insertCard(newCard);
        }
    }

    /**
     * Converts the model to a CardRecord and inserts it. A model with no global id is completed
     * from the stored record that findCardPair returns. If that lookup gives an empty id, the card
     * is dropped without logging. Any exception, including one from convertToCard, is logged
     * through the dependency's error callback and not rethrown, so saveCards moves on to the next
     * card.
     */
    public final void insertTextCard(CardModel cardModel) {
        try {
            CardRecord card = cardModel.convertToCard();
            CharSequence cardGlobalId = cardModel.getCardGlobalId();
            if (cardGlobalId != null && cardGlobalId.length() != 0) {
                insertCard(card);
                return;
            }

            // Fill in a missing global id from the stored record; skip the card if none exists
            Pair pair = this.findCardPair(card.getId());
            // findCardPair returns an empty pair both when there is no database and when no record
            // matches, so this one length check covers both cases.
            if (((CharSequence)pair.getFirst()).length() <= 0) {
                return;
            }

            card.setCardGlobalId((String)pair.getFirst());
            // The stored second value replaces the footer, and insertCard writes the footer as the
            // personalisation column.
            card.setFooter((String)pair.getSecond());
            this.insertCard(card);
        } catch (Exception error) {
            this.dependency.getErrorCallback().logError("Error while insertCard " + (Object)cardModel, error);
        }

    }

    /**
     * Writes a CardMetadata row through insertCardGlobal. The primary value goes to createdAt, the
     * sort order to revision, the count to sequenceNumber and the secondary value to updatedAt.
     * There is no try here, so a failure reaches the caller; saveCardMap catches it for each
     * entry.
     */
    public final void insertCardSequence(CardMetadata data) {
        ContentValues newCardSequence = new ContentValues();
        newCardSequence.put("id", data.getId());
        newCardSequence.put("cardType", data.getCardType());
        newCardSequence.put("createdAt", data.getPrimaryValue());
        newCardSequence.put("revision", data.getSortOrder());
        newCardSequence.put("createdAt", data.getPrimaryValue());
        newCardSequence.put("sequenceNumber", data.getCount());
        newCardSequence.put("updatedAt", data.getSecondaryValue());
        CardDatabase database = this.database;
        if (database != null) {
            database.insertCardGlobal(newCardSequence);
        }

    }

    /**
     * Links a card's card id to a paragraph's id. The link's index is never set here, so the seq
     * column gets whatever index the new GuideCardInfo already holds. Errors are logged and
     * swallowed.
     */
    public final void insertLinkedParagraph(CardModel cardModel,
                                            ParagraphModel paragraphModel) {
        try {
            GuideCardInfo linkedParagraph = new GuideCardInfo();
            linkedParagraph.setCardId(cardModel.getCardId());
            linkedParagraph.setParagraphId(paragraphModel.getId());
            this.insertParagraphLink(linkedParagraph);
        } catch (Exception error) {
            this.dependency.getErrorCallback().logError("Error while insertLinkedContent ", error);
        }
    }

    /**
     * Not wrapped in a try; its only caller in this class, insertLinkedParagraph, does the
     * catching.
     */
    public final void insertParagraphLink(GuideCardInfo paragraphLink) {
        ContentValues values = new ContentValues();

        values.put("cardId", paragraphLink.getCardId());
        values.put("paragraphId", paragraphLink.getParagraphId());
        values.put("seq", paragraphLink.getIndex());
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            cardDatabase.insertCardLinkedContent(values);
        }
    }

    /**
     * Media-card form of insertTextCard. A missing global id and personalisation are filled from
     * findMediaCardPair, and the card is dropped when that returns an empty id. Exceptions are
     * logged and not thrown.
     */
    public final void insertMediaCard(CardModel cardModel) {

        try {
            MediaCardRecord mediaCard = cardModel.convertToMediaCard();
            CharSequence cardGlobalId = cardModel.getCardGlobalId();
            if (cardGlobalId != null && cardGlobalId.length() != 0) {
                insertMediaCardRecord(mediaCard);
                return;
            }

            // Fill in a missing global id from the stored record; skip the card if none exists
            Pair pair = this.findMediaCardPair(mediaCard.getId());
            if (((CharSequence)pair.getFirst()).length() <= 0) {
                return;
            }

            mediaCard.setCardGlobalId((String)pair.getFirst());
            mediaCard.setPersonalisation((String)pair.getSecond());
            insertMediaCardRecord(mediaCard);
        } catch (Exception error) {
            this.dependency.getErrorCallback().logError("Error while insertCard " + (Object)cardModel, error);
        }

    }

    /**
     * Writes one paragraph row and catches its own errors. When saveCards writes a text card's
     * paragraphs, a failing paragraph is logged and the next one is still written.
     */
    public final void insertParagraph(ParagraphModel cardModel) {
        try {
            ContentValues newParagraph = new ContentValues();
            newParagraph.put("id", cardModel.getId());
            newParagraph.put("bodyText", cardModel.getBodyText());
            newParagraph.put("cardId", cardModel.getCardId());
            newParagraph.put("createdAt", cardModel.getCreatedAt());
            newParagraph.put("updatedAt", cardModel.getUpdatedAt());
            newParagraph.put("revision", cardModel.getRevision());
            newParagraph.put("key", cardModel.getKey());
            newParagraph.put("locale", cardModel.getLocale());
            newParagraph.put("title", cardModel.getTitle());
            CardDatabase cardDatabase = this.database;
            if (cardDatabase != null) {
                cardDatabase.insertParagraph(newParagraph);
            }
        } catch (Exception error) {
            this.dependency.getErrorCallback().logError("Error while insertParagraph ", error);
        }
    }

    /**
     * Same rule as insertCard for a null personalisation, which is left out of the row. This form
     * also writes the mediaUrl and mediaType columns and goes through insertMediaCard on the
     * database.
     */
    public final void insertMediaCardRecord(MediaCardRecord card) {
        ContentValues newCard = new ContentValues();
        newCard.put("id", card.getId());
        newCard.put("cardGlobalId", card.getCardGlobalId());
        newCard.put("cardLocale", card.getCardLocale());
        if (card.getPersonalisation() != null) {
            newCard.put("personalisation", card.getPersonalisation());
        }
        newCard.put("createdAt", card.getCreatedAt());
        newCard.put("deleteEntry", card.getDeleteEntry());
        newCard.put("imageURL", card.getImageUrl());
        newCard.put("mediaUrl", card.getMediaUrl());
        newCard.put("mediaType", card.getMediaType());
        newCard.put("revision", card.getRevision());
        newCard.put("title", card.getTitle());
        newCard.put("updatedAt", card.getUpdatedAt());
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            cardDatabase.insertMediaCard(newCard);
        }
    }

    /**
     * Writes one topic row. There is no catch, so a failure propagates to saveTopics, which does
     * not catch it either.
     */
    public final void insertTopic(Topic topic) {
        ContentValues newTopic = new ContentValues();

        newTopic.put("id", topic.getId());
        newTopic.put("deleteTopic", topic.getDeleteTopic());
        newTopic.put("seq", topic.getSeq());
        newTopic.put("topic", topic.getTopic());
        newTopic.put("section", topic.getSection());
        newTopic.put("topicIconURL", topic.getTopicIconUrl());
        newTopic.put("createdAt", topic.getCreatedAt());
        newTopic.put("topicLocalised", topic.getTopicLocalised());
        newTopic.put("revision", topic.getRevision());
        newTopic.put("updatedAt", topic.getUpdatedAt());
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            cardDatabase.insertTopic(newTopic);
        }

    }

    /**
     * Writes a link row from a card's global id to a topic id.
     */
    public final void insertCardTopic(TopicsCardRef topic) {
        ContentValues newTopic = new ContentValues();

        newTopic.put("cardGlobalId", topic.getCardGlobalId());
        newTopic.put("topicsId", topic.getTopicsId());
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            cardDatabase.insertTopicCardLink(newTopic);
        }

    }

    /**
     * Returns false when no database exists. Otherwise the answer comes from the database, queried
     * with the dependency's personalisation and locale plus the given CMS locale.
     */
    public final boolean hasCardOfType(final String cardType, final String cmsLocale) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(cmsLocale, "cmsLocale");
        CardDatabase cardDatabase = this.database;
        return cardDatabase != null ? cardDatabase
                .hasCardForType(cardType, this.dependency.getPersonalisation(), this.dependency.getLocale(), cmsLocale) : false;
    }

    /**
     * Works like hasCardOfType, and passes forceLoadDeleted through to the database unchanged.
     */
    public final boolean hasTopic(final String topic, final String cmsLocale,
                                  final boolean forceLoadDeleted) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(cmsLocale, "cmsLocale");
        CardDatabase cardDatabase = this.database;
        return cardDatabase != null ? cardDatabase.hasCardForTopic(topic, this.dependency.getPersonalisation(),
                this.dependency
                        .getLocale(), cmsLocale, forceLoadDeleted) : false;
    }

    /**
     * Handles each card in list order by two flags. Cards marked for deletion go to
     * deleteMediaCard or deleteCard; the rest go to insertMediaCard or insertTextCard. For
     * example, a text card with two paragraphs and no delete flag gives one card insert, then for
     * each paragraph a paragraph row followed by its link row.
     */
    public final void saveCards(List<CardModel> cardModelIdList) {
        Intrinsics.checkNotNullParameter(cardModelIdList, "cardModelIdList");

        Iterator iterator;
        try {
            iterator = cardModelIdList.iterator();
            while (iterator.hasNext()) {
                CardModel it = (CardModel) iterator.next();
                if (it.getDeleteEntry()) {
                    if (it.isMediaCard()) {
                        this.deleteMediaCard(it);
                    } else {
                        this.deleteCard(it);
                    }

                } else {
                    if (it.isMediaCard()) {
                        this.insertMediaCard(it);
                    } else {
                        this.insertTextCard(it);
                        List<ParagraphModel> textCardParagraph = it.getParagraphToSave();
                        for (ParagraphModel subIt : textCardParagraph) {
                            insertParagraph(subIt);
                            insertLinkedParagraph(it, subIt);
                        }
                    }
                }
            }
        } catch (Exception error) {
            // Each per-card method catches its own errors. This catch is reached only by failures
            // outside them, such as in getDeleteEntry, isMediaCard or iterating
            // getParagraphToSave, and it abandons the rest of the list.
            this.dependency.getErrorCallback().logError("Error while saveCards", error);
        }

    }

    /**
     * Only the map values are used. Each entry has its own try, so a failing entry, or a value
     * that is not CardMetadata, is logged and the rest are still saved.
     */
    public final void saveCardMap(HashMap cardIdList) {
        Intrinsics.checkNotNullParameter(cardIdList, "cardIdList");

        for (Object subIt : cardIdList.entrySet()) {
            Map.Entry entry = (Map.Entry) subIt;

            try {

                    this.insertCardSequence((CardMetadata) entry.getValue());
            } catch (Exception error) {
                this.dependency.getErrorCallback().logError("Error while saving card in local DB", error);
            }
        }

    }

    /**
     * For each item, writes the topic row first and then the link from the item's card global id
     * to its id. There is no catch, so an exception stops the loop; items already written stay
     * written.
     */
    public final void saveTopics(
            List<? extends ArticleTopicItem> topicsList) {
        Intrinsics.checkNotNullParameter(topicsList, "topicsList");

        for (ArticleTopicItem subIt : topicsList) {
            this.insertTopic(subIt.toTopic());
            this.insertCardTopic(new TopicsCardRef(subIt.getId(), subIt.getCardGlobalId()));
        }

    }

    /**
     * Calls clearAll on the preferences store first, and calls clearAll on the database only if
     * that returned true. The result is true only when both calls return true. It is false when
     * the preferences call fails or no database exists, and in those cases the database call is
     * never made.
     */
    public final Boolean isDatabaseReady() {
        boolean prefsReady = preferencesManager.clearAll();
        CardDatabase cardDatabase = this.database;
        boolean databaseReady = prefsReady && cardDatabase != null && cardDatabase.clearAll();
        return databaseReady;
    }

    public final void deleteCardEntry(CardRecord cardModel) {
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            cardDatabase.deleteCard(cardModel);
        }
    }

    /**
     * Deletes the card row first. For the label id, it deletes the linked-content rows for that id
     * and this card, then the paragraphs under that id. For the detail id it deletes only the
     * linked-content rows. A null label or null detail skips its step. Errors are logged and not
     * thrown.
     */
    public final void deleteCard(CardModel cardModel) {
        try {
            CardRecord card = cardModel.convertToCard();
            this.deleteCardEntry(card);
            String relatedId = card.getLabel();
            if (relatedId != null) {
                this.deleteCardRecord(relatedId, card.getId());
                this.deleteCardLinks(relatedId);
            }

            relatedId = card.getDetail();
            if (relatedId != null) {
                this.deleteCardRecord(relatedId, card.getId());
            }

        } catch (Exception error) {
            this.dependency.getErrorCallback().logError("Error while  deleteCard", error);
        }

    }

    public final void deleteCardRecord(String id, String entryId) {
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            cardDatabase.deleteCardLinkedContent(id, entryId);
        }

    }

    /**
     * Removes no row. It re-inserts the card through insertMediaCard, which includes that method's
     * global-id lookup, and then stores the media URL under the card id through the dependency's
     * saveValue.
     */
    public final void deleteMediaCard(CardModel cardModel) {
        try {
            this.insertMediaCard(cardModel);
            this.dependency.saveValue(cardModel.getCardId(), cardModel.getMediaUrl());
        } catch (Exception error) {
            this.dependency.getErrorCallback().logError("Error while  deleteCard", error);
        }

    }

    public final void deleteCardLinks(String id) {
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            cardDatabase.deleteParagraph(id);
        }

    }

    /**
     * Intrinsics.checkNotNull throws when there is no database or the database returns a null
     * cursor, so initDatabase has to run first. The caller owns the returned cursor and must close
     * it.
     */
    public final Cursor queryCards(String cardType, String cmsLocale) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(cmsLocale, "cmsLocale");
        CardDatabase cardDatabase = this.database;
        Cursor cardcursor = null;
        if (cardDatabase != null) {
            cardcursor = cardDatabase
                    .queryCardsByType(cardType, this.dependency.getPersonalisation(), this.dependency.getLocale(), cmsLocale);
        }
        Intrinsics.checkNotNull(cardcursor);
        return cardcursor;
    }

    /**
     * The Kotlin IntRange is inclusive at both ends and is copied by its first and last values.
     * For example, 1..5 becomes CardRange(1, 5).
     */
    public final Cursor queryCardsInRange(String cmsLocale, IntRange sequenceRange) {
        Intrinsics.checkNotNullParameter(cmsLocale, "cmsLocale");
        Intrinsics.checkNotNullParameter(sequenceRange, "sequenceRange");
        CardDatabase cardDatabase = this.database;
        Cursor cardcursor = null;
        if (cardDatabase != null) {
            cardcursor = cardDatabase
                    .queryCardsBySequenceRange(this.dependency.getPersonalisation(), this.dependency.getLocale(), cmsLocale, new CardRange(sequenceRange.getFirst(), sequenceRange.getLast()));
        }
        Intrinsics.checkNotNull(cardcursor);
        return cardcursor;
    }

    /**
     * The argument order differs from queryCards: queryTopicCardsByType takes the CMS locale
     * before the personalisation and the locale.
     */
    public final Cursor queryCardsOfType(String cardType, String cmsLocale) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(cmsLocale, "cmsLocale");
        CardDatabase cardDatabase = this.database;
        Cursor cardcursor = null;
        if (cardDatabase != null) {
            cardcursor = cardDatabase
                    .queryTopicCardsByType(cardType, cmsLocale, this.dependency.getPersonalisation(), this.dependency.getLocale());
        }
        Intrinsics.checkNotNull(cardcursor);
        return cardcursor;
    }

    /**
     * Delegates to the database's queryCardById. The store's own queryCardById below goes to
     * queryCardByGlobalId instead.
     */
    public final Cursor queryParagraphsForCard(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        CardDatabase cardDatabase = this.database;
        Cursor cardcursor = null;
        if (cardDatabase != null) {
            cardcursor = cardDatabase.queryCardById(cardId);
        }
        Intrinsics.checkNotNull(cardcursor);
        return cardcursor;
    }

    public final Cursor queryCardById(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        CardDatabase cardDatabase = this.database;
        Cursor cardcursor = null;
        if (cardDatabase != null) {
            cardcursor = cardDatabase.queryCardByGlobalId(cardId);
        }
        Intrinsics.checkNotNull(cardcursor);
        return cardcursor;
    }

    /**
     * Returns the stored pair for a card id: the first value is used as the global id and the
     * second as the personalisation. With no database or no match it returns a pair of empty
     * strings, and callers test the first value's length to spot that case.
     */
    public final Pair findCardPair(String id) {
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            Pair pair = cardDatabase.getCardIdentity(id);
            if (pair != null) {
                return pair;
            }
        }
        return new Pair("", "");
    }

    /**
     * Same contract as findCardPair, but the lookup is among media cards.
     */
    public final Pair findMediaCardPair(String id) {
        CardDatabase cardDatabase = this.database;
        if (cardDatabase != null) {
            Pair pair = cardDatabase.getMediaCardIdentity(id);
            if (pair != null) {
                return pair;
            }
        }
        return new Pair("", "");
    }

    /**
     * Unlike the other cursor queries, this one returns null instead of throwing when no database
     * exists, so callers must null-check the result.
     */
    public final Cursor queryTopicCards(String topicName, String cmsLocale,
                                        boolean forceLoadDeleted) {
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        Intrinsics.checkNotNullParameter(cmsLocale, "cmsLocale");
        CardDatabase cardDatabase = this.database;
        return cardDatabase != null ? cardDatabase
                .queryCardsByTopicName(topicName, this.dependency.getPersonalisation(), this.dependency.getLocale(), cmsLocale,
                        forceLoadDeleted) : null;
    }

    /**
     * Returns the database's countCards result, or 0 when there is no database.
     */
    public final int getTopicCount() {
        CardDatabase cardDatabase = this.database;
        return cardDatabase != null ? cardDatabase.countCards() : 0;
    }

    public final int countCardsOfType(String cardType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        CardDatabase cardDatabase = this.database;
        return cardDatabase != null ? cardDatabase.countCardsByType(cardType) : 0;
    }

    /**
     * Reads the first media-card row for the id into a new CardModel by column position: 0 is the
     * id, 1 the title, 2 the image URL and 3 the media URL. With no database or no matching row,
     * the empty CardModel is still returned. Null comes back only when an exception occurs, and
     * that includes a null column that fails checkNotNullExpressionValue.
     */
    public final Card loadCardModel(String cmsId) {
        Intrinsics.checkNotNullParameter(cmsId, "cmsId");
        Cursor cursor = null;
        CardModel cardModel = null;

        try {
            cardModel = new CardModel();
            CardDatabase cardDatabase = this.database;
            if (cardDatabase != null) {
                cursor = cardDatabase.queryMediaCardById(cmsId);
            }

            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(0);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                cardModel.setId(value);
                value = cursor.getString(1);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                cardModel.setTitle(value);
                value = cursor.getString(2);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                cardModel.setImageURL(value);
                value = cursor.getString(3);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                cardModel.setMediaUrl(value);
            }
        } catch (Exception error) {
            return null;
        } finally {
            // The finally block runs on every path, including the null return from the catch, so
            // the cursor is always closed here.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        }

        return cardModel;
    }

    /**
     * Returns the first topic row for the id as an ArticleTopicItem. It returns null when there is
     * no database, no row, or an error, and errors are logged. Columns are found by name, so a
     * missing column makes getColumnIndexOrThrow throw into the catch.
     */
    public final ArticleTopicItem loadTopic(String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        CardDatabase cardDatabase = this.database;
        Cursor cursor = cardDatabase != null ? cardDatabase.queryTopicById(topicId) : null;
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow("topic");
                int idTopicLocalised = cursor.getColumnIndexOrThrow("topicLocalised");
                int idID = cursor.getColumnIndexOrThrow("id");
                int idSequence = cursor.getColumnIndexOrThrow("seq");
                int idSection = cursor.getColumnIndexOrThrow("section");
                int idTopicIconURL = cursor.getColumnIndexOrThrow("topicIconURL");
                if (cursor.moveToNext()) {
                    String id = cursor.getString(idID);
                    Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                    String topic = cursor.getString(idColumn);
                    Intrinsics.checkNotNullExpressionValue(topic, "getString(...)");
                    String section = cursor.getString(idSection);
                    Intrinsics.checkNotNullExpressionValue(section, "getString(...)");
                    int seq = cursor.getInt(idSequence);
                    String localised = cursor.getString(idTopicLocalised);
                    Intrinsics.checkNotNullExpressionValue(localised, "getString(...)");
                    String iconURL = cursor.getString(idTopicIconURL);
                    Intrinsics.checkNotNullExpressionValue(iconURL, "getString(...)");
                    // Only the six stored columns are filled from the row. The other constructor
                    // arguments are the same fixed values that loadTopicsForSection uses.
                    ArticleTopicItem topics = new ArticleTopicItem(id, topic, section, seq,
                            localised, iconURL,0, 0.0, 0.0, 0, "", 960, null);
                    return topics;
                }
            } catch (Throwable error) {
                this.dependency.getErrorCallback().logError("Error while  getAllCards", error);
            } finally {
                // The finally block closes the cursor on every path. The close after it checks
                // isClosed so the cursor is not closed a second time.
                if (!cursor.isClosed()) {
                    cursor.close();
                }

            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return (ArticleTopicItem) null;
    }

    /**
     * Collects every topic row of the section, in cursor order. It returns an empty list when
     * there is no database. On any error it logs the error and returns the topics read before the
     * failure.
     */
    public final List<ArticleTopicItem> loadTopicsForSection(String topicSection) {
        Intrinsics.checkNotNullParameter(topicSection, "topicSection");
        ArrayList topicList = new ArrayList();
        Cursor cursor = null;

        try {
            CardDatabase cardDatabase = this.database;
            if (cardDatabase != null) {
                cursor = cardDatabase.queryTopicsBySection(topicSection);
            }

            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow("topic");
                int idTopicLocalised = cursor.getColumnIndexOrThrow("topicLocalised");
                int idID = cursor.getColumnIndexOrThrow("id");
                int idSequence = cursor.getColumnIndexOrThrow("seq");
                int idSection = cursor.getColumnIndexOrThrow("section");
                int idTopicIconURL = cursor.getColumnIndexOrThrow("topicIconURL");

                while (cursor.moveToNext()) {
                    String id = cursor.getString(idID);
                    Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                    String topic = cursor.getString(idColumn);
                    Intrinsics.checkNotNullExpressionValue(topic, "getString(...)");
                    String section = cursor.getString(idSection);
                    Intrinsics.checkNotNullExpressionValue(section, "getString(...)");
                    int seq = cursor.getInt(idSequence);
                    String localised = cursor.getString(idTopicLocalised);
                    Intrinsics.checkNotNullExpressionValue(localised, "getString(...)");
                    String iconURL = cursor.getString(idTopicIconURL);
                    Intrinsics.checkNotNullExpressionValue(iconURL, "getString(...)");

                    ArticleTopicItem topics = new ArticleTopicItem(id, topic, section, seq,
                            localised, iconURL,0, 0.0, 0.0, 0, "", 960, null);
                    topicList.add(topics);
                }
            }

            // With no cursor there is nothing to close, so the empty list is returned here; on the
            // normal path the cursor is closed just before the final return.
            if (cursor == null) {
                return (List) topicList;
            }
        } catch (Throwable error) {
            // The inner finally closes the cursor even if logging itself throws.
            try {
                this.dependency.getErrorCallback().logError("Error while getTopicsListForSection", error);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }

            return (List) topicList;
        }

        cursor.close();
        return (List) topicList;
    }

    /**
     * Creates the CardDatabase only on the first call. Later calls keep the existing instance, so
     * the locale resolved on that first call stays in use.
     */
    public final void initDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (database == null) {
            this.database = new CardDatabase(context, "CMSDatabase_alt.db", 5, this.dependency.getErrorCallback(), this.localeManager.resolveLocale());
        }

    }

}
