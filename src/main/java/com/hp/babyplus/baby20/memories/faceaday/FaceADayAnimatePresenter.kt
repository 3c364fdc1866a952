/*
 * Plays a slideshow of the baby's photos on two stacked ImageViews, driven by one ValueAnimator
 * that runs from 0 to 100 over speedMillis times the photo count. start() must run first, because
 * it creates the animator, the label model and the animation parameters. setupAnimation then loads
 * and filters the photos and attaches an update listener. On each tick that listener calls
 * updateFrame, which works out the frame from the play time, swaps the top and bottom views,
 * preloads the next photo, refreshes the day and week labels and cross-fades between the views.
 * The speed lives as text in labels.zoomField and is saved to animationParams as seconds per
 * photo.
 */
package com.hp.babyplus.baby20.memories.faceaday

import android.animation.ValueAnimator
import android.content.Context
import android.widget.ImageView
import android.widget.SeekBar
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.components.ImageInfo
import java.io.File
import javax.inject.Inject
import kotlin.math.sin
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Weeks
import unnamed.BabyDataRepository
import unnamed.BabyProfile
import unnamed.BufferLoader
import unnamed.CardDataUtils
import unnamed.DatabaseManager
import unnamed.MeasureSpec as FaceADayGlobal
import unnamed.ImageListLoader
import unnamed.ScreenNavigator
import unnamed.TitleSubTitleModel
import unnamed.VideoInfo
import unnamed.BabyPlusAnalyticsTracker
import java.util.Collections.sort as sortList

