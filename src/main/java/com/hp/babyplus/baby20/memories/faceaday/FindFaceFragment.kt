/*
 * Lets the user drag two eye markers over a photo and saves them with an optionally edited date.
 * The photo is zoomed so the stored eye points sit near the centre. Saved state, or else the
 * arguments, supply the image info. A pre-draw listener waits for the photo view to be laid out,
 * then wires the eye touch handlers and registers the image view, directly or after an
 * ImageLoadedEvent when this is a first alignment. Eye points are kept as fractions of the
 * displayed image rect: fitImageToEyes and the matrix-change listener turn them into marker
 * pixels, and updateEyePosition turns marker pixels back into fractions. alignmentPending and the
 * date snapshot decide whether leaving needs confirmation; startEyeAlignment posts the alignment
 * request and goes back once the save event arrives.
 */
package com.hp.babyplus.baby20.memories.faceaday

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.Observable
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment.Flow
import com.hp.babyplus.baby20.utils.CustomDateView
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer.PhotoSource
import com.hp.babyplus.baby20.utils.PhotoUtils
import com.hp.babyplus.components.ImageInfo
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import org.joda.time.DateTime
import uk.co.senab.photoview.PhotoView
import unnamed.AlignmentRequestEvent
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppSubComponent
import unnamed.BabyPlusLogger
import unnamed.DatabaseManager
import unnamed.DateTimeUtils
import unnamed.FindFaceBinding
import unnamed.FaceADayUpdatedEvent
import unnamed.FindFacePresenter
import unnamed.FindFacePresenterContract
import unnamed.FindFaceViewContract
import androidx.core.content.res.ResourcesCompat
import unnamed.ImageLoadedEvent
import unnamed.ImageRegisterEvent
import unnamed.ImageSavedEvent
import unnamed.LoadingDialog
import unnamed.MvpFragment
import unnamed.RxEventing
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.recordThrowable
import androidx.databinding.DataBindingUtil

