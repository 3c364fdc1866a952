package unnamed

/** The identity provider's stored auth state (UDILauncher), kept in the app's preferences. */
class UdiPreferences(private val babyAppPreference: AppPreferences) : KeyValueStore {
    override fun get(key: String, defaultValue: String): String =
        babyAppPreference.readString(key, defaultValue, false) ?: defaultValue

    override fun put(key: String, value: String) {
        babyAppPreference.putString(key, value, false)
    }

    override fun remove(key: String) {
        babyAppPreference.removePreference(key, false)
    }
}