class FaceADayAnimatePresenter(
    val babyRoomDatabaseManager: BabyDataRepository,
    val databaseManager: DatabaseManager,
    val context: Context,
    private val screenNavigator: ScreenNavigator
) : FaceADayView {

    /**
     * Total duration in ms. For example, 10 photos at "1X" give 1000 * 10 = 10000 ms.
     */
    override fun getTotal(): Int = speedMillis * photos.size

    private var photos = ArrayList<ImageInfo>()
    var animationParams: FaceADayGlobal? = null
    private var imageTop: ImageView? = null
    private var imageBottom: ImageView? = null
    private var imageSwitcher: BufferLoader? = null
    private var babyProfile: BabyProfile? = null
    private var labels: BlendingListItemModel? = null
    private var isPlaying = false
    var animator: ValueAnimator? = null
    private var currentIndex = 0
    private var playbackPosition = 0L
    private var photoCaption = ""

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    /**
     * millis is the time each photo stays on screen, and photoText is the multiplier 1000 /
     * millis. For example, 2000 ms gives "0.5X".
     */
    enum class SpeedToMillis(val photoText: String, val millis: Int) {
        OneFourthOfASecond("0.25X", 4000),
        HalfASecond("0.5X", 2000),
        OneSecond("1X", 1000),
        TwoSeconds("2X", 500),
        FiveSeconds("5X", 200)
    }

    fun loadPhotos(): List<ImageInfo> {
        if (photos.isEmpty()) {
            val photoList = ImageListLoader.loadImages(context, babyRoomDatabaseManager)

            photos = photoList
        }

        return photos
    }

    fun getImageSwitcher(): BufferLoader? {
        return this.imageSwitcher
    }

    /**
     * speed is seconds per photo, as stored by updateParams. For example, 0.5 becomes 500 ms,
     * which matches "2X". Any value with no match, including 0.0, falls back to "1X".
     */
    fun getSpeedText(speed: Double): String {

        SpeedToMillis.values().forEach { speedType ->
            if (speedType.millis == (1000 * speed).toInt()) {
                return speedType.photoText
            }
        }
        return SpeedToMillis.OneSecond.photoText
    }

    val speedMillis: Int
        get() {
            // Null or unrecognised label text leaves the default of 1000 ms, so the divisions in
            // frameIndexAt and updateFrame never see zero.
            val speedText = labels?.zoomField?.get()
            var currentSpeed = SpeedToMillis.OneSecond.millis
            SpeedToMillis.values().forEach { speedType ->
                if (speedType.photoText.equals(speedText)) {
                    currentSpeed = speedType.millis
                }
            }
            return currentSpeed
        }

    fun resumeAnimation() {
        animator?.start()
        // The play time is set after start() so the animator seeks to the position that
        // stopAnimation saved.
        animator?.currentPlayTime = playbackPosition
    }

    fun setLabels(labels: BlendingListItemModel?) {
        this.labels = labels
    }

    override fun setPhotos(photos: ArrayList<ImageInfo>) {
        this.photos = photos
    }

    override fun getPhotos(): ArrayList<ImageInfo> {
        return photos
    }

    override fun updateDayWeekLabels() {

        val birthdate = if (babyProfile != null) babyProfile?.birthdate?.toLong() else null
        val dayCount = Days.daysBetween(
            DateTime(birthdate),
            DateTime(photos[currentIndex].date)
        ).days
        // When babyProfile is null, birthdate is null, and Joda treats a null instant as the
        // current time.
        val weekCount = Weeks.weeksBetween(
            DateTime(birthdate),
            DateTime(photos[currentIndex].date)
        ).weeks

        // A negative count means the photo predates the birthdate, and then the label keeps its
        // previous value.
        if (dayCount >= 0)
            labels?.dayNumberModel?.subTitle?.set(dayCount.toString())

        if (weekCount >= 0)
            labels?.weekNumberModel?.subTitle?.set(weekCount.toString())

    }

    override fun cycleSpeed() {
        val textSpeed = labels?.zoomField?.get()

        // textSpeed is read once before the loop, so exactly one entry matches and the speed
        // advances a single step. "5X" wraps round to "0.25X".
        SpeedToMillis.values().forEach { speedType ->
            if (speedType.photoText.equals(textSpeed)) {
                //cycle button start over on last item
                if (speedType.ordinal < (SpeedToMillis.values().size - 1)) {
                    labels?.zoomField?.set(
                        SpeedToMillis.values().get(speedType.ordinal + 1).photoText
                    )
                } else {
                    labels?.zoomField?.set(SpeedToMillis.values().get(0).photoText)
                }
            }
        }
    }

    override fun setupAnimation(
        slider: SeekBar,
        playButtonView: ImageView,
        imageTop: ImageView,
        imageBottom: ImageView
    ) {
        this.imageTop = imageTop
        this.imageBottom = imageBottom

        // remove selected images
        if (photos.size < 2) {
            // The list is copied first, because loadPhotos can return this.photos itself, which is
            // cleared on the next line.
            val photos = ArrayList(loadPhotos())
            this.photos.clear()
            photos.forEach { photoIndex ->
                if (!photoIndex.isSelected2) {
                    this.photos.add(photoIndex)
                }
            }

            // The filtered list is sorted by ImageInfo's natural ordering.
            sortList(this.photos)
        }

        // Photo 0 starts opaque on top and photo 1 waits transparent underneath, ready for the
        // first cross-fade.
        showImage(imageTop, 0, true)
        showImage(imageBottom, 1, true)

        imageTop.alpha = 1f
        imageBottom.alpha = 0f

        // This does nothing if start() has not yet created the animator.
        animator?.duration = total.toLong()

        animator?.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            this.updateFrame(
                animation.currentPlayTime,
                progress,
                true,
                slider,
                playButtonView,
                imageTop,
                imageBottom
            )
        }
    }

    fun showImage(imageView: ImageView, imageIndex: Int, force: Boolean) {
        this.imageSwitcher?.loadImage(imageView, imageIndex, force)
    }

    override fun refreshLabels() {
        // A height of 1 means caption fading is on, mirroring how updateParams writes it.
        labels?.listItem?.state?.set(animationParams?.height == 1)
        labels?.zoomField?.set(getSpeedText(animationParams?.ratio ?: 0.0))
    }

    override fun setImageSwitcher(imageSwitcher: BufferLoader?) {
        this.imageSwitcher = imageSwitcher
    }

    override fun trackAddition(result : String) {
        // photos must not be empty here, because the first photo's file name becomes the movie ID.
        val videoInfo = VideoInfo("", photos[0].resolveImageUri().toString())
        val name = File(videoInfo.videoKey).name

        // When there are no labels, fading is reported as on.
        val captionFading = (labels?.listItem?.state?.get() ?: true) as Boolean

        val millis = speedMillis

        val numImages = photos.size.toString()

        babyPlusAnalytics.trackEventWithPairs(
            category = "Tracking",
            label = "Added",
            pair0 = "Type" to "Movie",
            pair1 = "Result" to result,
            pair2 = "Movie ID" to name,
            pair3 = "Photo Entries" to numImages,
            pair4 = "Fading" to CardDataUtils.booleanToText(captionFading),
            pair5 = "Speed" to (1000.0 / millis).toString()
        )

    }

    override fun updateFrame(playtime: Long, progress: Int, loop: Boolean, slider: SeekBar, playButtonView: ImageView, imageTop: ImageView, imageBottom: ImageView) {
        var fadeLooping = loop
        var progressFraction = progress

        slider.progress = progressFraction

        // At the end of a run playback is reset, and fadeLooping becomes false so the next loads
        // are not forced.
        if (progressFraction == 100 && loop) {
            playButtonView.setImageResource(R.drawable.ic_play_button)
            playbackPosition = 0
            isPlaying = false
            fadeLooping = false
        }

        val f = frameIndexAt(playtime)
        if (f != currentIndex) {
            // On a frame change the two views swap roles. The old bottom view already holds frame
            // f when playback advances by exactly one, so it is reloaded only after a seek or
            // jump.
            val tmp = this.imageTop
            this.imageTop = this.imageBottom
            this.imageBottom = tmp

            if (currentIndex != f - 1 && currentIndex != -1)
                showImage(this.imageTop!!, f, fadeLooping)

            currentIndex = f
            // The last frame preloads photo 0 underneath. For example, f = 4 with 5 photos gives
            // (4 + 1) % 5 = 0.
            val index2 = (f + 1) % photos.size
            showImage(this.imageBottom!!, index2, fadeLooping)

            updateDayWeekLabels()
        }

        // Fading is skipped on the last photo, which stays fully opaque.
        if (labels != null && labels!!.listItem != null && labels!!.listItem!!.state != null && labels!!.listItem!!.state!!.get() == true && currentIndex + 1 != photos.size) {
            // cross-fade to the next image over the last 90% of the frame
            val pos = (playtime % speedMillis - speedMillis * (1 - 0.9)).coerceAtLeast(0.0)
            val ratio = pos * Math.PI / (speedMillis * 0.90)
            val t = (sin(ratio / 2.0)).toFloat()
            this.imageTop?.alpha = 1.0f - t
            this.imageBottom?.alpha = t
            return
        }
        this.imageTop?.alpha = 1.0f
        this.imageBottom?.alpha = 0.0f
    }

    override fun start() {
        super.start()

        // A new animator is created on every start(), while labels, profile and parameters are
        // only filled in when they are still null.
        animator = ValueAnimator.ofInt(0, 100)

        if (getLabels() == null) {
            // populate initial value
            var dayNumberModel =
                TitleSubTitleModel(context.getString(R.string.day), ObservableField(""))
            var weekNumberModel =
                TitleSubTitleModel(context.getString(R.string.week), ObservableField(""))
            setLabels(BlendingListItemModel(dayNumberModel, weekNumberModel, context.getString(R.string.blending)))
            getLabels()?.setListener(object :
                BlendingListItemModel.OnZoomChangeListener {
                override fun onZoomChanged() {
                    // A speed change rescales the animator's duration to the new total.
                    animator?.duration = total.toLong()
                }
            })
        }


        if (babyProfile == null) {
            babyProfile = babyRoomDatabaseManager.getCurrentBaby()
        }


        if (animationParams == null) {
            animationParams = babyRoomDatabaseManager.getFaceADayGlobal()

            if (animationParams == null) {
                // When nothing is saved, default parameters are built with the profile's pid, or 1
                // when there is no profile.
                animationParams = FaceADayGlobal(
                    1,
                    1, 1, 0, SpeedToMillis.OneSecond.millis.toDouble(), babyProfile?.pid ?: 1)
            }
        }

    }

    override fun stopAnimation() {
        // The play position is captured before cancel so resumeAnimation can continue from it.
        playbackPosition = animator?.currentPlayTime ?: 0L
        animator?.cancel()
    }

    override fun togglePlayback(playButtonView: ImageView) {
        isPlaying = !isPlaying

        val currentDuration = animator?.currentPlayTime

        // A finished run, where play time equals duration, restarts from 0 instead of resuming at
        // the end.
        if (currentDuration == animator?.duration) {
            playButtonView.setImageResource(R.drawable.ic_pause_button)
            playbackPosition = 0
            resumeAnimation()
        } else if (isPlaying) {
            playButtonView.setImageResource(R.drawable.ic_pause_button)
            resumeAnimation()
        } else {
            playButtonView.setImageResource(R.drawable.ic_play_button)
            stopAnimation()
        }
    }

    override fun getLabels(): BlendingListItemModel? {
        return labels
    }

    fun frameIndexAt(playtime: Long): Int {
        // The frame is the play time divided by ms per photo, capped at the last index. For
        // example, 3500 ms at 1000 ms with 3 photos gives 3, which is capped to 2.
        return (playtime / speedMillis).coerceAtMost((photos.size - 1).toLong()).toInt()
    }

    override fun updateParams() {
        animationParams?.height = if (labels?.listItem?.state?.get() == true) 1 else 0
        // The speed is stored as seconds per photo, so "2X" becomes 500 ms and then 0.5, which
        // getSpeedText maps back to "2X". The save below needs start() to have set
        // animationParams.
        animationParams?.ratio = (speedMillis / 1000.0)
        babyRoomDatabaseManager.saveFaceADayGlobal(animationParams!!)
    }
}
