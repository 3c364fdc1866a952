package unnamed

/**
 * A service that listens on the event bus from app start (EventMonitorGroup.start) until stop.
 */
interface EventMonitor {
    val eventing: RxEventing

    fun start(eventing: RxEventing)

    /** Drops every subscription the monitor holds. */
    fun stop() {
        eventing.unsubscribe(this)
    }
}
