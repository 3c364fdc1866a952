package unnamed;

import io.reactivex.Scheduler;

/** RxJava's io scheduler under the name a decompiled caller uses. */
public class WorkerScheduler extends Schedulers {
    public static Scheduler get() {
        return io();
    }
}
