/*
 * Adapts GeoLocationServiceCallback to names a screen implements: the two default methods forward
 * success and error, with their arguments unchanged, to onUserTimeRegionLoaded and
 * onGeoLocationError.
 */
package unnamed;

import com.hp.ipgeolocationtool.rest.errors.GeoLocationServiceError;

/** The screens' side of GeoLocationServiceCallback (registered through GeoLocationWrapper). */
public interface GeoLocationCallback extends GeoLocationServiceCallback {

    void onUserTimeRegionLoaded(UserTimeRegionData userTimeRegionData);

    void onGeoLocationError(GeoLocationServiceError geoLocationServiceError, UserTimeRegionData userTimeRegionData);

    @Override
    default void onSuccess(UserTimeRegionData userTimeRegionData) {
        onUserTimeRegionLoaded(userTimeRegionData);
    }

    /**
     * The fallback region data arrives with the error and is passed on as is.
     */
    @Override
    default void onError(GeoLocationServiceError geoLocationServiceError, UserTimeRegionData userTimeRegionData) {
        onGeoLocationError(geoLocationServiceError, userTimeRegionData);
    }
}
