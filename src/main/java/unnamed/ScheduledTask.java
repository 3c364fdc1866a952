/*
 * Wraps a Runnable as a delayed task for a TaskTracker and tells that tracker when the block has
 * finished.
 */
package unnamed;

public final class ScheduledTask extends TimedRunnable {
    public final Runnable block;

    public ScheduledTask(Runnable block, long delayMs, TaskTracker scheduler) {
        super(delayMs, scheduler);
        this.block = block;
    }

    @Override
    public void run() {
        try {
            this.block.run();
        } finally {
            this.scheduler.onTaskFinished();
        }
    }

    @Override
    public String toString() {
        return "Task[" + ObjectDescriptions.simpleClassName(this.block) + '@' + ObjectDescriptions.hexAddress(this.block) + ", " + this.delayMs + ", " + this.scheduler + ']';
    }
}
