/*
 * Routes a feed sequence by its card name to one of two providers and reshapes what they return
 * into a hero header card. Article sequences ("Blog", "Development", "Activities", "Guide") have
 * their first DataCardModel rebuilt as a HeroCardModel. That card borrows its cover title from the
 * photo booth provider. Photo booth sequences are cut down to their first card. Unknown names, and
 * null or empty provider results, give null.
 */
package unnamed

import android.content.Context
import com.hp.babyapp.R
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import org.joda.time.DateTime

class DiscoveryCardProvider(val context:Context, val articlesDataProvider:ArticleCardsProvider, val photoBoothDataProvider:HeroCardDataProvider):BaseCardProvider(){

    override fun createCards(referenceDateTime:DateTime, observableCardData:ObservableCardData, sequence:Sequence, sequenceNumber:Int, sequenceTotalNumber:Int):List<Any>? {

        // Any card name not listed here yields null, so this provider contributes no cards for
        // that sequence.
        return when (sequence.cardName) {
            "Blog", "Development", "Activities", "Guide" -> loadArticleCards(referenceDateTime, observableCardData, sequence, sequenceNumber, sequenceTotalNumber)
            "PhotoBooth" -> loadPhotoBoothCards(referenceDateTime, observableCardData, sequence, sequenceNumber, sequenceTotalNumber)
            else -> null
        }
    }
    private fun createHeroCard(kw:DataCardModel, sequenceNumber:Int):HeroCardModel {
        val cardTextModel = CardTextModel(kw.cardTextModel.titleSubtitleModel)
        val headerText = HeroCardHeader(cardTextModel, titleStyleId = R.style.DPUI_HeroDiscoveryModeTitle)
        // The header heading comes from photoBoothDataProvider.headerCardModelCoverStartTitle, so
        // article hero cards share the photo booth cover title.
        val card = HeroCardModel(photoBoothDataProvider.headerCardModelCoverStartTitle, headerText,
                                image = CardImageModel(kw.imageRes.iconDrawableResId, kw.imageRes.imageURL), sequenceNumber = sequenceNumber, cardTitle = kw.titleResId)
        card.cardTextModel2 = HeroCardHeader(kw.cardTextModel)
        card.buttonsMap = kw.buttonsMap
        // The title/subtitle is capped at 3 lines on the hero card's main text only;
        // cardTextModel2 keeps the article's full text model.
        card.cardTextModel.titleSubtitleModel.maxLines = 3
        return card
    }

    private fun loadArticleCards(referenceDateTime: DateTime, observableCardData: ObservableCardData, sequence: Sequence, sequenceNumber: Int, sequenceTotalNumber: Int):List<Any>? {
        val articles = articlesDataProvider.createCards(referenceDateTime, observableCardData, sequence, sequenceNumber, sequenceTotalNumber)
        if (articles == null || articles.isEmpty()) {
            return null
        }
        val kw = articles[0]
        // The hero card gets sequenceTotalNumber, not sequenceNumber, as its sequence number. The
        // cast throws ClassCastException if the first article is not a DataCardModel.
        val newCard = createHeroCard(kw as DataCardModel, sequenceTotalNumber)
        newCard.iconResId = R.drawable.dpui_ic_expand_card

        // The list is changed in place only when it is an ArrayList. For any other List, the
        // articles are returned with their original first card.
        if(articles is ArrayList<*>) {
            (articles as ArrayList<Any>).set(0, newCard)
        }
        return articles
    }
    private fun loadPhotoBoothCards(referenceDateTime:DateTime, observableCardData:ObservableCardData, sequence:Sequence, sequenceNumber:Int, sequenceTotalNumber:Int):List<Any>? {
        val articles = photoBoothDataProvider.createCards(referenceDateTime, observableCardData, sequence, sequenceNumber, sequenceTotalNumber)
        if (articles == null || articles.isEmpty()) {
            return null
        }
        // The cast throws if the first card is not a HeroCardModel. Only that card is kept; any
        // further cards are dropped.
        val headerCard = articles[0] as HeroCardModel
        headerCard.cardTextModel2 = headerCard.mainTextModel
        return listOf(headerCard)
    }
}
