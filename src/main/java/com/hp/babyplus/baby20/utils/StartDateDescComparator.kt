/*
 * Orders moments latest start first by comparing the second argument's startdate with the first's.
 */
package com.hp.babyplus.baby20.utils

import com.hp.babyplus.model.Moment

import java.util.Comparator

internal object StartDateDescComparator : Comparator<Moment> {
    override fun compare(o1: Moment, o2: Moment): Int {
        return (o2.startdate.compareTo(o1.startdate))
    }
}
