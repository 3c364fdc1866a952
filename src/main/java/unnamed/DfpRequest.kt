package unnamed

import com.philips.cardsfeed.component.model.Sequence

/** Asks DarylManager (on the event bus) for the ad of a feed entry's placement. */
class DfpRequest(val sequence: Sequence)
