package unnamed;

import io.reactivex.Scheduler;

/** RxAndroid's AndroidSchedulers under the names the decompiled callers use; hands on to it. */
public class AndroidSchedulers {
    protected AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    public static Scheduler a() {
        return mainThread();
    }
}
