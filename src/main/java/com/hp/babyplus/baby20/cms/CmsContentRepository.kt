/*
 * Turns CMS cards and topics from the CmsModule singleton into app models. These are articles with
 * a disclaimer and optional subheading, development items annotated with growth ranges for the
 * current baby's gender, and audio models for one sound topic. Topic lookups map a CardType to a
 * TopicSection, then search that section's topic list for the primary or secondary guide position.
 * The class keeps no state beyond its injected context, baby repository and utils, and every
 * method queries CmsModule.getInstance() afresh. Access gating applies only to the secondary guide
 * topic.
 */
package com.hp.babyplus.baby20.cms

import android.content.Context
import com.hp.babyapp.R
import com.hp.babyplus.baby20.cms.CMSImpl.CardType
import com.hp.babyplus.baby20.cms.CMSImpl.TopicSection
import com.hp.babyplus.baby20.more.guides.Article
import com.hp.babyplus.baby20.more.guides.GuideDevelopmentItems
import com.hp.babyplus.baby20.more.guides.GuideDevelopmentStages.*
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.database.dao.BabyAudioModel
import com.hp.babyplus.model.Card
import unnamed.ArticleTopicItem
import unnamed.BabyDataRepository
import unnamed.CardFieldKeys
import unnamed.CmsModule
import unnamed.LiveCardList

