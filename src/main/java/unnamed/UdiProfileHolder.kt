package unnamed

/** The profile of the last identity-provider sign-in in this run, or null. */
object UdiProfileHolder {
    private var profile: UDIProfile? = null

    @JvmStatic
    fun getProfile(): UDIProfile? = profile

    @JvmStatic
    fun setProfile(value: UDIProfile?) {
        profile = value
    }
}
