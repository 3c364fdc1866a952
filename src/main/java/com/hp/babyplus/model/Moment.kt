package com.hp.babyplus.model

import java.io.Serializable

import org.joda.time.DateTime

/**
 * One entry of a tracker or memory. Dates are epoch milliseconds; babyid says whose it is.
 * Every implementation becomes Serializable through this interface, so its fields must be
 * serializable too.
 */
interface Moment : Serializable {
    var babyid: Int?

    /** The end date as an ISO string, "" when there is none. */
    val baseEndDateString: String
        get() = DateStrings.getBaseEndDateString(this)

    val baseStartDateString: String
        get() = DateStrings.getBaseStartDateString(this)

    var duration: Long?

    var enddate: Long?

    var endedDate: String?

    var momentId: Long

    var note: String?

    var startdate: Long

    var startedDate: String?

    var trackerType: Int?

    abstract class DateStrings {
        companion object {
            @JvmStatic
            fun getBaseEndDateString(moment: Moment): String {
                val enddate = moment.enddate ?: return ""
                return DateTime(enddate).toDateTime().toString()
            }

            @JvmStatic
            fun getBaseStartDateString(moment: Moment): String {
                return DateTime(moment.startdate).toDateTime().toString()
            }
        }
    }
}
