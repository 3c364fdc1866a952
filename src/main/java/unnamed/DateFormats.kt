package unnamed

/** Patterns of the consent date in the ID token: ISO with milliseconds, else without. */
object DateFormats {
    fun primaryPattern(): String = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
    fun fallbackPattern(): String = "yyyy-MM-dd'T'HH:mm:ssZZ"
}
