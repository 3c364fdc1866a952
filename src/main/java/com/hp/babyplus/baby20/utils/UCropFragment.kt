/*
 * Hosts a uCrop crop view inside a fragment, configures it from a uCrop-style argument bundle and
 * reports results through a CropCallback. onCreateView fixes the order: it inflates the binding,
 * caches the crop and overlay views and attaches the transform listener, then reads options and
 * starts loading the input URI, then applies the first gesture mode. The loading state is raised
 * before loading and cleared by the transform listener. startCrop later writes the cropped bitmap
 * using the compression and size limits kept in fields.
 */
package com.hp.babyplus.baby20.utils

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.imagecropping.CustomGestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import java.util.Locale
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.CropLayoutBinding
import com.yalantis.ucrop.callback.BitmapCropCallback

class UCropFragment : Fragment() {
    /**
     * Must be set before onCreateView runs for loading and result events to be delivered; while it
     * is null, the safe calls drop them silently.
     */
    private var callback: CropCallback? = null

    private var cropView: UCropView? = null
    private var cropImageView: CustomGestureCropImageView? = null
    private var overlayView: OverlayView? = null

    private var backgroundColor = 0
    /**
     * Both stay 0 unless readOptions finds both limits positive, and startCrop passes them to
     * cropAndSave either way.
     */
    private var maxResultSizeX = 0
    private var maxResultSizeY = 0
    private var rotationText: TextView? = null
    private var scaleText: TextView? = null

    private var binding: CropLayoutBinding? = null

    /**
     * Image format(JPEG, PNG) to write bitmap to. Default is [DEFAULT_COMPRESS_FORMAT]
     */
    private var compressFormat: Bitmap.CompressFormat = DEFAULT_COMPRESS_FORMAT

    /**
     * Value between 1 - 100, 100 being best quality
     *
     * @see Bitmap.compress
     */
    private var compressQuality = 70

    // Per entry: 1 = scale only, 2 = rotate only, 3 = scale and rotate
    private var allowedGestures = intArrayOf(1, 2, 3)

    fun setCallback(callback: CropCallback) {
        this.callback = callback
    }

    fun loadImage(args: Bundle?) {
        val inputUri: Uri? = args?.getParcelable<Uri>("com.yalantis.ucrop.InputUri")
        val outputUri: Uri? = args?.getParcelable<Uri>("com.yalantis.ucrop.OutputUri")

        // The photo source comes from the fragment's own arguments, not from args, so the two
        // bundles can differ when loadImage is called directly.
        val photoSource = PhotoUtils.getPhotoSource(getArguments())

        args?.let { readOptions(it) }

        when {
            // A missing input or output URI skips loading and reports a null result immediately.
            inputUri == null || outputUri == null -> {
                callback?.onPhotoPicked(null, photoSource!!)
            }
            else -> {
                // An exception thrown while setting the URIs is reported like missing URIs; other
                // load failures arrive through transformImageListener.onLoadFailure.
                try {
                    cropImageView?.setImageUri(inputUri, outputUri)
                } catch (throwable: Exception) {
                    callback?.onPhotoPicked(null, photoSource!!)
                }
            }
        }
    }

    fun initCropper() {
        setupCropView()
        // Raised here and lowered by transformImageListener once the image finishes loading or
        // fails.
        callback?.onLoadingStateChanged(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ucrop_photobox, container, false) as CropLayoutBinding

        // initCropper must cache the views before loadImage runs, because readOptions stops before
        // the view settings while cropImageView or overlayView is still null.
        initCropper()
        loadImage(arguments)
        applyDefaultGestures()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cropView.apply { this?.invalidate() }
    }

