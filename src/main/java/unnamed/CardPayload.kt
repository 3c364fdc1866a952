package unnamed

/** A feed card's analytics payload, under the name some card providers give it. */
typealias CardPayload = AnalyticsEvent
