package unnamed;

import com.hp.ipgeolocationtool.rest.errors.GeoLocationServiceError;

/** What GeoLocationService tells its registered callbacks: the region found, or an error with the fallback data. */
public interface GeoLocationServiceCallback {

    void onSuccess(UserTimeRegionData userTimeRegionData);

    void onError(GeoLocationServiceError geoLocationServiceError, UserTimeRegionData userTimeRegionData);
}