class CmsContentRepository(private val context: Context,
                           private val babyDatabaseManager: BabyDataRepository,
                           private val applicationUtils: ApplicationUtils) {

    companion object {
        // Growth ranges keyed by the development card's sequence number
        private val boyStagesByDay = mapOf(
                4 to BoyGuideWeek1,
                12 to BoyGuideWeek2,
                19 to BoyGuideWeek3,
                26 to BoyGuideWeek4,
                33 to BoyGuideWeek5,
                40 to BoyGuideWeek6,
                47 to BoyGuideWeek7,
                54 to BoyGuideWeek8_9,
                64 to BoyGuideMonth2,
                101 to BoyGuideMonth3,
                131 to BoyGuideMonth4,
                160 to BoyGuideMonth5,
                190 to BoyGuideMonth6,
                210 to BoyGuideMonth7,
                228 to BoyGuideMonth8,
                259 to BoyGuideMonth9,
                289 to BoyGuideMonth10,
                320 to BoyGuideMonth11,
                350 to BoyGuideMonth12
        )

        private val girlStagesByDay = mapOf(
                4 to GirlGuideWeek1,
                12 to GirlGuideWeek2,
                19 to GirlGuideWeek3,
                26 to GirlGuideWeek4,
                33 to GirlGuideWeek5,
                40 to GirlGuideWeek6,
                47 to GirlGuideWeek7,
                54 to GirlGuideWeek8_9,
                64 to GirlGuideMonth2,
                101 to GirlGuideMonth3,
                131 to GirlGuideMonth4,
                160 to GirlGuideMonth5,
                190 to GirlGuideMonth6,
                210 to GirlGuideMonth7,
                228 to GirlGuideMonth8,
                259 to GirlGuideMonth9,
                289 to GirlGuideMonth10,
                320 to GirlGuideMonth11,
                350 to GirlGuideMonth12
        )

        /**
         * The outer key is the baby's gender string as stored, and the inner lookup is an exact
         * match on sequence number, not a range. For example, "boy" with sequence 64 gives
         * BoyGuideMonth2, while "boy" with 65, or any unlisted gender string, gives null.
         */
        val stagesByGender = mapOf(
                "girl" to girlStagesByDay,
                "boy" to boyStagesByDay
        )
    }

    /**
     * All topics' card lists are flattened into one list, in the map's iteration order; a null map
     * value yields an empty list.
     */
    fun getArticlesForCardType(cardType: CardType): ArrayList<Article> {
        val cmsModule = CmsModule.getInstance()
        val articles = ArrayList<Article>()

        // A fresh LiveCardList is passed in and its value is read right after the call, so only
        // data already set by fillTopicsMap is used.
        val cards = (cmsModule
                .localContentRepository.fillTopicsMap(cardType.cardType, LiveCardList()).value as Map<String, ArrayList<Card>>?)

        if (cards != null) {
            cards.forEach { (_, cardList) ->
                cardList.forEach {
                    val article = Article(it, context.getString(R.string.general_disclaimer_text))

                    val linkedContentMap = it.linkedContentList
                    if (linkedContentMap != null) {
                        // The subheading stays unset when the card has no linked content or no
                        // entry under linkedContentKey.
                        article.subheading = linkedContentMap[CardFieldKeys.linkedContentKey]?.bodyText
                    }

                    articles.add(article)
                }
            }
        }
        return articles
    }

    /**
     * Builds one item per development card, and the gender is read from
     * babyDatabaseManager.currentBaby for each card.
     */
    fun getDevelopmentItems(): ArrayList<GuideDevelopmentItems> {
        val cards = CmsModule.getInstance()
                .getCardList(CardType.DEVELOPMENT.cardType)

        val articles = ArrayList<GuideDevelopmentItems>()

        cards.forEach {
            val article = GuideDevelopmentItems(it, context.getString(R.string.general_disclaimer_text))
            // For example, gender "girl" and sequence 101 give GirlGuideMonth3; sequence 100 finds
            // nothing, so all four ranges fall back to 0.0 and extraNote is null.
            val stages = stagesByGender[babyDatabaseManager.currentBaby.gender]?.get(it.sequenceNumber)

            article.minLength = stages?.minLength ?: 0.0
            article.maxLength = stages?.maxLength ?: 0.0
            article.minWeight = stages?.minWeight ?: 0.0
            article.maxWeight = stages?.maxWeight ?: 0.0
            article.extraNote = stages?.title

            articles.add(article)
        }
        return articles
    }

    /**
     * Only the first SOUND-section topic whose topic equals title is used; if there is none, an
     * empty list is returned.
     */
    fun getAudioModelsForTopic(title: String): ArrayList<BabyAudioModel> {
        val cmsModule = CmsModule.getInstance()
        val audios = ArrayList<BabyAudioModel>()

        val articleTopicItem = cmsModule
                .getContentBySection(TopicSection.SOUND.section)
                .firstOrNull { it.topic == title }

        if( articleTopicItem != null) {
            val topicContent = cmsModule
                    .getTopicContent(articleTopicItem.topicLocalised, true)

            topicContent.forEach {
                val audioModel = BabyAudioModel()
                // Every model built here gets type -1, and the CMS item's fields are copied as
                // they are, including the image URL into localPath.
                audioModel.type = -1
                audioModel.fileName = it.id
                audioModel.remoteKey = it.title
                audioModel.url = it.mediaUrl
                audioModel.localPath = it.imageURL
                audios.add(audioModel)
            }
        }
        return audios
    }

    /**
     * Returns the primary guide's position in the GUIDE topic list, or 0 when it is absent, so a
     * missing topic looks the same as one found first. The secondary lookup returns -1 instead.
     */
    fun findPrimaryGuideIndex(): Int {
        val topics = getTopics(CardType.GUIDE)
        topics.forEachIndexed { index, articleTopicItem ->
            if(articleTopicItem.topic == CardFieldKeys.primaryGuideTopic) {
                return index
            }
        }
        return 0
    }

    fun getTopicCount(cardType: CardType): Int {
        return CmsModule.getInstance().getCardCount(cardType.cardType)
    }

    /**
     * Null and any other type, such as DEVELOPMENT, map to UNKNOWN.
     */
    fun toTopicSection(type: CardType?): TopicSection {
        return when(type) {
            CardType.ACTIVITY -> TopicSection.ACTIVITY
            CardType.GUIDE -> TopicSection.GUIDE
            CardType.SOUND  -> TopicSection.SOUND
            else -> TopicSection.UNKNOWN
        }
    }

    fun findSecondaryGuideIndex(): Int {
        val topics = getTopics(CardType.GUIDE)
        topics.forEachIndexed { index, articleTopicItem ->
            if(CardFieldKeys.secondaryGuideTopic == articleTopicItem.topic) {
                return index
            }
        }
        return -1
    }

    /**
     * The section comes from toTopicSection, so types other than ACTIVITY, GUIDE and SOUND query
     * the UNKNOWN section. The result is cast to ArrayList.
     */
    fun getTopics(cardType: CardType): ArrayList<ArticleTopicItem> {
        val createBabySectionKey = toTopicSection(cardType).section
        return CmsModule
                .getInstance()
                .getContentBySection(createBabySectionKey) as ArrayList<ArticleTopicItem>
    }

    /**
     * This checks cards by card type, not the section topic list that getTopics reads.
     */
    fun hasTopics(cardType: CardType): Boolean {
        return CmsModule.getInstance().hasCards(cardType.cardType)
    }

    fun hasDevelopmentItems(): Boolean {
        return CmsModule.getInstance()
                .getCardList(CardType.DEVELOPMENT.cardType)
                .size > 0
    }

    fun isTopicAvailable(topic: String): Boolean {
        return CmsModule.getInstance().hasTopic(topic, true)
    }

    // The secondary guide topic is only open when the full access check passes
    fun isTopicUnlocked(topic: String): Boolean {
        // Any other topic returns true without calling applicationUtils; the secondary topic
        // without full access returns false.
        return CardFieldKeys.secondaryGuideTopic != topic || applicationUtils.hasFullAccess()
    }
}
