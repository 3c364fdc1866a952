/*
 * Orders session file paths by the integer between the first underscore and the first dot, so
 * session 10 follows session 9 instead of preceding it as text would.
 */
package com.hp.dpanalytics.internal

class FileVersionComparator: Comparator<Any> {

    /**
     * A side counts as 0 unless text lies between its underscore and a later dot and that text is
     * an integer; "abc_12.a1" gives 12.
     */
    override fun compare(a: Any, b: Any): Int {
        var versionA = 0
        try {
            var aString = (a as String)
            var underscoreIndex = aString.indexOf("_", 0)
            var dotIndex = aString.indexOf(".", 0)
            if (underscoreIndex >= 0 && dotIndex >= 0 && dotIndex > ++underscoreIndex) {
                versionA = aString.substring(underscoreIndex, dotIndex).toInt()
            }
        } catch (e: NumberFormatException) {
        }
        var versionB = 0
        try {
            var bString = (b as String)
            var underscoreIndex = bString.indexOf("_", 0)
            var dotIndex = bString.indexOf(".", 0)
            if (underscoreIndex >= 0 && dotIndex >= 0 && dotIndex > ++underscoreIndex) {
                versionB = bString.substring(underscoreIndex, dotIndex).toInt()
            }
        } catch (e: NumberFormatException) {
        }
        return compareValues(versionA, versionB)
    }

}
