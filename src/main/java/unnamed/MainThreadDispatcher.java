/*
 * Releases Resource objects either immediately on the calling thread or later on the main looper
 * through a Handler message with what 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadDispatcher {

    public final Handler handler;

    public boolean dispatching;

    public MainThreadDispatcher() {
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    }

    /**
     * Releases inline only when async is false and no inline release is in progress; a dispatch
     * made from inside a release on the same thread sees dispatching set and is posted instead, so
     * inline releases never nest.
     */
    public synchronized void dispatch(Resource resource, boolean async) {
        if (!dispatching && !async) {
            dispatching = true;
            resource.release();
            dispatching = false;
            return;
        }

        handler
                .obtainMessage(1, resource)
                .sendToTarget();
    }

    public static final class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                ((Resource) message.obj).release();
                return true;
            } else {
                return false;
            }
        }
    }
}
