/*
 * Guards work under a name across threads and, optionally, across processes. All instances with
 * the same name share one ReentrantLock from a static map. An exclusive lock also opens name.lck
 * in the lock directory and takes a FileChannel lock on it. lock and unlock must be paired on the
 * same thread, since a ReentrantLock is owned by the thread that took it.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A lock that pairs an in-process lock per name with an optional java.nio.FileChannel file lock.
 */
public final class ProcessFileLock {

    public static final Companion Companion = new Companion();

    public final Lock threadLock;
    public FileChannel fileChannel;
    public final File lockFile;

    public final boolean exclusive;

    public ProcessFileLock(@NotNull String name, @Nullable File lockDir, boolean exclusive) {
        this.exclusive = exclusive;
        // Without a directory no lock file exists, so an exclusive lock falls back to the thread
        // lock alone.
        lockFile = lockDir != null ? new File(lockDir, name + ".lck") : null;
        threadLock = Companion.getLock(Companion, name);
    }

    /**
     * Default-argument entry: bit 1 of mask means the caller left exclusiveLock out, so the value
     * given to the constructor is used.
     */
    public static void lockDefault(ProcessFileLock processLock, boolean exclusiveLock, int mask, Object marker) {
        if ((mask & 1) != 0) {
            exclusiveLock = processLock.exclusive;
        }

        processLock.lock(exclusiveLock);
    }

    public final void lock(boolean exclusiveLock) {
        // The thread lock is taken first and stays held even if the file lock then fails.
        threadLock.lock();
        if (exclusiveLock) {
            try {
                if (lockFile == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File parentFile = lockFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(lockFile).getChannel();
                try {
                    channel.lock();
                } catch (IOException e) {
                    channel.close();
                    throw e;
                }
                fileChannel = channel;
            } catch (IOException ignored) {
                fileChannel = null;
            }
        }
    }

    public final void unlock() {
        try {
            // Closing the channel releases the file lock, and the thread lock is released
            // afterwards even if closing fails.
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (IOException ignored) {
        }
        threadLock.unlock();
    }

    public static final class Companion {

        public Companion() {
        }

        public static final Lock getLock(Companion companion, String name) {
            return companion.getOrCreateLock(name);
        }

        /**
         * Returns a lock instance for a specified lock name.
         */
        public final Lock getOrCreateLock(String name) {
            Lock result;
            // Synchronizing on the shared map makes two threads asking for a new name receive the
            // same lock.
            synchronized (getLocks()) {
                Map map = getLocks();
                Object lock = map.get(name);
                if (lock == null) {
                    lock = new ReentrantLock();
                    map.put(name, lock);
                }
                result = (Lock) lock;
            }

            return result;
        }
    }

    public static final Map locks = new HashMap();

    /**
     * Is a mapping of [String, Lock] where the key name is the name of the lock.
     */
    public static final Map getLocks() {
        return locks;
    }

}
