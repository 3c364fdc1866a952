/*
 * Builds listeners that time image loads for a Fresco pipeline and for a Glide-style pipeline, and
 * maps load errors to a numeric status code. Each listener keeps a start time and computes a
 * duration with elapsedMillis when a request finishes. Failures pass through httpStatusCode. The
 * Glide listener starts its clock when it is constructed, while the Fresco listener starts its
 * clock in onRequestStart.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.network.HttpException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest
import java.io.FileNotFoundException
import java.net.UnknownHostException

abstract class ImageFetchUtils {
    companion object {
        private fun elapsedMillis(start: Long): Long = System.currentTimeMillis() - start

        fun createNetworkFetchListener(
            imageUrl: String,
            requestContext: RequestContext?
        ): RequestListener = NetworkFetchListener(requestContext, imageUrl)

        fun createGlideLoadListener(
            imageUrl: String,
            requestContext: RequestContext?
        ): ImageRequestListener = GlideLoadListener(requestContext, imageUrl)

        /**
         * Checks run in order: a Coil HttpException's response code, a Glide HttpException's
         * status, UnknownHostException gives 1009, FileNotFoundException gives 404, then a
         * GlideException whose message names either of those, and last any message containing
         * "HTTP Code". For example, "Failed, HTTP Code 503" gives 503, "HTTP Code unknown" gives
         * -1, and null gives -1.
         */
        fun httpStatusCode(e: Throwable?): Int {
            return when {
                e is HttpException -> e.response.code
                e is com.bumptech.glide.load.HttpException -> e.statusCode
                e is UnknownHostException -> 1009
                e is FileNotFoundException -> 404
                isUnknownHost(e) -> 1009
                isFileNotFound(e) -> 404
                // Both the contains check and the regex ignore case, so "http code 404" also
                // matches; the digits must follow exactly one space.
                e != null && e.message?.contains("HTTP Code", true) == true -> Regex(
                    "http code (\\d+)",
                    RegexOption.IGNORE_CASE
                ).find(e.message ?: "")?.groupValues?.get(1)?.toIntOrNull() ?: -1

                else -> -1
            }
        }

        /**
         * The class name is matched case-sensitively anywhere in the GlideException message.
         */
        private fun isFileNotFound(e: Throwable?) =
            e is GlideException && e.message?.contains(
                "java.io.FileNotFoundException",
                false
            ) == true

        private fun isUnknownHost(e: Throwable?) =
            e is GlideException && e.message?.contains(
                "java.net.UnknownHostException",
                false
            ) == true

        internal class GlideLoadListener(
            requestContext: RequestContext?,
            private val imageUrl: String
        ) : ImageRequestListener {
            /**
             * The clock starts when the listener is built, so the duration includes any time
             * before the request actually starts.
             */
            private var startTimeMillis = System.currentTimeMillis()
            private var durationMillis: Long = 0

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<*>?,
                isFirstResource: Boolean,
            ): Boolean {
                durationMillis = elapsedMillis(startTimeMillis)
                e?.message
                // Only the first root cause is examined; with no root causes getOrNull yields
                // null, which maps to -1.
                if (httpStatusCode(e?.rootCauses?.getOrNull(0)) != -1) {
                    httpStatusCode(e?.rootCauses?.getOrNull(0)).toString()
                }
                // Returning false lets Glide go on to the target's own onLoadFailed.
                return false
            }

            /**
             * The resource is cast to Drawable?, so a non-Drawable resource throws
             * ClassCastException here.
             */
            override fun onResourceReady(
                resource: Any?,
                model: Any?,
                target: Target<*>?,
                dataSource: com.bumptech.glide.load.DataSource?,
                isFirstResource: Boolean,
            ): Boolean =
                handleResourceReady(resource as Drawable?, model, target, dataSource, isFirstResource)

            fun handleResourceReady(
                drawable: Drawable?,
                model: Any?,
                target: Target<*>?,
                dataSource: com.bumptech.glide.load.DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                // The duration runs from construction to delivery of the resource.
                durationMillis = elapsedMillis(startTimeMillis)
                DataSource.LOCAL
                // Returning false lets Glide pass the resource on to the target's own
                // onResourceReady.
                return false
            }
        }

        internal class NetworkFetchListener(
            requestContext: RequestContext?,
            private val imageUrl: String
        ) : RequestListener {
            private val producerName = "NetworkFetchProducer"
            private var ultimateProducer: String? = null
            /**
             * Stays 0 until onRequestStart runs, so a completion without a start measures from the
             * epoch.
             */
            private var startTimeMillis: Long = 0
            private var durationMillis: Long = 0

            override fun onRequestStart(
                request: ImageRequest?,
                callerContext: Any?,
                requestId: String?,
                isPrefetch: Boolean,
            ) {
                // One instance reused for several requests keeps only the latest start time.
                startTimeMillis = System.currentTimeMillis()
            }

            override fun onRequestSuccess(
                request: ImageRequest?,
                requestId: String?,
                isPrefetch: Boolean,
            ) {
                durationMillis = elapsedMillis(startTimeMillis)
                ultimateProducer == producerName
            }

            override fun onRequestFailure(
                request: ImageRequest?,
                requestId: String?,
                throwable: Throwable?,
                isPrefetch: Boolean,
            ) {
                durationMillis = elapsedMillis(startTimeMillis)
                throwable?.message
                // The throwable itself is classified here, unlike the Glide listener, which looks
                // at its first root cause.
                if (httpStatusCode(throwable) != -1) {
                    httpStatusCode(throwable).toString()
                }
            }

            override fun onRequestCancellation(requestId: String?) {
            }

            override fun onProducerStart(requestId: String?, producerId: String?) {
                "onProducerStart + $requestId + $producerId"
            }

            override fun onProducerEvent(
                requestId: String?,
                producerId: String?,
                eventName: String?,
            ) {
                "onProducerEvent + $requestId + $producerId + $eventName"
            }

            override fun onProducerFinishWithSuccess(
                requestId: String?,
                producerId: String?,
                extraMap: MutableMap<String, String>?,
            ) {
                "onProducerFinishWithSuccess + $requestId + $producerId"
            }

            override fun onProducerFinishWithFailure(
                requestId: String?,
                producerId: String?,
                throwable: Throwable?,
                extraMap: MutableMap<String, String>?,
            ) {
                "onProducerFinishWithFailure + $requestId + $producerId"
            }

            override fun onProducerFinishWithCancellation(
                requestId: String?,
                producerId: String?,
                extraMap: MutableMap<String, String>?,
            ) {
                "onProducerFinishWithCancellation + $requestId + $producerId"
            }

            override fun onUltimateProducerReached(
                requestId: String?,
                producerId: String?,
                success: Boolean,
            ) {
                // Records the producer id whether or not that producer succeeded.
                ultimateProducer = producerId
                "onUltimateProducerReached + $requestId + $producerId"
            }

            override fun requiresExtraMap(requestId: String?): Boolean {
                "requiresExtraMap + $requestId"
                // Returning false tells Fresco this listener needs no extra maps, so extraMap
                // arguments may arrive null.
                return false
            }
        }
    }
}
