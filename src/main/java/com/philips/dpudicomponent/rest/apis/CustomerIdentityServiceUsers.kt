/*
 * Reads a user's profile from a remote service and, when it has no given name, writes one back
 * built from the current Parse user, all with OkHttp. setUserProfile calls fetchUserProfile, which
 * sends a GET to the caller's endpoint; ProfileFetchCallback then passes the parsed profile to
 * handleGetResponse, which may call setProfile to send a PUT to a fixed URL, and
 * ProfileUpdateCallback handles that reply. Each step is asynchronous. The access token and locale
 * are copied onto the parsed profile so the write step can reuse them. Failures go to
 * ParseUdiHelper's optional logger and errorHandler; nothing is thrown to the caller.
 */
package com.philips.dpudicomponent.rest.apis

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.parse.ParseUser
import com.philips.dpudicomponent.ParseUdiHelper
import com.philips.dpudicomponent.rest.models.ErrorResponse
import com.philips.dpudicomponent.rest.models.PojoConsentEmailMarketing
import com.philips.dpudicomponent.rest.models.UDIProfile
import java.io.IOException
import kotlin.reflect.KFunction1
import okhttp3.Call
import okhttp3.Callback
import unnamed.ConsentKeys
import unnamed.MediaTypes
import okhttp3.OkHttpClient
import unnamed.ParseKeys
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Service for fetching and updating a user's profile.
 */
object CustomerIdentityServiceUsers {

    /**
     * Only these two status codes count as success in both callbacks; any other code, including
     * other 2xx values, takes the error path.
     */
    private val successCodes = arrayOf(200, 204)

    /**
     * Shared parser for the request body and error replies; ProfileFetchCallback builds its own
     * Gson for the profile instead.
     */
    private val gson = Gson()

    /**
     * Adds the bearer token and fixed headers to both the GET and the PUT; the Api-Key value comes
     * from ParseUdiHelper.localeProvider and is sent blank when that provider is unset.
     */
    private fun Request.Builder.addAuthHeaders(accessToken: String): Request.Builder = header(
        "Authorization", "Bearer $accessToken"
    ).header("Api-Key", ParseUdiHelper.localeProvider?.invoke()
        ?: "")
        .header("Api-Version", "1")
        .header("Accept", "application/json")


    /**
     * Picks the PUT target: the stg host only when getCustomTabsSupportedProvider returns true,
     * and the www host when it returns false or null or is unset.
     */
    private fun getServiceUrl(): String {

        return if (ParseUdiHelper.getCustomTabsSupportedProvider()?.invoke() == true) {
            "https://stg.eu-west-1.api.example/consumerIdentityService/users"
        } else {
            "https://www.eu-west-1.api.example/consumerIdentityService/users"
        }
    }

    /**
     * Gets the user profile from the Customer Identity Service.
     * @param userInfoEndpoint The url of the user information end point.
     * @param callback The callback which receives the parsed [UDIProfile].
     */
    fun fetchUserProfile(
        locale: String,
        accessToken: String,
        userInfoEndpoint: Uri,
        callback: KFunction1<UDIProfile, Unit>?
    ) {
        // A new OkHttpClient is built for each call, and enqueue returns at once; the reply
        // arrives later on an OkHttp thread in ProfileFetchCallback, which gets the token and
        // locale so it can attach them to the parsed profile.
        FirebasePerfOkHttpClient.enqueue(
            OkHttpClient.Builder().build()
                .newCall(
                    Request.Builder().url(userInfoEndpoint.toString()).addAuthHeaders(accessToken).get()
                        .build()
                ), ProfileFetchCallback(accessToken, locale, callback)
        )

    }

    /**
     * Passed as the callback from setUserProfile; by now the profile holds the token and locale
     * that ProfileFetchCallback set.
     */
    private fun handleGetResponse(profile: UDIProfile) {
        ParseUdiHelper.logger?.invoke(
            LOG_TAG,
            " in handleGetResponse $TAG",
            null
        )

        // A profile that already has a name is left as it is, and one without a token is skipped
        // without a log entry; a missing locale is sent as an empty string.
        if (profile.givenName.isNullOrEmpty()) {
            profile.accessToken?.let {
                setProfile(profile.locale.orEmpty(), it)
            }
        }
    }

    /**
     * Public entry that writes the profile directly, skipping the fetch and the given-name check.
     */
    fun setProfileChecked(locale: String, accessToken: String) {
        setProfile(locale, accessToken)
    }