    /**
     * This method extracts [com.yalantis.ucrop.UCrop.Options]
     * and setups [CustomGestureCropImageView] and [OverlayView].
     */
    fun readOptions(bundle: Bundle) {

        // Compression and gesture options
        val compressionFormatName = bundle.getString("com.yalantis.ucrop.CompressionFormatName")
        // Bitmap.CompressFormat.valueOf throws IllegalArgumentException for a name that is not an
        // enum constant; a null or empty name falls back to JPEG.
        compressFormat = if (compressionFormatName != null && !compressionFormatName.isEmpty()) Bitmap.CompressFormat.valueOf(compressionFormatName) else DEFAULT_COMPRESS_FORMAT
        // A missing key gives 90, so the field default of 70 survives only if this method never
        // runs.
        compressQuality = bundle.getInt("com.yalantis.ucrop.CompressionQuality", 90)
        val allowedGestures = bundle.getIntArray("com.yalantis.ucrop.AllowedGestures")
        // An array of any other length is ignored and the defaults are kept, because
        // applyAllowedGestures indexes entries directly.
        if (allowedGestures != null && allowedGestures.size == ALLOWED_GESTURES_COUNT) this.allowedGestures = allowedGestures
        val cropImageView = cropImageView
        val overlayView = overlayView
        // The compression and gesture settings above are kept even when the views are absent; only
        // the view settings are skipped.
        if (cropImageView == null || overlayView == null) {
            return
        }
        cropImageView.setMaxBitmapSize(bundle.getInt("com.yalantis.ucrop.MaxBitmapSize", 0))
        cropImageView.setMaxScaleMultiplier(bundle.getFloat("com.yalantis.ucrop.MaxScaleMultiplier", 10.0f))
        cropImageView.setImageToWrapCropBoundsAnimDuration(bundle.getInt("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500).toLong())

        // Overlay options
        overlayView.setFreestyleCropEnabled(bundle.getInt("com.yalantis.ucrop.FreeStyleCrop", 2) != 0)
        overlayView.setDimmedColor(bundle.getInt("com.yalantis.ucrop.DimmedLayerColor", ContextCompat.getColor(overlayView.context, R.color.ucrop_color_default_dimmed_black)))
        overlayView.setCircleDimmedLayer(bundle.getBoolean("com.yalantis.ucrop.CircleDimmedLayer", false))
        overlayView.setShowCropFrame(bundle.getBoolean("com.yalantis.ucrop.ShowCropFrame", true))
        overlayView.setCropFrameColor(bundle.getInt("com.yalantis.ucrop.CropFrameColor", ContextCompat.getColor(overlayView.context, R.color.transparent)))
        overlayView.setCropFrameStrokeWidth(bundle.getInt("com.yalantis.ucrop.CropFrameStrokeWidth", 0))
        overlayView.setShowCropGrid(bundle.getBoolean("com.yalantis.ucrop.ShowCropGrid", true))
        overlayView.setCropGridRowCount(bundle.getInt("com.yalantis.ucrop.CropGridRowCount", 2))
        overlayView.setCropGridColumnCount(bundle.getInt("com.yalantis.ucrop.CropGridColumnCount", 2))
        overlayView.setCropGridColor(bundle.getInt("com.yalantis.ucrop.CropGridColor", ContextCompat.getColor(overlayView.context, R.color.transparent)))
        overlayView.setCropGridStrokeWidth(bundle.getInt("com.yalantis.ucrop.CropGridStrokeWidth", 0))

        // Aspect ratio options
        val aspectRationX = bundle.getFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
        val aspectRationY = bundle.getFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)
        // The ratio is X divided by Y, so 4 and 3 give about 1.333, and both missing give 1, a
        // square frame; the overlay gets the same ratio so the frame matches the image.
        cropImageView.setTargetAspectRatio(aspectRationX / aspectRationY)
        cropView?.overlayView?.setTargetAspectRatio(aspectRationX / aspectRationY)

        // Result bitmap max size options
        maxResultSizeX = bundle.getInt("com.yalantis.ucrop.MaxSizeX", 0)
        maxResultSizeY = bundle.getInt("com.yalantis.ucrop.MaxSizeY", 0)
        // Both limits must be positive, such as 1080 and 1080; a single zero skips both setters.
        if (maxResultSizeX > 0 && maxResultSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxResultSizeX)
            cropImageView.setMaxResultImageSizeY(maxResultSizeY)
        }
    }

    private fun setupCropView() {
        binding?.let { binding ->

            cropView = binding.cropView
            // The cast throws if the layout's crop image view is null or is not a
            // CustomGestureCropImageView.
            cropImageView = cropView?.cropImageView as CustomGestureCropImageView
            overlayView = cropView?.overlayView

            cropImageView?.setTransformImageListener(transformImageListener)
            binding.frameLayout.setBackgroundColor(backgroundColor)
        }
    }

    private fun applyDefaultGestures() { applyAllowedGestures(0) }
    /**
     * tabPosition indexes allowedGestures. With the default array, position 0 holds 1, so scaling
     * is on and rotation off; position 2 holds 3 and enables both.
     */
    private fun applyAllowedGestures(tabPosition: Int) {
        cropImageView?.setScaleEnabled(allowedGestures[tabPosition] == 3 || allowedGestures[tabPosition] == 1)
        cropImageView?.setRotateEnabled(allowedGestures[tabPosition] == 3 || allowedGestures[tabPosition] == 2)
    }

    private fun updateScaleText(scale: Float) {
        scaleText?.apply {
            // A scale of 1.25 shows as 125%; the fraction is truncated, so 0.999 shows 99%.
            text = String.format(Locale.getDefault(), "%d%%", (scale * 100).toInt())
        }
    }

    private fun updateRotationText(angle: Float) {
        rotationText?.apply {
            text = String.format(Locale.getDefault(), "%.1f°", angle)
        }
    }

    fun startCrop(photoSource: FragmentCropImageContainer.PhotoSource) {
        cropImageView.apply {
            // Without a loaded bitmap the call returns silently, with no loading state change and
            // no callback.
            if (this?.viewBitmap == null) return
            callback?.apply { onLoadingStateChanged(true) }
            // Each result path reports the picked URI, or null on failure, before clearing the
            // loading state.
            this?.cropAndSave(maxResultSizeX, maxResultSizeY, compressFormat, compressQuality, object : BitmapCropCallback {
                    override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                        callback?.onPhotoPicked(resultUri, photoSource)
                        callback?.onLoadingStateChanged(false)
                    }
                    override fun onCropFailure(throwable: Throwable) {
                        callback?.onPhotoPicked(null, photoSource)
                        callback?.onLoadingStateChanged(false)
                    }
                })
        }
    }

    private val transformImageListener: TransformImageView.TransformImageListener = object: TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            val animator: ViewPropertyAnimator? = cropView?.animate()?.alpha(1f)?.setDuration(300L)
            animator?.setInterpolator(AccelerateInterpolator())
            callback?.onLoadingStateChanged(false)
        }
        override fun onLoadFailure(e: Exception) {
            callback?.onLoadingStateChanged(false)
            // Unlike onLoadComplete, a failure also reports a null result, taking the photo source
            // from the fragment's arguments.
            callback?.onPhotoPicked(null, PhotoUtils.getPhotoSource(arguments))
        }
        override fun onScale(scale: Float) { updateScaleText(scale) }
        override fun onRotate(angle: Float) { updateRotationText(angle) }
    }

    companion object {
        private const val ALLOWED_GESTURES_COUNT = 3
        val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG

        /**
         * The bundle becomes the fragment's arguments, which onCreateView passes to loadImage and
         * which also supply the photo source.
         */
        fun newInstance(uCrop: Bundle): UCropFragment {
            return UCropFragment().apply {
                arguments = uCrop
            }
        }
    }

}
