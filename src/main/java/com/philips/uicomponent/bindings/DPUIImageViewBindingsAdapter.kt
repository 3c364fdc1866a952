/*
 * Puts images into ImageView and its subclasses from several sources: raw bytes decoded off the
 * calling thread, an in-memory bitmap, a local file or URL loaded through Glide, a plain Uri, or a
 * Fresco drawee request, with a drawable resource id as fallback. ImageRes and CardImageModel
 * carry the source, and bindImageRes and bindObservableImageRes check those sources in a fixed
 * order before falling through to loadImageRes. loadImageRes picks a fit-center or a center-crop
 * Glide load from the scale type. Scale changes mostly go through setScaleTypeIfNotCircle so a
 * CircleImageView keeps its own scale type.
 */
package com.philips.uicomponent.bindings

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.exoplayer2.ui.PlayerView
import com.philips.uicomponent.R
import com.philips.uicomponent.customviews.CircleImageView
import com.philips.uicomponent.utils.CoroutineWrapper
import com.philips.uicomponent.utils.gam.VideoPlaybackController
import java.io.File
import unnamed.BitmapOptionsProvider
import unnamed.CardImageModel
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import unnamed.HeroCardModel
import unnamed.HeroCardVideoPlayerManager
import unnamed.ImageFetchUtils
import unnamed.ImageLoadListener
import unnamed.ImageRes
import unnamed.ResourceResolver

fun ImageView.setImageResourceExt(resId: Int) {
    this.setImageResource(resId)
}

/**
 * Loads first and tints second, using altText as the colour name; a blank altText clears any
 * filter left from earlier binds, and a null imageRes leaves the view untouched.
 */
fun bindImageAndTint(imageView: ImageView, imageRes: ImageRes?) {
    imageRes?.let {
        loadImageRes(imageView, it)
        applyIconColorFilter(imageView, it.altText)
    }
}

/**
 * colorRes is a colour resource id; any exception while resolving it is swallowed, so the view
 * keeps whatever filter it already had.
 */
fun applyColorFilterInt(imageView: ImageView, colorRes: Int?) {
    colorRes?.let {
        try {
            val color = ContextCompat.getColor(imageView.context, it)
            imageView.setColorFilter(color)
        } catch (_: Exception) {
        }
    }
}

/**
 * SRC_IN paints the resolved colour over the drawable's opaque pixels and keeps its alpha, so
 * icons become single-colour silhouettes.
 */
fun applyIconColorFilter(imageView: ImageView, iconDrawableColor: String) {
    when {
        iconDrawableColor.isNotBlank() -> {
            val porterDuffColor = ResourceResolver.getColor(imageView.context, iconDrawableColor)
            imageView.setColorFilter(porterDuffColor, PorterDuff.Mode.SRC_IN)
        }

        else -> imageView.clearColorFilter()
    }
}

/**
 * Precedence is a non-empty byte array, then a bitmap, then file, URL or resource through
 * loadImageRes; an ImageRes holding both bytes and a URL shows the bytes and never requests the
 * URL. The listener reaches only the last path.
 */
fun bindImageRes(imageView: ImageView, imageRes: ImageRes?, listener: ImageLoadListener?) {
    imageRes?.let {
        when {
            it.iconDrawableAsByteArray.isNotEmpty() -> {
                setImageBytes(imageView, it.iconDrawableAsByteArray, it.iconDrawableResId)
            }

            it.bitmap != null -> {
                setBitmapOrDefault(imageView, it.bitmap, it.iconDrawableResId)
            }

            else -> {
                loadImageRes(imageView, it, listener)
            }
        }
    }
}

fun bindImageNoTint(imageView: ImageView, imageRes: ImageRes?) {
    imageRes?.let {
        loadImageRes(imageView, it)
    }
}

/**
 * With no URL and no resolved file, the resource id is the only fallback; id 0 sets nothing, so
 * the view keeps its previous image. Otherwise only FIT_CENTER takes the fit loader, and every
 * other scale type, CENTER_INSIDE included, is loaded center-cropped. Exceptions thrown while
 * building the request are caught and dropped.
 */
fun loadImageRes(imageView: ImageView, imageRes: ImageRes, listener: ImageLoadListener? = null) {
    val file = imageRes.resolveFile()
    if (imageRes.imageUrl.isBlank() && file == null) {
        if (imageRes.iconDrawableResId != 0) {
            imageView.setImageDrawable(ResourceResolver.getDrawable(imageView.context, imageRes.iconDrawableResId))
            setScaleTypeIfNotCircle(imageView, imageRes.scaleType)
        }
        return
    }

    try {
        when (imageRes.scaleType) {
            ImageView.ScaleType.FIT_CENTER -> {
                loadGlideFitImage(file, imageRes, imageView, listener)
            }

            else -> {
                loadGlideImage(file, imageRes, imageView, listener)
            }
        }
    } catch (e: Exception) {
        e.localizedMessage
    }
}

