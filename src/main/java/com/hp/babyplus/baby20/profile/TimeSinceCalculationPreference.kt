package com.hp.babyplus.baby20.profile

import com.hp.babyapp.R

/** Where "time since" a tracked moment is counted from; the constant's name is the stored preference value. */
enum class TimeSinceCalculationPreference(val title: Int) {
    FROM_START(R.string.from_start),
    FROM_END(R.string.from_end)
}
