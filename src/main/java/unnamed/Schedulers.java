package unnamed;

import io.reactivex.Scheduler;

/** RxJava's Schedulers under the names the decompiled callers use; hands on to it. */
public class Schedulers {
    protected Schedulers() {
    }

    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public static Scheduler b() {
        return io();
    }
}
