/*
 * Immutable pair of a device id and a numeric reading; the constructor rejects a null id through
 * Kotlin's parameter check before any field is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceMeasurement {

    public final String deviceId;
    public final double value;

    public DeviceMeasurement(String deviceId, double value) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.value = value;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final double getValue() {
        return this.value;
    }
}
