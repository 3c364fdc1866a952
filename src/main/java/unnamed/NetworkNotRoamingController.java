/*
 * Matches work specs whose network type is NOT_ROAMING, and treats work as constrained unless a
 * state passes both checks.
 */
package unnamed;

import android.content.Context;

import androidx.work.NetworkType;

/** Constraint controller for work that needs a network that is not roaming. */
public class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger.f("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(WorkManagerImpl.c(context, taskExecutor).d());
    }

    @Override
    public boolean b(WorkSpec workSpec) {
        return workSpec.j.b() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean c(Object state) {
        return isConstrained((ConstraintState) state);
    }

    public boolean isConstrained(ConstraintState state) {
        // For example, a() true with c() false gives true, so the work stays constrained.
        return !state.a() || !state.c();
    }
}
