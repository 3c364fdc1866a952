/*
 * A closeable reference whose release happens only at finalization. close does nothing and cloning
 * returns this same object, so the shared reference is deleted once, in finalize, unless isClosed
 * was already set.
 */
package unnamed;

public class FinalizingCloseableReference extends CloseableReference {
    public FinalizingCloseableReference(Object referent, ImageColorSpace releaser, CloseableReference.LeakHandler leakHandler, Throwable stacktrace) {
        super(referent, releaser, leakHandler, stacktrace, true);
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // isClosed is read under the object's lock, so the check sees the value set by any
            // synchronized close path.
            synchronized(this) {
                if (this.isClosed) {
                    return;
                }
            }

            Object item = this.sharedReference.get();
            // The log line names this object's and the shared reference's identity hashes and the
            // held item's class, or null if the shared reference holds nothing.
            LogUtil.w("FinalizerCloseableReference", "Finalized without closing: %x %x (type = %s)", new Object[]{System.identityHashCode(this), System.identityHashCode(this.sharedReference), item == null ? null : item.getClass().getName()});
            this.sharedReference.deleteReference();
        } finally {
            super.finalize();
        }

    }

    @Override
    public CloseableReference cloneInternal() {
        return this;
    }

    @Override
    public void close() {
    }

    @Override
    public Object clone() {
        return this.cloneInternal();
    }
}
