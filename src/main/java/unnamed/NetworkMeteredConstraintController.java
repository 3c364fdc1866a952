/*
 * Handles work that requires a metered network, reading state from the network metered tracker
 * that TrackerRegistry builds for the context and task runner.
 */
package unnamed;

import android.content.Context;

import androidx.work.NetworkType;

public class NetworkMeteredConstraintController extends TrackedConstraintController {

    public static final String TAG = WorkManagerLogger.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredConstraintController(Context context, TaskRunner taskExecutor) {
        super(TrackerRegistry.createTrackers(context, taskExecutor).getNetworkMeteredTracker());
    }

    @Override
    public boolean hasConstraint(WorkRequestSpec workSpec) {
        // Only a required network type of METERED puts work under this controller.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(Object value) {
        return isStateConstrained((ConstraintState) value);
    }

    /**
     * Work is constrained when the network is unavailable or the state is not valid; it is
     * unconstrained only when both checks pass.
     */
    public boolean isStateConstrained(ConstraintState state) {
        return (!state.isNetworkAvailable() || !state.isValid());
    }
}
