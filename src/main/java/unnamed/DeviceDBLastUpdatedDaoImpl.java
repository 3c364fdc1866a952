/*
 * Writes and reads each device's last-updated time in db_device_lastupdated through DaoQueries
 * helpers running on the held RoomDatabase.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class DeviceDBLastUpdatedDaoImpl implements DeviceDBLastUpdatedDao {
    public final RoomDatabase __db;

    public DeviceDBLastUpdatedDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(DeviceMeasurement device) {
        // OR REPLACE makes a row that clashes on a unique key get overwritten instead of aborting
        // the insert.
        DaoQueries.write(__db, "INSERT OR REPLACE INTO `db_device_lastupdated` (`device_id`,`last_updated`) VALUES (?,?)",
                device.getDeviceId(), device.getValue());
    }

    @Override
    public double getValue(String deviceId) {
        Double value = DaoQueries.first(__db, c -> c.getDouble(0), "SELECT last_updated FROM db_device_lastupdated WHERE device_id = ?", deviceId);
        // A missing row yields null, which becomes 0.0 as the interface promises.
        return value == null ? 0.0 : value;
    }
}
