package unnamed

/** The signed-in account: its ID token, subject id and email. */
data class UserIdentity(val token: String, val id: String, val email: String) {
    fun udiUuid(): String = id
    fun token(): String = token
    fun email(): String = email
}