class FindFaceFragment
    : MvpFragment<FindFacePresenterContract, FindFaceViewContract>(), FindFaceViewContract {

    // Set true in onCreateView whenever image info is present; the ImageLoadedEvent handler
    // registers the image view only while this is true and then sets it true again.
    private var imageLoaded: Boolean = false
    private lateinit var scratchHelper: DatabaseManager
    // Eye points in here are fractions of the image size, clamped to 0..1 by updateEyePosition and
    // multiplied by the displayed rect size when markers are placed.
    private var imageInfo: ImageInfo? = null
    // Exactly two markers; marker i always pairs with imageInfo.eyePoints[i].
    private var eyeViews: Array<View>? = null
    private var photoView: PhotoView? = null
    lateinit var dialogNavigator: DialogNavigator
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker
    private var binding: FindFaceBinding? = null
    private var dateView: CustomDateView? = null
    private var firstAlignment: Boolean = false
    private var loadingDialog: LoadingDialog? = null
    // Bitmap pixel size used by fitImageToEyes for the aspect ratio and for the eye distance in
    // pixels; it must be set by registerImageView before fitting.
    private var bitmapSize: Point? = null
    private var bitmap: Bitmap? = null
    // Both scale limits stay zero until registerImageView sets them to 1 and 32; fitImageToEyes
    // clamps its scale between them.
    private var maxScale: Float = 0.toFloat()
    private var minScale: Float = 0.toFloat()
    private var dateChanged = false
    // True once an eye is touched or startAlignment runs. updateEyePosition writes eye points only
    // while it is true, and onBackPressed asks for confirmation while it is true.
    private var alignmentPending = false
    // Snapshot of the date shown when the view was created; hasDateChanged compares the live date
    // view value against it.
    private var dateTime: DateTime = DateTime()
    // Pixel distance that released eye markers are pushed apart to when they end up closer than
    // this.
    private var touchRadius: Float = 100f
    lateinit var faceADayInteractionListener: FaceADayFragment
    lateinit var rxEventing: RxEventing

    companion object {
        /**
         * The bundle keys written here are the ones read back by onCreateView, onBackPressed,
         * onActionClick, trackScreen and the flow getter, so renaming one means renaming it in
         * every reader.
         */
        fun newInstance(firstAlignment: Boolean, imageInfo: ImageInfo, imageIndex: Int, photoSource: PhotoSource, flow: Flow): FindFaceFragment {
            val fragment = FindFaceFragment()
            val arguments = Bundle()
            arguments.putBoolean("firstAlignment", firstAlignment)
            arguments.putParcelable("IMAGE_INFO", imageInfo)
            arguments.putInt("IMAGE_INFO_INDEX", imageIndex)
            arguments.putSerializable("PHOTO_SOURCE", photoSource)
            arguments.putSerializable("FLOW", flow)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun createPresenter(appSubComponent: AppSubComponent): FindFacePresenterContract = appSubComponent.findFacePresenter()

    override fun createContractView(appSubComponent: AppSubComponent): FindFaceViewContract {
        appSubComponent.inject(this)
        return this
    }

    override fun getTitleResId(): Int = R.string.take_a_photo

    override fun getLayoutId(): Int = R.layout.fragment_find_face

    override fun allowsBackNavigation(): Boolean = true

    override fun getHierarchyLevel(): Int = 3

    override fun getActionButtonVisibility(): Int = View.VISIBLE

    override fun getBottomNavigationVisibility(): Int = View.GONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // bindViews must run before setupPreDrawListener below, which dereferences photoView with
        // !!.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        bindViews(root)

        val scale = resources.displayMetrics.density
        // Multiplying by density gives more pixels on denser screens: at density 2.0 the radius is
        // 100 * 2 = 200 px, at 1.0 it is 100 px.
        touchRadius = (50 * 2).toFloat() * scale

        // Saved state wins over the arguments; both use the same "firstAlignment" and "IMAGE_INFO"
        // keys, so either can feed the same reads.
        var state = savedInstanceState
        if (state == null) {
            state = arguments
        }

        alignmentPending = false
        if (state != null) {
            firstAlignment = state.getBoolean("firstAlignment", false)
            imageInfo = state.getParcelable("IMAGE_INFO")
            //Make sure we have the imageInfo we expect from bundle
            imageInfo?.let {
                // Use a PreDrawListener to wait until layout has completed for image view
                setupPreDrawListener()

                imageLoaded = true
                // we need to wait for the presenter to tell us a new image is loaded
                if (firstAlignment) {
                    // This dialog is dismissed by the ImageLoadedEvent handler once the image view
                    // is registered, or by onPause/onDestroy if the fragment goes away first.
                    loadingDialog = LoadingDialog.show(activity, "", getString(R.string.loading_text))
                }
            }
        }

        // The delete icon in the action bar leads to onActionClick.
        screenNavigator.setActionIcon(R.drawable.ic_delete)

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the subscriptions made with this fragment as subscriber in startEyeAlignment and
        // in the pre-draw listener.
        rxEventing.unregister(this)
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps a dialog from outliving the visible fragment; it is not shown
        // again on resume.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // firstAlignment and the image info are written here.
        savedInstanceState.putBoolean("firstAlignment", firstAlignment)
        savedInstanceState.putParcelable("IMAGE_INFO", imageInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
        // The binding uses this fragment as its view model, so layout expressions can call its
        // public members.
        binding = DataBindingUtil.bind(view)
        // the generated binding may be null in certain edge cases, so don't
        // cause a crash here.
        binding?.let {
            it.viewModel = this
            it.executePendingBindings()
        }

        val info = imageInfo
        // Seeds the date view from the stored image date so the user edits the current value.
        info?.let {
            dateView?.currentDateValue?.set(DateTime(it.date.time))
        }

        // Registered after the value is loaded from imageInfo above, so only later changes set
        // dateChanged.
        dateView?.currentDateValue?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                dateChanged = true
            }
        })
        // The !! throws if the date view or its value is missing, so the layout must provide
        // find_face_dateView with a value set above.
        dateTime = dateView?.currentDateValue?.get()!!
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press while the confirmation dialog decides; returning
        // false lets normal back handling run.
        if (alignmentPending || hasDateChanged()) {
            dialogNavigator.showDialogWithStringRes(R.string.alert_confirm
                    , R.string.confirm_exit_without_saving
                    , R.string.yes
                    , R.string.no
                    , listener = object : DialogNavigator.DialogNavigationListener {
                    override fun onPositive() {
                        if (firstAlignment) {
                            //Don't add this image if they don't go through with the alignment
                            val imageIndex = arguments?.getInt("IMAGE_INFO_INDEX", -1) ?: -1
                            if (imageIndex != -1) {
                                presenter.deleteImage(imageInfo, imageIndex)
                            }
                        }
                        // Cleared before navigating so nothing else treats the abandoned alignment
                        // as pending.
                        alignmentPending = false
                        trackCancelled()
                        // Goes to a fresh FaceADayFragment rather than popping back, so the list
                        // is rebuilt after a possible deletion.
                        screenNavigator.navigateTo(FaceADayFragment.FACTORY.newInstance())
                    }
                }

            )
            return true
        }
        return false
    }

    fun hasDateChanged(): Boolean {
        // Uses Joda DateTime equality, so a change of instant or of chronology counts as a change.
        return dateTime != dateView!!.currentDateValue.get()
    }

    fun bindViews(container: View?) {
        if (container != null) {
            dateView = container.findViewById(R.id.find_face_dateView)
            photoView = container.findViewById(R.id.find_eyes_image)
            // Both eye views must exist in the layout; findViewById results are forced with !!.
            eyeViews = arrayOf<View>(container.findViewById<View>(R.id.first_eye)!!, container.findViewById<View>(R.id.second_eye)!!)
        }
    }

    fun startAlignment() {
        alignmentPending = true
        // Starts from a copy of the original points, so the two fields are separate arrays and
        // buildEyeAlignmentPair can compare them.
        imageInfo!!.eyePoints = imageInfo!!.originalEyePoints.clone()

        fitImageToEyes()
    }

    // Runs when the user confirms. It first writes the current marker positions if an adjustment
    // is pending. Then it tracks the save, waits for ImageSavedEvent and posts the alignment
    // request carrying imageInfo.
    fun startEyeAlignment() {
        //Should we be updating the positions of the eyes based on where they currently are in the image view
        //We only want to do this once, so that if they go back to adjust the image, we don't make any changes
        if (alignmentPending) {
            loadingDialog = LoadingDialog.show(activity,
                    getString(R.string.find_face_fragment_loading_title),
                    getString(R.string.find_face_fragment_loading_message))
            // Must run before alignmentPending is cleared, because updateEyePosition only writes
            // while it is true.
            updateEyePosition()

            alignmentPending = false
        }

        trackSaved()

        // The subscription with 17 is set up before the post with 16 at the end, so the handler is
        // in place when the save reply comes.
        rxEventing.subscribe(
                17,
                this,
                AndroidSchedulers.mainThread(),
                { event ->
                    if (event is ImageSavedEvent) {
                        if (loadingDialog != null && loadingDialog!!.isShowing) {
                            // A failed cancel is logged and ignored, so navigation back and the
                            // update event still happen.
                            try {
                                loadingDialog!!.cancel()
                            } catch (e: IllegalArgumentException) {
                                BabyPlusLogger.errorWithDetail("FindFaceFragment", "ImageSaver", "Couldn't cancel dialog")
                            }
                        }

                        screenNavigator.navigateBack()
                        // Tells listeners the face-a-day data changed after this screen leaves.
                        rxEventing.post(26, FaceADayUpdatedEvent())
                    }
                }
        )

        rxEventing.post(16, AlignmentRequestEvent(imageInfo!!))
    }

    // Installs one drag listener per marker. Each listener knows the other marker through the
    // index 1 - i, so marker 0 is paired with 1 and marker 1 with 0.
    fun setupEyeTouchListeners() {
        for (i in 0..1) {
            val otherEye = eyeViews!![1 - i]

            eyeViews!![i].setOnTouchListener(object : View.OnTouchListener {
                // Computed once when the listener is created: the photo view's visible rect moved
                // to the origin and shrunk by the marker size, so a marker's top-left stays where
                // the whole marker fits. Example: visible 0,0,1080,1500 with 60x60 markers gives
                // bounds 0..1020 by 0..1440.
                val rectf = Rect().apply {
                    photoView!!.getLocalVisibleRect(this)
                    BabyPlusLogger.debug("FindFaceFragment", "OnTOuchListener befror rectf.left" + this.left +
                            " rectf.top " + this.top +
                            " right " + this.right +
                            " bottom " + this.bottom +
                            " mEyes[1].getHeight() " + eyeViews!![1].height)
                    this.set(0, 0, this.right - eyeViews!![0].width, this.bottom - eyeViews!![1].height)
                    BabyPlusLogger.debug("FindFaceFragment", "OnTOuchListener after  rectf.left" + this.left +
                            " rectf.top " + this.top +
                            " right " + this.right +
                            " bottom " + this.bottom +
                            " mEyes[1].getHeight() " + eyeViews!![1].height)
                }

                var lastX = 0f
                var lastY = 0f

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    //If they were not aligning before, this means we're showing
                    //the done button again so enable the save button
                    if (!alignmentPending && !firstAlignment) {
                        BabyPlusLogger.debug("FindFaceFragment", "Showing done button from touch")
                    }
                    // Any touch, even a plain tap, enables saving and marks the alignment as
                    // pending.
                    enableSaveButton()
                    alignmentPending = true

                    // Raw screen coordinates keep the deltas steady while the marker itself moves
                    // under the finger.
                    val x = event.rawX
                    val y = event.rawY
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        // New position is old position plus the finger movement since the last
                        // event, clamped to the bounds. lastX/lastY are set from ACTION_DOWN,
                        // because every event updates them at the end.
                        val nx = min(max(v.x + x - lastX, rectf.left.toFloat()), rectf.right.toFloat())
                        val max = max(v.y + y - lastY, rectf.top.toFloat())
                        BabyPlusLogger.debug("FindFaceFragment", " lastY " + lastY + " v.getY() " + v.y + " max resolved " + max + " rectf.top " + rectf.top + " rectf.bottom " + rectf.bottom + " downY " + y)

                        val ny = min(max, rectf.bottom.toFloat())
                        BabyPlusLogger.debug("FindFaceFragment", "OnTOuchListener rectf.left " + rectf.left + " rectf.top " + rectf.top + " right " + rectf.right + " bottom " + rectf.bottom)
                        BabyPlusLogger.debug("FindFaceFragment", "nextX $nx")
                        v.x = nx
                        BabyPlusLogger.debug("FindFaceFragment", "nextY $ny")
                        v.y = ny
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        //See if we're within the touch radius, otherwise, do nothing
                        var dx = v.x - otherEye.x
                        val dy = v.y - otherEye.y
                        val dist = sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0))
                        // On release, markers closer than touchRadius are pushed apart along the
                        // line between them. Example: touchRadius 200, dx 60, dy 80, dist 100
                        // gives desiredDx 60*200/100-60 = 60 and desiredDy 80, so the markers end
                        // 120,160 apart, which is 200.
                        if (dist <= touchRadius) {
                            //Handle 0 which can come up if both are at 0,0
                            val minDist = if (dist != 0.0) dist else {
                                // When the markers coincide, this marker is nudged 1 px right so
                                // there is a direction to push along; with radius 200 this gives
                                // desiredDx 199 and desiredDy 0.
                                v.x = v.x + 1
                                dx = 1.0f
                                1.0
                            }

                            val desiredDx = ((dx * touchRadius / minDist) - dx).toInt()
                            val desiredDy = ((dy * touchRadius / minDist) - dy).toInt()

                            //We want the eyes to be touch radius apart, unless we'd
                            //go off-screen, in which case we'll push it the
                            //opposite direction
                            val xDiff = (if (desiredDx > 0) {
                                min(min(v.x + desiredDx, rectf.right.toFloat()) - v.x,
                                        desiredDx.toFloat())
                            } else {
                                max(max(v.x + desiredDx, rectf.left.toFloat()) - v.x,
                                        desiredDx.toFloat())
                            }).toInt()

                            val yDiff = (if (desiredDy > 0) {
                                min(min(v.y + desiredDy, rectf.bottom.toFloat()) - v.y,
                                        desiredDy.toFloat())
                            } else {
                                max(max(v.y + desiredDy, rectf.top.toFloat()) - v.y,
                                        desiredDy.toFloat())
                            }).toInt()

                            v.x = v.x + xDiff
                            v.y = v.y + yDiff
                            otherEye.x = otherEye.x - (desiredDx - xDiff)
                            otherEye.y = otherEye.y - (desiredDy - yDiff)
                        }
                        // Converts the released marker positions into normalized eye points in
                        // imageInfo.
                        updateEyePosition()
                    }
                    lastX = x
                    lastY = y
                    // Consuming every event keeps the rest of the gesture coming to this listener.
                    return true
                }
            })
        }
    }

    fun setupPreDrawListener() {
        // Setup is deferred until a pre-draw pass in which the image info reports a width above 1;
        // the listener then removes itself so the setup runs once.
        photoView!!.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                //There are two possible pres-draw events that can happen after screen
                //rotation.  If the image has been cropped, it will be bigger than 1 pixel.
                //The first time it's called, it will actually be full width, so we won't
                //catch it during this call.  However, if they haven't cropped the image,
                //it will be 1 pixel wide.  So, we make sure that it's not the empty image
                if (imageInfo != null) {
                    if (imageInfo!!.width > 1) {
                        setupEyeTouchListeners()
                        if (firstAlignment) {
                            //Register the image view once the image has been loaded
                            rxEventing.subscribe(
                                    17
                                    , this@FindFaceFragment
                                    , AndroidSchedulers.mainThread()
                                    , { event ->
                                if (event is ImageLoadedEvent) {
                                    if (imageLoaded) {
                                        registerImageView()
                                        if (loadingDialog != null && loadingDialog!!.isShowing) {
                                            loadingDialog!!.dismiss()
                                        }
                                    }
                                    imageLoaded = true
                                }
                            }
                            )
                            rxEventing.post(16, ImageRegisterEvent(imageInfo!!))
                        } else {
                            //Let's go ahead and register ourselves to the image engine
                            registerImageView()
                        }

                        photoView!!.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                }

                // Returning false cancels the current drawing pass; this happens on every call of
                // this listener.
                return false
            }
        })
    }

    override fun onActionClick() {
        // The image is deleted and the removal tracked only when a valid index was passed in; on
        // confirmation the screen goes back either way.
        dialogNavigator.showDialogWithStringRes(R.string.delete_image_confirmation_title
                , R.string.delete_image_confirmation
                , R.string.yes
                , R.string.no
                , listener = object : DialogNavigator.DialogNavigationListener {
            override fun onPositive() {
                val imageIndex = arguments?.getInt("IMAGE_INFO_INDEX", -1) ?: -1
                if (imageIndex != -1) {
                    presenter.deleteImage(imageInfo, imageIndex)
                    trackRemoved()
                }

                screenNavigator.navigateBack()
            }
        }

        )
    }

    private fun enableSaveButton() {
        // Enables the subtitle text used as the save control and tints it pink to show it is
        // active.
        binding?.subtitleText?.isEnabled = true
        binding?.let { it.subtitleText?.setTextColor(ResourcesCompat.getColor(resources, R.color.pink1_FC8EAB, null)) }
    }

    fun registerImageView() {
        BabyPlusLogger.debug("FindFaceFragment", "registerImageView")

        // Starts from the file's dimensions; if decoding succeeds they are replaced by the decoded
        // bitmap's, since the bitmap is scaled to the view height and may be smaller than the
        // file.
        bitmapSize = PhotoUtils.getImageDimensions(imageInfo!!.resolveImageUri())
        minScale = 1.0f
        maxScale = 32.0f

        bitmap = PhotoUtils.decodeToHeight(imageInfo!!.resolveImageUri()
                , photoView!!.height
                , null)

        bitmap?.let {
            bitmapSize = Point(it.width, it.height)
            photoView!!.setImageBitmap(bitmap)
        }

        //Keep the eye markers on the image whenever its matrix changes
        photoView!!.setOnMatrixChangeListener { rect ->
            for (i in 0..1) {
                val x = imageInfo!!.eyePoints[i].x * rect.width() + rect.left - eyeViews!![i].width / 2
                BabyPlusLogger.debug("FindFaceFragment", "OnMatrixChanged x $x")

                eyeViews!![i].x = x
                val y = imageInfo!!.eyePoints[i].y * rect.height() + rect.top - eyeViews!![i].height / 2
                BabyPlusLogger.debug("FindFaceFragment", "OnMatrixChanged y $y")
                eyeViews!![i].y = y
            }
        }
        // Runs last because it needs bitmapSize and the scale limits set above.
        fitImageToEyes()
    }

    // Maps one point through the matrix by packing it into the two-element array form that
    // mapPoints takes.
    fun mapPoint(m: Matrix, pt: PointF): PointF {
        val dst = FloatArray(2)
        m.mapPoints(dst, floatArrayOf(pt.x, pt.y))
        return PointF(dst[0], dst[1])
    }

    fun fitImageToEyes() {
        val imageWidth = bitmapSize!!.x.toFloat()
        val imageHeight = bitmapSize!!.y.toFloat()
        val imageAspectRatio = imageWidth / imageHeight

        // Eye distance in bitmap pixels. Example: a 1000 px wide bitmap with eyes at x 0.4 and 0.6
        // on the same row gives 200, so desiredScale is 1000/600, about 1.67, within 1..32.
        val eyeDist = sqrt((imageWidth * (imageInfo!!.eyePoints[0].x - imageInfo!!.eyePoints[1].x)).toDouble().pow(2.0) +
                (imageHeight * (imageInfo!!.eyePoints[0].y - imageInfo!!.eyePoints[1].y)).toDouble().pow(2.0)).toFloat()
        val desiredScale = bitmapSize!!.x / (eyeDist * 3)
        val finalScale = min(maxScale, max(minScale, desiredScale))

        val displayRect = photoView!!.displayRect
        val averageEyePoint = PointF((imageInfo!!.eyePoints[0].x + imageInfo!!.eyePoints[1].x) / 2,
                (imageInfo!!.eyePoints[0].y + imageInfo!!.eyePoints[1].y) / 2)

        val viewWidth = photoView!!.width.toFloat()
        val viewHeight = photoView!!.height.toFloat()
        // Sets PhotoView's own scale without animation; the display matrix built below then
        // replaces the placement.
        photoView!!.setScale(finalScale, averageEyePoint.x, averageEyePoint.y, false)
        //Center the eyes between the eye views with our own matrix

        val m = Matrix()

        //To fit with the library, we need to scale the image width to the view width, scale that
        //however much to match the zoom level, and then adjust the photo view so the point is
        //centered in the view.
        val scaledImageHeight = viewWidth / imageAspectRatio
        // Vertical offset of the width-fitted image inside the view: a 2000 px tall fitted image
        // in a 1500 px view gives -250.
        val imageOffset = -(scaledImageHeight - viewHeight) / 2

        // Moves the eye midpoint to the origin in width-fitted coordinates, scales it, then moves
        // it to the view centre, so the eyes land in the middle.
        m.postTranslate(-averageEyePoint.x * viewWidth, -averageEyePoint.y * viewWidth / imageAspectRatio - imageOffset)
        m.postScale(finalScale, finalScale)
        m.postTranslate((photoView!!.width / 2).toFloat(), (photoView!!.height / 2).toFloat())

        //Now, based on the orientation of the image relative to the view, we need to pan the image
        //if it's not touching the edges
        val tl = mapPoint(m, PointF(0f, imageOffset))
        val br = mapPoint(m, PointF(viewWidth, scaledImageHeight + imageOffset))

        // Each gap is closed by panning; for example, a mapped top-left x of 40 shifts the image
        // 40 px left.
        if (tl.x > 0)
            m.postTranslate(-tl.x, 0f)
        if (tl.y > 0)
            m.postTranslate(0f, -tl.y)
        if (br.x < viewWidth)
            m.postTranslate(viewWidth - br.x, 0f)
        if (br.y < viewHeight)
            m.postTranslate(0f, viewHeight - br.y)

        photoView!!.setDisplayMatrix(m)
        if (displayRect != null) {
            for (i in 0..1) {
                // Places the markers with the same centring formula as the matrix-change listener,
                // using the display rect read at the start of this method.
                eyeViews!![i].x = imageInfo!!.eyePoints[i].x * displayRect.width() + displayRect.left - eyeViews!![i].width / 2
                eyeViews!![i].y = imageInfo!!.eyePoints[i].y * displayRect.height() + displayRect.top - eyeViews!![i].height / 2
            }
        }
    }

    private fun updateEyePosition() {
        val imageDimensions = bitmapSize
        val viewWidth = photoView!!.width
        val viewHeight = photoView!!.height
        BabyPlusLogger.debug("FindFaceFragment", "Dimensions for bmp are $imageDimensions and dimensions for image are ${viewWidth}x$viewHeight")
        if (imageInfo != null && bitmapSize != null && alignmentPending) {
            val normalizedEyePosition = arrayOf(PointF(), PointF())
            for (i in 0..1) {
                val eyeView = eyeViews!![i]
                val scale = photoView!!.scale
                val rect = photoView!!.displayRect
                BabyPlusLogger.debug("FindFaceFragment", "Info from adapter: $scale with $rect and $bitmapSize")

                val ex = eyeView.x
                BabyPlusLogger.debug("FindFaceFragment", "updateEyePosition x$ex")

                // Inverse of the marker placement: marker centre minus rect left over rect width.
                // Example: marker x 870, width 60, rect left -100, width 2000 gives (900 + 100) /
                // 2000 = 0.5.
                normalizedEyePosition[i].x = (((ex + eyeView.width / 2) - rect.left) / rect.width())

                val ey = eyeView.y
                BabyPlusLogger.debug("FindFaceFragment", "updateEyePosition y$ey")
                normalizedEyePosition[i].y = (((ey + eyeView.height / 2) - rect.top) / rect.height())

                BabyPlusLogger.debug("FindFaceFragment", "Outputting: " + normalizedEyePosition[i])

                // Clamps both coordinates to 0..1, so a marker dragged past the image edge is
                // stored at that edge.
                normalizedEyePosition[i].x = min(normalizedEyePosition[i].x, 1f)
                normalizedEyePosition[i].y = min(normalizedEyePosition[i].y, 1f)
                normalizedEyePosition[i].x = max(normalizedEyePosition[i].x, 0f)
                normalizedEyePosition[i].y = max(normalizedEyePosition[i].y, 0f)
            }
            // Replaces the array rather than editing it, so originalEyePoints is left untouched.
            imageInfo!!.eyePoints = normalizedEyePosition
            //Sort the eye points
            imageInfo!!.sortEyePoints()
            val eye1 = normalizedEyePosition[0]
            val eye2 = normalizedEyePosition[1]
            BabyPlusLogger.debug("FindFaceFragment", "Outputting eyes, $eye1, $eye2")
        } else {
            BabyPlusLogger.debug("FindFaceFragment", "Not updating eye position because " + imageInfo +
                    ", " + imageDimensions + ", and " + alignmentPending)
        }
    }

    fun buildEyeAlignmentPair(): Pair<String, String> {
        // Arrays.equals compares the two arrays element by element with equals; a difference is
        // reported as "True".
        return if (!Arrays.equals(imageInfo!!.eyePoints, imageInfo!!.originalEyePoints.clone())) {
            Pair("Eye Alignment Adjusted", "True")
        } else {
            Pair("Eye Alignment Adjusted", "False")
        }
    }

    fun buildPhotoSourcePair(): Pair<String, String>? {
        // Untrack this pair if the photo source was not properly set
        val photoSource = PhotoUtils.getPhotoSource(arguments)
        // Returning null lets callers substitute an empty "Source" pair.
        if (photoSource == PhotoSource.Unknown) {
            return null
        }

        return Pair("Source", photoSource.analyticsTag)
    }

    private val flow: Flow
        get() {
            val flow = arguments?.let { it.getSerializable("FLOW") as Flow }
            // Falls back to ADD when the fragment has no arguments.
            return if (flow != null) flow else Flow.ADD
        }

    fun trackSaved() {
        val alignmentPair = buildEyeAlignmentPair()
        // Only a changed date is written back into imageInfo and reported; otherwise the entry
        // date is sent as an empty string.
        val date = if (dateChanged) {
            // The list is asked to sort descending only if the listener has been injected.
            if (this::faceADayInteractionListener.isInitialized) {
                faceADayInteractionListener.setSortDescending(true)
            }

            imageInfo!!.date = java.sql.Date(dateView!!.currentDateValue.get()!!.millis)
            DateTimeUtils.formatTime(imageInfo!!.date.time, "yyyy-MM-dd")
        } else {
            ""
        }

        val what = if (flow == Flow.ADD) "Added" else "Edited"

        babyPlusAnalytics.trackEventWithPairs("Tracking",
                what,
                Pair("Type", "Photo"),
                Pair("Result", "Succeeded"),
                Pair("Entry Date", date),
                alignmentPair,
                buildPhotoSourcePair() ?: ("Source" to "")
        )
    }

    private fun trackCancelled() {
        imageInfo?.let {
            // Unlike trackSaved, the displayed date is written into imageInfo and reported whether
            // or not it changed.
            it.date = java.sql.Date(dateView?.currentDateValue?.get()!!.millis)
            val date = DateTimeUtils.formatTime(it.date.time, "yyyy-MM-dd")
            val alignmentPair = buildEyeAlignmentPair()
            val photoSourcePair = buildPhotoSourcePair()
            val what = if (flow == Flow.ADD) "Added" else "Edited"

            babyPlusAnalytics.trackEventWithPairs("Tracking",
                    what,
                    Pair("Type", "Photo"),
                    Pair("Result", "Cancelled"),
                    Pair("Entry Date", date),
                    alignmentPair,
                    photoSourcePair ?: ("Source" to "")
            )
        }
    }

    private fun trackRemoved() {
        imageInfo?.let {
            val alignmentPair = buildEyeAlignmentPair()
            it.date = java.sql.Date(dateView!!.currentDateValue.get()!!.millis)
            val date = DateTimeUtils.formatTime(it.date.time, "yyyy-MM-dd")

            // The removal event carries the displayed date, written into imageInfo first, and
            // marks the removal as not bulk.
            babyPlusAnalytics.trackEventWithPairs("Tracking",
                    "Removed",
                    Pair("Type", "Photo"),
                    Pair("Bulk Removed", "False"),
                    Pair("Entry Date", date),
                    alignmentPair,
                    buildPhotoSourcePair() ?: ("Source" to "")
            )
        }
    }

    private fun trackScreen() {
        var imageIndex = -1
        try {
            // The index is sent 1-based: stored index 4 is reported as "5", and a missing index
            // (-1) as "0".
            imageIndex = arguments?.getInt("IMAGE_INFO_INDEX", -1) ?: -1
        } catch (e: Exception) {
            recordThrowable(e)
        }

        val sourceType = arguments?.getSerializable("PHOTO_SOURCE")

        sourceType?.let {
            // A screen view is tracked only when the photo source argument is PhotoSource.Unknown.
            if (it is PhotoSource && it == PhotoSource.Unknown) {
                // With no image info the time is null, which Joda's DateTime treats as the current
                // instant.
                val date = DateTime(imageInfo?.date?.time)
                val utcDateString = DateTimeUtils.formatTime(date.millis, "yyyy-MM-dd")
                babyPlusScreensAnalytics.trackScreen("Face A Day", "Faces",
                        "Total Faces", (imageIndex + 1).toString(),
                        "Entry Date", utcDateString)
            }
        }
    }
}