fun applyScaleType(imageView: ImageView, scaleType: ImageView.ScaleType) {
    setScaleTypeIfNotCircle(imageView, scaleType)
}

/**
 * Null or empty data skips decoding and shows the default icon at FIT_CENTER. Otherwise the
 * callback receives a bitmap or an exception. A decoded bitmap sets CENTER_CROP directly, even on
 * a CircleImageView. The default icon is shown only when an exception arrives, so a null bitmap
 * with no exception changes nothing. BitmapFactory returns null for bytes it cannot decode.
 */
fun setImageFromBytes(data: ByteArray?, imageView: ImageView, defaultIconId: Int, listener: ImageLoadListener? = null) {
    if (data != null && data.isNotEmpty()) {
        val bitmapDecoder = CoroutineWrapper<Bitmap, String>()
        bitmapDecoder.launchAsyncWithResultOnMainThread(
            call = { BitmapFactory.decodeByteArray(data, 0, data.size, BitmapOptionsProvider.decodeOptions()) },
            callback = { bitmap, ex ->
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                ex?.let {
                    it.printStackTrace()
                    if (defaultIconId != 0) {
                        imageView.setImageDrawable(ResourceResolver.getDrawable(imageView.context, defaultIconId))
                        applyScaleType(imageView, ImageView.ScaleType.FIT_CENTER)
                    }
                }
            }
        )
    } else {
        if (defaultIconId != 0) {
            imageView.setImageDrawable(ResourceResolver.getDrawable(imageView.context, defaultIconId))
            setScaleTypeIfNotCircle(imageView, ImageView.ScaleType.FIT_CENTER)
        }
    }
}

/**
 * A non-null bitmap is set without touching the scale type; the default icon path also forces
 * FIT_CENTER.
 */
fun setBitmapOrDefault(imageView: ImageView, bitmap: Bitmap?, defaultIconId: Int) {
    if (bitmap != null) {
        imageView.setImageBitmap(bitmap)
    } else {
        if (defaultIconId != 0) {
            imageView.setImageDrawable(ResourceResolver.getDrawable(imageView.context, defaultIconId))
            setScaleTypeIfNotCircle(imageView, ImageView.ScaleType.FIT_CENTER)
        }
    }
}

/**
 * Always passes no listener, so callers of this wrapper get no load callbacks.
 */
fun setImageBytes(imageView: ImageView, data: ByteArray?, defaultIconId: Int) {
    setImageFromBytes(data, imageView, defaultIconId)
}

/**
 * imageRes.listener is used as a bitmap Transformation here, not as a load listener. into()
 * returns a non-null Target, so once a file exists the function always returns after the file
 * load. The URL is then never requested, and the listener parameter goes unused.
 */
