/*
 * Mutable holder for a latitude, a longitude and two nullable Integer ids. Only endId has a
 * setter, though every field is public, and no coordinate range is checked.
 */
package unnamed;

public final class LatLngPair {
    public Integer endId;

    public Integer startId;

    public double lat;

    public double lng;

    public LatLngPair(double lat, double lng, Integer startId, Integer endId) {
        this.lat = lat;
        this.lng = lng;
        this.startId = startId;
        this.endId = endId;
    }

    public final Integer getEndId() {
        return this.endId;
    }

    public final double getLat() {
        return this.lat;
    }

    public final Integer getStartId() {
        return this.startId;
    }

    public final double getLng() {
        return this.lng;
    }

    public final void setEndId(Integer endId) {
        this.endId = endId;
    }

}
