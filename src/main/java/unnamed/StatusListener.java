/*
 * Single callback reporting a status string and an int profile for a device address.
 */
package unnamed;

public interface StatusListener {

    void onStatusChanged(String deviceAddress, String status, int profile);
}
