package unnamed

/** Where a feed sequence entry was shown: its index in the card list. */
open class SequenceMetadata(val index: Int)
