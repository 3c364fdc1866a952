package unnamed;

/**
 * DAO for db_device_lastupdated: when each device (installation) last wrote the database.
 */
public interface DeviceDBLastUpdatedDao {
    void insert(DeviceMeasurement device);

    /** The device's last update time in seconds, 0 when it has none. */
    double getValue(String deviceId);
}
