package unnamed;

public final class EventMonitorGroup {

    public EventMonitor[] monitors;

    public EventMonitorGroup(EventMonitor... eventMonitors) {

        this.monitors = eventMonitors;
    }

    /**
     * Starts all the contained {@link EventMonitor}s.
     */
    public final void start(RxEventing provider) {

        // Monitors start in array order. If one throws, the later ones are not started.
        for (EventMonitor monitor : this.monitors) {
            monitor.start(provider);
        }
    }

    /**
     * Stops all the contained {@link EventMonitor}s.
     */
    public final void stop() {

        // Nothing is caught here either, so one throwing monitor leaves the later ones running.
        for (EventMonitor monitor : this.monitors) {
            monitor.stop();
        }
    }
}
