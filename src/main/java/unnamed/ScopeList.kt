package unnamed

/** The OpenID scopes a sign-in asks for; offline_access gives the refresh token that refreshTokens uses. */
object ScopeList {
    val DEFAULT: List<String> = listOf("openid", "email", "profile", "offline_access")
}
