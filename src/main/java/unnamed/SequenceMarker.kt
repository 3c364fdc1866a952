package unnamed

/** The mark a sequence entry gets once its card was impressed (it then stops showing). */
object SequenceMarker {
    @JvmStatic
    val impressed: SequenceMetadata = SequenceMetadata(-1)
}
