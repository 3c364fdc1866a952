package unnamed

/** Field names of the Parse user object. */
class ParseKeys {
    companion object {
        const val KEY_FIRST_NAME = "firstName"
        const val KEY_LAST_NAME = "lastName"

        val firstNameKey: String
            get() = KEY_FIRST_NAME
    }
}
