package unnamed

import androidx.fragment.app.Fragment
import com.hp.babyapp.R

/**
 * The unit an entry screen's two side values are in: its display name (what UnitConverter reads)
 * and the short label shown beside a value.
 */
object UnitPairs {
    fun minutes(fragment: Fragment): Pair<String, String> =
        Pair(fragment.getString(R.string.minute), fragment.getString(R.string.min_short))

    fun seconds(fragment: Fragment): Pair<String, String> =
        Pair(fragment.getString(R.string.second), fragment.getString(R.string.sec_short))

    fun ml(fragment: Fragment): Pair<String, String> =
        Pair(fragment.getString(R.string.ml), fragment.getString(R.string.ml))

    fun ukFlOz(fragment: Fragment): Pair<String, String> =
        Pair(fragment.getString(R.string.uk_fl_oz), fragment.getString(R.string.oz))

    fun usFlOz(fragment: Fragment): Pair<String, String> =
        Pair(fragment.getString(R.string.us_fl_oz), fragment.getString(R.string.oz))
}
