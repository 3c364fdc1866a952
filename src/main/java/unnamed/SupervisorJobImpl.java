/*
 * Job that computes a supervisor flag once, at construction, by walking its ancestor chain. It
 * reports that flag from R(), always returns true from S(), and completes exceptionally by
 * wrapping the cause in CompletedExceptionally.
 */
package unnamed;

import kotlinx.coroutines.JobSupport;

public class SupervisorJobImpl extends JobSupport implements CompletableJob {
    public SupervisorJobImpl(kotlinx.coroutines.m parent) {
        super(true);
        d0(parent);
        // The flag is computed only after d0(parent); until this assignment the final field still
        // holds Java's default false.
        supervisor = hasSupervisorParent();
    }

    // Walks up the parent chain and reports whether any ancestor job answers true to R()
    public final boolean hasSupervisorParent() {
        ChildHandleNode it;
        ChildHandle r = W();
        if (r instanceof ChildHandleNode) {
            it = (ChildHandleNode) r;
        } else {
            it = null;
        }
        // The walk ends with false as soon as W() gives something other than a ChildHandleNode or
        // r() gives null. The first ancestor whose R() is true ends it with true.
        if (it != null) {
            JobSupport job = it.r();
            if (job != null) {
                do {
                    if (job.R()) {
                        return true;
                    }
                    r = job.W();
                    if (r instanceof ChildHandleNode) {
                        it = (ChildHandleNode) r;
                    } else {
                        it = null;
                    }
                    if (it == null) {
                        return false;
                    }
                    job = it.r();
                } while (job != null);
            }
        }
        return false;
    }

    /**
     * Final and set once in the constructor, so R() gives the same answer for the whole life of
     * the job.
     */
    public final boolean supervisor;

    @Override
    public boolean R() {
        return this.supervisor;
    }

    @Override
    public boolean S() {
        return true;
    }

    @Override
    public boolean completeExceptionally(Throwable cause) {
        // Wraps the cause and returns the result of j0 unchanged.
        return j0(new CompletedExceptionally(cause, false, 2, null));
    }
}
