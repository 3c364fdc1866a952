/*
 * Holds a data center service and a deletion tracker in static fields, set together through
 * setDataCenter on the single INSTANCE; both getters return null until something assigns them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DataCenterHolder {
    public static DataDeletionTracker dataCenterAnalytics;
    public static DataCenterService dataCenterDependencies;

    public static final DataCenterHolder INSTANCE = new DataCenterHolder();

    public final DataDeletionTracker getDataCenterAnalytics() {
        return dataCenterAnalytics;
    }

    public final DataCenterService getDataCenterDependencies() {
        return dataCenterDependencies;
    }

    /**
     * Both arguments are null-checked before either field is written, so a null argument throws
     * and leaves the previous pair unchanged.
     */
    public final void setDataCenter(
            DataCenterService dataCenterService,
            DataDeletionTracker tracking) {
        Intrinsics.checkNotNullParameter(dataCenterService, "dataCenterDependencies");
        Intrinsics.checkNotNullParameter(tracking, "dataCenterAnalytics");
        DataCenterHolder.dataCenterDependencies = dataCenterService;
        DataCenterHolder.dataCenterAnalytics = tracking;
    }
}
