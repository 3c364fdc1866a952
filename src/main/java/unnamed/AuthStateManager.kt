/*
 * Holds one AppAuth AuthState, loaded from the store at construction and written back as JSON
 * after every change. getInstance builds a new manager on each call, and a manager reads only
 * once, so a manager created earlier does not see later saves made by another.
 */
package unnamed

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import org.json.JSONException

/** Keeps the AppAuth state of the identity provider's sign-in, saved as JSON in a key-value store. */
class AuthStateManager private constructor(private val store: KeyValueStore) {
    var current: AuthState = read()
        private set

    private fun read(): AuthState {
        val json = store.get(KEY_STATE, "")
        // An empty or unparsable stored value yields a fresh AuthState instead of an error.
        if (json.isEmpty()) return AuthState()
        return try {
            AuthState.jsonDeserialize(json)
        } catch (e: JSONException) {
            AuthState()
        }
    }

    fun setAuthState(state: AuthState) {
        current = state
        store.put(KEY_STATE, state.jsonSerializeString())
    }

    fun updateAfterAuthorization(response: AuthorizationResponse?, ex: AuthorizationException?) {
        // update changes current in place, so setAuthState is still needed to persist the change.
        current.update(response, ex)
        setAuthState(current)
    }

    fun updateAfterTokenResponse(response: TokenResponse?, ex: AuthorizationException?) {
        current.update(response, ex)
        setAuthState(current)
    }

    companion object {
        private const val KEY_STATE = "udi_auth_state"

        @JvmStatic
        fun getInstance(store: KeyValueStore): AuthStateManager = AuthStateManager(store)
    }
}
