/*
 * Bounded work queue. enqueue wraps each Runnable in a Node and links it into the pending list at
 * head. onNodeFinished moves a pending node to the running list at tail while activeCount is below
 * maxConcurrent. head, tail and activeCount are changed under lock in enqueue, cancel, remove and
 * onNodeFinished, and a started node is passed to the executor only after the lock is released.
 * When a callback ends, whether it returns or throws, runNode reports the finish, which frees the
 * slot and starts the next pending node.
 */
package unnamed;

import com.facebook.FacebookException;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;
import com.facebook.FacebookSdk;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A work queue that holds at most maxConcurrent work items in the Executor at any given time.
 * Pending items can be moved to the front of the queue.
 */
public final class SerialExecutor2 {
    /**
     * Upper bound on nodes running at once; with a value of 0 or less, onNodeFinished never starts
     * any node.
     */
    public final int maxConcurrent;
    public final Executor executor;
    public final ReentrantLock lock;
    public Node head;
    public Node tail;
    /**
     * Count of nodes passed to the executor and not yet finished; it goes up when a node starts
     * and down when its finish is reported.
     */
    public int activeCount;

    public SerialExecutor2(int maxConcurrent, Executor executor) {
        if (executor == null) {
            throw new NullPointerException("executor");
        }
        this.maxConcurrent = maxConcurrent;
        this.executor = executor;
        this.lock = new ReentrantLock();
    }

    /**
     * Bit 1 of mask replaces maxConcurrent with 8. Bit 2 replaces executor with
     * FacebookSdk.getExecutor().
     */
    public SerialExecutor2(int maxConcurrent, Executor executor, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? 8 : maxConcurrent,
                (mask & 2) != 0 ? FacebookSdk.getExecutor() : executor);
    }

    public final Cancellable enqueue(final Runnable callback, boolean front) {
        Node node = new Node(callback);
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            head = node.insert(head, front);
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

        // Called after the lock is released; it tries to start at most one pending node if a slot
        // is free.
        scheduleNext();
        return node;
    }

    public static Cancellable enqueueDefault(SerialExecutor2 serialExecutor2, Runnable runnable, boolean z, int i, Object obj) {
        // Bit 2 of i forces front to true; otherwise z is used. For example, i = 2 gives true
        // whatever z is, and i = 0 passes z through.
        return serialExecutor2.enqueue(runnable, (i & 2) != 0 ? true : z);
    }

    /**
     * List cell for one callback, also returned to callers as the Cancellable handle. The same
     * prev and next fields link it into the pending list while it waits and into the running list
     * while it runs.
     */
    public final class Node implements Cancellable {

        public final Runnable callback;

        /**
         * Set to true when onNodeFinished moves the node to the running list; cancel and remove
         * leave a running node alone.
         */
        public boolean running;

        public Node next;

        public Node prev;

        public Node(Runnable callback) {
            this.callback = callback;
        }

        public boolean isRunning() {
            return running;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        public final Runnable getCallback() {
            return callback;
        }

        /**
         * Requires the node to be linked, with both neighbours non-null, or check throws
         * FacebookException. It detaches the node, clears both links and returns the list's new
         * head reference.
         */
        public final Node unlink(Node head) {
            Companion companion = SerialExecutor2.Companion;
            Companion.validateCondition(companion, prev != null);
            Companion.validateCondition(companion, next != null);

            if (head == this) {
                head = prev;
                if (head == this) {
                    head = null; // Empty list
                }
            }
            if (prev != null) {
                prev.next = next;
            }
            if (next != null) {
                next.prev = prev;
            }
            prev = next = null;
            return head;
        }

        /**
         * Requires the node to be detached, with both links null. With an empty list the node
         * links to itself and becomes the head. Otherwise the flag decides whether this node or
         * the given head is returned as the list's new head.
         */
        public final Node insert(Node newHead, boolean addToEndIfNoPrio) {
            Node head = newHead;
            Companion companion = SerialExecutor2.Companion;
            Companion.validateCondition(companion, prev == null);
            Companion.validateCondition(companion, next == null);

            if (head == null) {
                head = this;
                next = this;
                prev = next;
            } else {
                prev = head;
                next = head.next;
                if (next != null) {
                    next.prev = this;
                }
                if (prev != null) {
                    prev.next = next == null ? null : next.prev;
                }
            }
            return addToEndIfNoPrio ? this : head;
        }

        @Override
        public boolean cancel() {
            ReentrantLock lock = SerialExecutor2.this.lock;
            lock.lock();
            try {
                if (!this.isRunning()) {
                    head = unlink(head);
                    return true;
                }

                Unit unit = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }

            return false;
        }

        @Override
        public void remove() {
            ReentrantLock lock = SerialExecutor2.this.lock;
            lock.lock();
            try {
                if (!isRunning()) {
                    head = unlink(head);
                    head = insert(head, true);
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Forwards to check, which throws FacebookException for any false condition; Node uses it
         * to assert its link state before changing it.
         */
        public static final void validateCondition(Companion companion, boolean value) {
            companion.check(value);
        }

        public final void check(boolean value) {
            if (!value) {
                throw new FacebookException("Validation failed");
            }
        }
    }

    public interface Cancellable {
        boolean cancel();

        void remove();
    }

    public static final Companion Companion = new Companion(null);

    public static final Node getHead(SerialExecutor2 serialExecutor2) {
        return serialExecutor2.head;
    }

    public static final ReentrantLock getLock(SerialExecutor2 serialExecutor2) {
        return serialExecutor2.lock;
    }

    public static final void setHead(SerialExecutor2 serialExecutor2, Node node) {
        serialExecutor2.head = node;
    }

    public final void executeNode(final Node node) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                runNode(node, SerialExecutor2.this);
            }
        });
    }

    public static final void runNode(Node node, SerialExecutor2 serialExecutor2) {
        Intrinsics.checkNotNullParameter(node, "$node");
        Intrinsics.checkNotNullParameter(serialExecutor2, "this$0");
        try {
            // The finally block calls onNodeFinished even when the callback throws, so activeCount
            // is decremented and the slot is not lost.
            node.getCallback().run();
        } finally {
            serialExecutor2.onNodeFinished(node);
        }
    }

    public final void scheduleNext() {
        // Passing null skips the finish bookkeeping and only tries to start a pending node.
        onNodeFinished(null);
    }

    public final void onNodeFinished(Node node) {
        Node next = null;
        lock.lock();
        if (node != null) {
            tail = node.unlink(tail);
            activeCount--;
        }

        // Starts at most one node per call. For example, with maxConcurrent 2 and activeCount 1,
        // the pending head moves to the running list and activeCount becomes 2.
        if (activeCount < maxConcurrent) {
            next = head;
            if (next != null) {
                head = next.unlink(next);
                tail = next.insert(tail, false);
                activeCount++;
                next.setRunning(true);
            }
        }
        lock.unlock();

        // execute is called after unlock, so a callback never runs while this thread holds the
        // lock.
        if (next != null) {
            executeNode(next);
        }
    }
}
