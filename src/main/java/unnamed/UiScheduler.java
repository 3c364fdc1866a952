package unnamed;

import io.reactivex.Scheduler;

/** AndroidSchedulers' main-thread scheduler under the name a decompiled caller uses. */
public class UiScheduler extends AndroidSchedulers {
    public static Scheduler get() {
        return mainThread();
    }
}