    private fun setProfile(locale: String, accessToken: String) {

        // Catches only failures while reading the Parse user and building the request; network
        // errors arrive later in ProfileUpdateCallback and never reach this block.
        runCatching {

            ParseUdiHelper.logger?.invoke(
                LOG_TAG,
                " in setProfile $TAG",
                null
            )

            // The name and consent come from the locally cached Parse user, not from the fetched
            // profile.
            val parseUser = ParseUser.getCurrentUser()

            val firstName = parseUser.getString(ParseKeys.KEY_FIRST_NAME)

            val lastName = parseUser.getString(ParseKeys.KEY_LAST_NAME)

            val optedIn = parseUser.getBoolean(ConsentKeys.CONSENT_EMAIL_MARKETING)

            // Serialized once, so the same text is both sent and later logged by
            // ProfileUpdateCallback.
            val requestBody = gson.toJson(
                PojoConsentEmailMarketing.getUserProfile(
                    optedIn,
                    locale,
                    firstName,
                    lastName
                )
            )
            FirebasePerfOkHttpClient.enqueue(
                OkHttpClient.Builder().build()
                    .newCall(
                        Request.Builder()
                            .url(getServiceUrl())
                            .addAuthHeaders(accessToken)
                            .put(RequestBody.create(MediaTypes.jsonMediaType, requestBody))
                            .build()
                    ),
                ProfileUpdateCallback(
                    requestBody
                )
            )
        }.onFailure {
            ParseUdiHelper.errorHandler?.invoke(
                it
            )
        }
    }

    /**
     * Fetches the user's profile and fills it in if it has no given name yet.
     * @param locale A string of the locale of the user.
     * @param accessToken A string of the access token of user .
     * @param uri The url of the user information end point.
     */
    fun setUserProfile(
        locale: String,
        accessToken: String,
        uri: Uri?,
    ) {

        ParseUdiHelper.logger?.invoke(
            LOG_TAG,
            " in setUserProfile $TAG",
            null
        )

        // Without an endpoint nothing is fetched or written; that case is only logged with an
        // exception and is not passed to errorHandler.
        uri?.let {

            fetchUserProfile(locale, accessToken, it, CustomerIdentityServiceUsers::handleGetResponse)
        } ?: ParseUdiHelper.logger?.invoke(
            LOG_TAG,
            " in setUserProfile $TAG",
            Exception("userInfoEndpoint is null")
        )
    }


    /**
     * On 200 or 204 with a body, parses it into UDIProfile, stamps it with this request's token
     * and locale and hands it to the callback; any other code has its body parsed as ErrorResponse
     * for logging.
     */
    internal class ProfileFetchCallback(
        private val accessToken: String,
        private val locale: String,
        private val callback: KFunction1<UDIProfile, Unit>?
    ) :
        Callback {
        /**
         * Network failures are only logged here, not sent to errorHandler, so the chain just
         * stops.
         */
        override fun onFailure(call: Call, e: IOException) {

            ParseUdiHelper.logger?.invoke(
                LOG_TAG,
                "error res getUserProfile received in $TAG ${e.localizedMessage}",
                e
            )
        }

        override fun onResponse(call: Call, response: Response) {

            // A response body can be read only once, so it is kept here and reused for the logs
            // and the parsing.
            val body = response.body?.string()

            ParseUdiHelper.logger?.invoke(
                LOG_TAG,
                "response received in getUserProfile  $TAG $body",
                null
            )
            ParseUdiHelper.logger?.invoke(
                LOG_TAG,
                "response received in getUserProfile $TAG response code ${response.code}",
                null
            )
            if (response.code in successCodes) {

                if (body != null) {

                    val userProfile = Gson().fromJson(body, UDIProfile::class.java)
                    userProfile.accessToken = accessToken
                    userProfile.locale = locale
                    callback?.invoke(userProfile)
                }
            } else {

                // A body that can't be parsed as ErrorResponse goes to errorHandler; one that
                // parses is only logged.
                runCatching {

                    val errorResponse = gson.fromJson(body, ErrorResponse::class.java)

                    ParseUdiHelper.logger?.invoke(
                        LOG_TAG,
                        " response received in getUserProfile  error $errorResponse responsecode ${response.code}",
                        null
                    )
                }.onFailure {
                    ParseUdiHelper.errorHandler?.invoke(
                        it
                    )
                }
            }
        }
    }


    /**
     * requestBody is kept only so it can be written to the log line.
     */
    internal class ProfileUpdateCallback(private val requestBody: String) : Callback {
        /**
         * Unlike the fetch callback, transport failures here go to errorHandler as well as the
         * log.
         */
        override fun onFailure(call: Call, e: IOException) {
            ParseUdiHelper.logger?.invoke(
                LOG_TAG,
                " onfailure setProfile response received in setProfile error res received in service",
                e
            )
            ParseUdiHelper.errorHandler?.invoke(
                e
            )
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body?.string()

            // The parsed result is thrown away: this block only reports bodies that can't be read
            // as ErrorResponse, so a well-formed error reply reaches the log below but never
            // errorHandler.
            if (response.code !in successCodes) {
                runCatching {
                    gson.fromJson(body, ErrorResponse::class.java) // catch error responses
                }.onFailure {
                    ParseUdiHelper.logger?.invoke(
                        LOG_TAG,
                        it.message.toString(),
                        it
                    )
                    ParseUdiHelper.errorHandler?.invoke(
                        it
                    )
                }
            }
            // Runs for every reply, success or not, logging the body, the status code and the JSON
            // that was sent.
            ParseUdiHelper.logger?.invoke(
                LOG_TAG,
                "response received in setProfile $TAG $body responsecode ${response.code} requestBody $requestBody",
                null
            )
        }
    }

    private const val TAG = "CustomerIdentityServiceUsers"

    private const val LOG_TAG = "UDI_PARSE_INTEGRATION"

}