fun loadGlideImage(
    file: File?,
    imageRes: ImageRes,
    view: ImageView,
    listener: ImageLoadListener?
) {
    // A local file takes precedence over the URL, with the transformation applied when one is set
    file?.let {
        (imageRes.listener?.let { transformation ->
            Glide.with(view.context).load(it)
                .centerCrop()
                .placeholder(R.drawable.dpui_transparent_dot)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(view)
        } ?: Glide.with(view.context).load(it)
            .centerCrop()
            .placeholder(R.drawable.dpui_transparent_dot)
            .into(view))?.let { return }
    }

    // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk. The
    // transformation from imageRes.listener is not applied to URL loads.
    val glideRequest = Glide.with(view.context).load(imageRes.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
    listener?.let {
        val glideTarget = ImageFetchUtils.createGlideLoadListener(imageRes.imageUrl, listener)
        glideRequest.listener(glideTarget)
    }


    glideRequest
        .centerCrop()
        .placeholder(R.drawable.dpui_transparent_dot)
    .into(view)
}

/**
 * Mirrors loadGlideImage step for step, with fitCenter in place of centerCrop for both the file
 * and URL requests.
 */
fun loadGlideFitImage(
    file: File?,
    imageRes: ImageRes,
    imageView: ImageView,
    listener: ImageLoadListener?
) {
    file?.let {
        (imageRes.listener?.let { transformation ->
            Glide.with(imageView.context).load(it)
                .fitCenter()
                .placeholder(R.drawable.dpui_transparent_dot)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(imageView)
        } ?: Glide.with(imageView.context).load(it)
            .fitCenter()
            .placeholder(R.drawable.dpui_transparent_dot)
            .into(imageView))?.let { return }
    }
    val glideRequest = Glide.with(imageView.context).load(imageRes.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
    listener?.let {
        val glideTarget = ImageFetchUtils.createGlideLoadListener(imageRes.imageUrl, listener)
        glideRequest.listener(glideTarget)
    }
    glideRequest.fitCenter().placeholder(R.drawable.dpui_transparent_dot)  .into(imageView)
}

/**
 * Fresco sets the scale type from imageRes before loading. setOldController lets the drawee reuse
 * its current controller. A network-fetch listener is attached even when listener is null. If
 * building fails, the same builders are tried once more. A second failure is swallowed and leaves
 * the previous controller in place, and a null imageRes does nothing.
 */
fun loadFrescoImage(simpleDraweeView: SimpleDraweeView, imageRes: ImageRes?, listener: ImageLoadListener?) {
    imageRes?.let {
        simpleDraweeView.scaleType = it.scaleType
        val imageUri = Uri.parse(it.imageUrl)
        val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri)
        imageRequestBuilder.setRequestListener(ImageFetchUtils.createNetworkFetchListener(imageUri.toString(), listener))
        val controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.controller)
        try {
            // Attempt to enable progressive rendering
            imageRequestBuilder.setProgressiveRenderingEnabled(true)
            simpleDraweeView.controller = controllerBuilder
                .setImageRequest(imageRequestBuilder.build())
                .build()
        } catch (_: Exception) {
            // Retry building the request once more
            try {
                simpleDraweeView.controller = controllerBuilder
                    .setImageRequest(imageRequestBuilder.build())
                    .build()
            } catch (_: Exception) {
            }
        }
    }
}

/**
 * Uses Glide's default options, so unlike the ImageRes loaders there is no placeholder, crop or
 * disk cache setting; load errors are dropped.
 */
fun loadImageUri(imageView: ImageView, imageUri: Uri) {
    try {
        Glide.with(imageView.context).load(imageUri).into(imageView)
    } catch (e: Exception) {
        e.localizedMessage
    }
}

fun setScaleTypeIfNotCircle(view: ImageView, scaleType: ImageView.ScaleType) {

    // CircleImageView is skipped so its own scale type is never overridden from here.
    if (view !is CircleImageView) {
        view.scaleType = scaleType
    }
}

fun setImageResourceIfValid(imageView: ImageView, resId: Int) {
    // -1 is the only id treated as "no image"; any other value, 0 included, goes to
    // setImageResource.
    if (resId != -1) imageView.setImageResource(resId)
}

/**
 * Checks bytes first, then a Uri other than null or Uri.EMPTY, and only then the URL or resource
 * id. The last case is forced to CENTER_CROP, so loadImageRes always takes loadGlideImage.
 */
fun bindObservableImageRes(imageView: ImageView, observableImageRes: CardImageModel) {
    if (observableImageRes.iconDrawableAsByteArray.isNotEmpty()) {
        setImageBytes(imageView, observableImageRes.iconDrawableAsByteArray, observableImageRes.iconDrawableResId)
        return
    }
    val uri = observableImageRes.imageUri
    if (uri != null && uri != Uri.EMPTY) {
        loadImageUri(imageView, uri)
        return
    }
    // toImageRes copies only the id, URL and bytes, so the listener has to be set here or the
    // transformation would be lost.
    val imageRes = observableImageRes.toImageRes().apply {
        listener = observableImageRes.listener
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    loadImageRes(imageView, imageRes)
}

fun CardImageModel.toImageRes(): ImageRes =
    ImageRes(iconDrawableResId, imageUrl, iconDrawableAsByteArray)

fun setupHeroCardPlayer(playerView: PlayerView, heroCardModel: HeroCardModel) {
    // The player view is shown only when the cover URL is non-null and the title is visible;
    // otherwise its visibility is left as it was. Binding is skipped when no player helper is
    // available.
    if (heroCardModel.coverImageRes.imageUrl != null && heroCardModel.isShowTitle) {
        playerView.visibility = View.VISIBLE
        HeroCardVideoPlayerManager.getPlayerHelper()?.bindHeroCard(heroCardModel, playerView)
    }
}

fun ImageView.bindClickViewModel(viewModel: VideoPlaybackController?) {
    // A null viewModel leaves any existing click listener in place; each click calls
    // togglePlayback(true).
    viewModel?.let { vm -> setOnClickListener { vm.togglePlayback(true) } }
}
