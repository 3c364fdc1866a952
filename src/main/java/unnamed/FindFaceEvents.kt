package unnamed

import com.hp.babyplus.components.ImageInfo

/** Asks the face finder (event 16) to register a newly picked photo: copy it and detect the eyes. */
class ImageRegisterEvent(val imageInfo: ImageInfo?) : Event()

/** The face finder's answer (event 17) to [ImageRegisterEvent]: the photo is ready to align. */
class ImageLoadedEvent(val imageInfo: ImageInfo?) : Event()

/** Asks the face finder (event 16) to save an aligned photo and its thumbnails. */
class AlignmentRequestEvent(val imageInfo: ImageInfo?) : Event()

/** The face finder's answer (event 17) to [AlignmentRequestEvent]: the photo is saved. */
class ImageSavedEvent(val imageInfo: ImageInfo?) : Event()

/** A face-a-day photo was added or changed. */
class FaceADayUpdatedEvent : Event()
