package unnamed

import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.components.ImageInfo

/** The face-a-day photo editor's presenter: finds and saves the eyes of a photo, deletes a photo. */
interface FindFacePresenterContract : Lifecycle2 {
    override fun start() = Lifecycle2.LifecycleDefaults.startLifecycle(this)

    override fun stop() = Lifecycle2.LifecycleDefaults.stopLifecycle(this)

    /** Deletes the photo shown at position in the face-a-day list. */
    fun deleteImage(imageInfo: ImageInfo?, position: Int)
}

/** The face-a-day photo editor's view. */
interface FindFaceViewContract : ChartBase
