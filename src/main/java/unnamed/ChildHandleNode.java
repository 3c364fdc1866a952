/*
 * Ties a child job to the job this node is attached to. When that job cancels, invoke passes it to
 * the child's parentCancelled, and a child's cancellation is forwarded back to it through
 * childCancelled.
 */
package unnamed;

public final class ChildHandleNode extends JobCancellingNode implements ChildHandle {
    public final ChildJob childJob;

    public ChildHandleNode(ChildJob childJob) {
        this.childJob = childJob;
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public kotlinx.coroutines.Job getParent() {
        return getJob();
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Throwable th) {
        this.childJob.parentCancelled(getJob());
    }
}
