package com.hp.babyplus.cardsfeed.providers

import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import org.joda.time.DateTime
import unnamed.BaseCard
import unnamed.BaseCardProvider
import unnamed.CardTextModel
import unnamed.HeroCardHeader
import unnamed.TextContent

/**
 * The day headers of the Today feed ("Header" entries): the date of the feed day the following
 * cards belong to, e.g. "Tuesday, 3 March". The feed puts one above each day's group of cards.
 */
class HeaderCardDataProvider : BaseCardProvider() {

    override fun getData(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, sequenceNumber: Int, sequencePosition: Int): List<BaseCard> {
        val day = referenceDate.withTimeAtStartOfDay().plusDays(sequenceNumber)
        val header = HeroCardHeader(CardTextModel(TextContent(day.toString("EEEE, d MMMM"), "")), iconResId = sequenceNumber + 1, titleResId = sequenceNumber)
        header.setHeaderVisible(true)
        return listOf(header)
    }
}
